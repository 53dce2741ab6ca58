/*
 * Adapts RecordingApiWorker_Factory to the app's ChildWorkerFactory interface. Code that asks for
 * a child worker by Context and WorkerParameters gets a RecordingApiWorker built through the
 * delegate's get.
 */
package com.telletia.android.recordingapi;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.di.ChildWorkerFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RecordingApiWorker_Factory_Impl implements ChildWorkerFactory {
  private final RecordingApiWorker_Factory delegateFactory;

  RecordingApiWorker_Factory_Impl(RecordingApiWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecordingApiWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned Provider hands back that same object
   * on every get.
   */
  public static Provider<Object> create(RecordingApiWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecordingApiWorker_Factory_Impl(delegateFactory));
  }
}
