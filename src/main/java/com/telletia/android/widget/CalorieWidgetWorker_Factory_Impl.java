/*
 * Lets CalorieWidgetWorker_Factory serve as a ChildWorkerFactory by forwarding create to the
 * delegate's get. The static create wraps one adapter in a Dagger InstanceFactory, giving a
 * Provider<Object> that always returns that instance.
 */
package com.telletia.android.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CalorieWidgetWorker_Factory_Impl implements ChildWorkerFactory {
  private final CalorieWidgetWorker_Factory delegateFactory;

  CalorieWidgetWorker_Factory_Impl(CalorieWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalorieWidgetWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<Object> create(CalorieWidgetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CalorieWidgetWorker_Factory_Impl(delegateFactory));
  }
}
