/*
 * Makes InviteViewModel objects for Dagger from a stored ChallengeRepository provider, resolving
 * it only when get is called.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public InviteViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InviteViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new InviteViewModel_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider entirely, so callers that already hold a ChallengeRepository, such as
   * get, can build the view model in one step.
   */
  public static InviteViewModel newInstance(ChallengeRepository repository) {
    return new InviteViewModel(repository);
  }
}
