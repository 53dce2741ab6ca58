/*
 * Creates ChallengeExitViewModel objects for Dagger from two stored providers, one for
 * ChallengeRepository and one for FirebaseEvent. The static create method makes the factory, get
 * resolves both providers and hands the results to newInstance, and newInstance calls the
 * constructor.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeExitViewModel_Factory implements Factory<ChallengeExitViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ChallengeExitViewModel_Factory(Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ChallengeExitViewModel get() {
    // Java evaluates arguments left to right, so on each call the repository provider is queried
    // before the FirebaseEvent provider.
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get());
  }

  public static ChallengeExitViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ChallengeExitViewModel_Factory(repositoryProvider, firebaseEventProvider);
  }

  public static ChallengeExitViewModel newInstance(ChallengeRepository repository,
      FirebaseEvent firebaseEvent) {
    return new ChallengeExitViewModel(repository, firebaseEvent);
  }
}
