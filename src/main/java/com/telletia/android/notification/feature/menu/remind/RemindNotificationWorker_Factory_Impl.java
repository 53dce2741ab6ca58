/*
 * Adapts the worker factory to ChildWorkerFactory. Its create method forwards the Context and
 * WorkerParameters to the delegate's get. The static create wraps one new adapter in an
 * InstanceFactory provider, which returns that same instance on every call.
 */
package com.telletia.android.notification.feature.menu.remind;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RemindNotificationWorker_Factory_Impl implements ChildWorkerFactory {
  private final RemindNotificationWorker_Factory delegateFactory;

  RemindNotificationWorker_Factory_Impl(RemindNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RemindNotificationWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<Object> create(RemindNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RemindNotificationWorker_Factory_Impl(delegateFactory));
  }
}
