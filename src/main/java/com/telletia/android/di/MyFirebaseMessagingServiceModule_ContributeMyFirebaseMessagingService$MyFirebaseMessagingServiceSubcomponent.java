/*
 * Declares the AndroidInjector that Dagger's Android support uses to inject a
 * MyFirebaseMessagingService, plus the factory interface that creates it.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService$MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
  interface Factory extends AndroidInjector.Factory<MyFirebaseMessagingService> {
  }
}
