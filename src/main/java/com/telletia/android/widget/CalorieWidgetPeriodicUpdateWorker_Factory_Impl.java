/*
 * Adapts CalorieWidgetPeriodicUpdateWorker_Factory to the ChildWorkerFactory interface by passing
 * create calls to the delegate's get. The static create wraps one adapter in a Dagger
 * InstanceFactory. That yields a Provider<Object> which hands back that same adapter on every
 * call.
 */
package com.telletia.android.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CalorieWidgetPeriodicUpdateWorker_Factory_Impl implements ChildWorkerFactory {
  private final CalorieWidgetPeriodicUpdateWorker_Factory delegateFactory;

  CalorieWidgetPeriodicUpdateWorker_Factory_Impl(
      CalorieWidgetPeriodicUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalorieWidgetPeriodicUpdateWorker create(Context appContext,
      WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<Object> create(
      CalorieWidgetPeriodicUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CalorieWidgetPeriodicUpdateWorker_Factory_Impl(delegateFactory));
  }
}
