/*
 * Supplies ChallengeTerminateViewModel objects to Dagger, each constructed from one
 * ChallengeRepository taken from the stored provider.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeTerminateViewModel_Factory implements Factory<ChallengeTerminateViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public ChallengeTerminateViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChallengeTerminateViewModel get() {
    // Because the provider is asked on every call, each view model gets whatever repository the
    // provider returns at that time, whether that is a shared object or a fresh one.
    return newInstance(repositoryProvider.get());
  }

  public static ChallengeTerminateViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new ChallengeTerminateViewModel_Factory(repositoryProvider);
  }

  public static ChallengeTerminateViewModel newInstance(ChallengeRepository repository) {
    return new ChallengeTerminateViewModel(repository);
  }
}
