/*
 * Adapts GoogleFitWorker_Factory to the ChildWorkerFactory interface, so a worker can be built
 * from just a Context and WorkerParameters. The static create wraps one new adapter in a Dagger
 * InstanceFactory, and that provider returns the same adapter on every get.
 */
package com.telletia.android.fit;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GoogleFitWorker_Factory_Impl implements ChildWorkerFactory {
  private final GoogleFitWorker_Factory delegateFactory;

  GoogleFitWorker_Factory_Impl(GoogleFitWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoogleFitWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<Object> create(GoogleFitWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GoogleFitWorker_Factory_Impl(delegateFactory));
  }
}
