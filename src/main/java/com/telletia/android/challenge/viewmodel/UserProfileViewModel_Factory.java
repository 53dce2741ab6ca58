/*
 * Builds UserProfileViewModel objects for Dagger, each made from the ChallengeRepository that the
 * stored provider returns when get is called.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  public UserProfileViewModel_Factory(Provider<ChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider) {
    return new UserProfileViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets code that already has a ChallengeRepository build the view model without a provider; get
   * also routes through here, so both paths share one constructor call.
   */
  public static UserProfileViewModel newInstance(ChallengeRepository repository) {
    return new UserProfileViewModel(repository);
  }
}
