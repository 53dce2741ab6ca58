/*
 * Builds ChallengeSettingViewModel objects for Dagger from a single stored ChallengeRepository
 * provider.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingViewModel_Factory implements Factory<ChallengeSettingViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public ChallengeSettingViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChallengeSettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a factory; it does not check the provider, so a
   * null one surfaces as a NullPointerException only when get is first called.
   */
  public static ChallengeSettingViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new ChallengeSettingViewModel_Factory(repositoryProvider);
  }

  public static ChallengeSettingViewModel newInstance(ChallengeRepository repository) {
    return new ChallengeSettingViewModel(repository);
  }
}
