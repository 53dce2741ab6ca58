/*
 * Builds GoogleFitWorker instances by combining the Context and WorkerParameters given on each
 * call with a FitRepository taken from a Provider. get delegates to the static newInstance, which
 * can also be called directly when a repository is already at hand. get asks the provider again on
 * every call, so the provider decides whether workers share one repository.
 */
package com.telletia.android.fit;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.infra.repository.FitRepository;

import javax.inject.Provider;

public final class GoogleFitWorker_Factory {
  private final Provider<FitRepository> repositoryProvider;

  public GoogleFitWorker_Factory(Provider<FitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GoogleFitWorker_Factory create(Provider<FitRepository> repositoryProvider) {
    return new GoogleFitWorker_Factory(repositoryProvider);
  }

  public static GoogleFitWorker newInstance(Context context, WorkerParameters workerParams,
      FitRepository repository) {
    return new GoogleFitWorker(context, workerParams, repository);
  }

  public GoogleFitWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, repositoryProvider.get());
  }
}
