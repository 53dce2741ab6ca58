/*
 * Declares the injector for a single AlarmReceiver: AndroidInjector.Factory's create takes the
 * receiver and returns this injector, whose inject fills that receiver's fields.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.service.AlarmReceiver;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one AlarmReceiver; its Factory builds the injector from that
 * instance.
 */
public interface BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent extends AndroidInjector<AlarmReceiver> {
  interface Factory extends AndroidInjector.Factory<AlarmReceiver> {}
}
