/*
 * Builds the connect worker from two run-time arguments, a Context and WorkerParameters, plus
 * three repositories pulled from Dagger providers. The providers are stored as fields and read
 * only inside get(), so each worker receives whatever they return at that moment rather than
 * values fixed when the factory was built. The static create and newInstance let callers build the
 * factory, or the worker itself, without going through the instance.
 */
package com.telletia.android.omron;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.infra.repository.LogRepository;
import com.telletia.android.infra.repository.OmronRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import javax.inject.Provider;

public final class OmronConnectWorker_Factory {
  private final Provider<OmronRepository> repositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public OmronConnectWorker_Factory(Provider<OmronRepository> repositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public OmronConnectWorker get(Context appContext, WorkerParameters params) {
    // Arguments follow the constructor order: context, parameters, then the main repository, the
    // log repository and the remote config repository.
    return newInstance(appContext, params, repositoryProvider.get(), logRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static OmronConnectWorker_Factory create(
      Provider<OmronRepository> repositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new OmronConnectWorker_Factory(repositoryProvider, logRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static OmronConnectWorker newInstance(Context appContext, WorkerParameters params,
      OmronRepository repository, LogRepository logRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new OmronConnectWorker(appContext, params, repository, logRepository, remoteConfigRepository);
  }
}
