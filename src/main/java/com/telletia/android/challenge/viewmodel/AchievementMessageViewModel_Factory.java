/*
 * Supplies Dagger with AchievementMessageViewModel objects, each made by passing one
 * ChallengeRepository, taken from the stored provider, to the view model constructor.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementMessageViewModel_Factory implements Factory<AchievementMessageViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public AchievementMessageViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AchievementMessageViewModel get() {
    // Every call asks the provider again and builds a new view model, so two calls never return
    // the same instance.
    return newInstance(repositoryProvider.get());
  }

  public static AchievementMessageViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new AchievementMessageViewModel_Factory(repositoryProvider);
  }

  public static AchievementMessageViewModel newInstance(ChallengeRepository repository) {
    return new AchievementMessageViewModel(repository);
  }
}
