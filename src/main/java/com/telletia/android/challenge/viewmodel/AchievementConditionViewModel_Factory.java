/*
 * Builds AchievementConditionViewModel instances for Dagger from a ChallengeRepository provider
 * that the factory holds.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementConditionViewModel_Factory implements Factory<AchievementConditionViewModel> {
  /**
   * The provider is kept unresolved until get(), so the repository is fetched each time a view
   * model is built rather than when the factory is made; a null provider only fails at that point.
   */
  private final Provider<ChallengeRepository> repositoryProvider;

  public AchievementConditionViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AchievementConditionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AchievementConditionViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new AchievementConditionViewModel_Factory(repositoryProvider);
  }

  public static AchievementConditionViewModel newInstance(ChallengeRepository repository) {
    return new AchievementConditionViewModel(repository);
  }
}
