/*
 * Makes ReportViewModel objects for Dagger, each built around one ChallengeRepository drawn from
 * the stored provider at the time get is called.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public ReportViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    // No caching takes place: two calls yield two separate ReportViewModel objects.
    return newInstance(repositoryProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<ChallengeRepository> repositoryProvider) {
    return new ReportViewModel_Factory(repositoryProvider);
  }

  public static ReportViewModel newInstance(ChallengeRepository repository) {
    return new ReportViewModel(repository);
  }
}
