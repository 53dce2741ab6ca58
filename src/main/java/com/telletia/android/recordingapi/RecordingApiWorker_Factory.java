/*
 * Builds RecordingApiWorker objects by mixing runtime and injected arguments. The Context and
 * WorkerParameters come from whoever calls get, and the flags and fit repositories come from the
 * two held Providers. create only wraps the providers. Each get pulls one value from each provider
 * and hands all four to newInstance, which calls the worker constructor.
 */
package com.telletia.android.recordingapi;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.infra.repository.FitRepository;
import com.telletia.android.infra.repository.FlagsRepository;

import javax.inject.Provider;

public final class RecordingApiWorker_Factory {
  private final Provider<FlagsRepository> flagsRepositoryProvider;

  private final Provider<FitRepository> repositoryProvider;

  public RecordingApiWorker_Factory(Provider<FlagsRepository> flagsRepositoryProvider,
      Provider<FitRepository> repositoryProvider) {
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Provider.get runs on every call, so each worker receives whatever the providers yield at that
   * moment, whether that is a shared repository or a new one.
   */
  public RecordingApiWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, flagsRepositoryProvider.get(), repositoryProvider.get());
  }

  public static RecordingApiWorker_Factory create(
      Provider<FlagsRepository> flagsRepositoryProvider,
      Provider<FitRepository> repositoryProvider) {
    return new RecordingApiWorker_Factory(flagsRepositoryProvider, repositoryProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order; get uses this path after
   * resolving the providers.
   */
  public static RecordingApiWorker newInstance(Context context, WorkerParameters parameters,
      FlagsRepository flagsRepository, FitRepository repository) {
    return new RecordingApiWorker(context, parameters, flagsRepository, repository);
  }
}
