/*
 * Dagger factory for StampViewModel: get() reads the ChallengeRepository provider and passes its
 * value to newInstance, which constructs the view model; create() wraps a provider in a new
 * factory.
 */
package com.telletia.android.chat.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * StampViewModelのファクトリークラス
 *
 */
public final class StampViewModel_Factory implements Factory<StampViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public StampViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StampViewModel get() {
    // Each get() reads the provider again and returns a new StampViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static StampViewModel_Factory create(Provider<ChallengeRepository> repositoryProvider) {
    return new StampViewModel_Factory(repositoryProvider);
  }

  public static StampViewModel newInstance(ChallengeRepository repository) {
    return new StampViewModel(repository);
  }
}
