/*
 * Creates ChallengeTeamViewModel objects for Dagger with a ChallengeRepository and a
 * FirebaseEvent, each taken from its own stored provider. Its shape matches the exit and teams
 * factories, which take the same two dependencies in the same order.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeTeamViewModel_Factory implements Factory<ChallengeTeamViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ChallengeTeamViewModel_Factory(Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ChallengeTeamViewModel get() {
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get());
  }

  public static ChallengeTeamViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ChallengeTeamViewModel_Factory(repositoryProvider, firebaseEventProvider);
  }

  /**
   * Argument order here must match the ChallengeTeamViewModel constructor; since the two parameter
   * types differ, a swap would fail to compile rather than pass the wrong object.
   */
  public static ChallengeTeamViewModel newInstance(ChallengeRepository repository,
      FirebaseEvent firebaseEvent) {
    return new ChallengeTeamViewModel(repository, firebaseEvent);
  }
}
