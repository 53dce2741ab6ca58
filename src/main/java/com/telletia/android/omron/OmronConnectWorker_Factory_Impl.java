/*
 * Exposes the connect worker factory as a ChildWorkerFactory. Its create method passes the Context
 * and WorkerParameters to the delegate, which adds the three provided repositories. The static
 * create returns a provider that always yields one adapter instance.
 */
package com.telletia.android.omron;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OmronConnectWorker_Factory_Impl implements ChildWorkerFactory {
  private final OmronConnectWorker_Factory delegateFactory;

  OmronConnectWorker_Factory_Impl(OmronConnectWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OmronConnectWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<Object> create(OmronConnectWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OmronConnectWorker_Factory_Impl(delegateFactory));
  }
}
