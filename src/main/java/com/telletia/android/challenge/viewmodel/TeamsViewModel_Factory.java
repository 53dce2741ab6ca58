/*
 * Creates TeamsViewModel objects for Dagger from a ChallengeRepository provider and a
 * FirebaseEvent provider. The factory stores both providers unchanged and leaves resolving them to
 * get, which passes the results straight to newInstance.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsViewModel_Factory implements Factory<TeamsViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public TeamsViewModel_Factory(Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public TeamsViewModel get() {
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get());
  }

  /**
   * Has the same effect as calling the constructor; both providers are kept as given, with no null
   * check, so a missing one only shows up when get runs.
   */
  public static TeamsViewModel_Factory create(Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new TeamsViewModel_Factory(repositoryProvider, firebaseEventProvider);
  }

  public static TeamsViewModel newInstance(ChallengeRepository repository,
      FirebaseEvent firebaseEvent) {
    return new TeamsViewModel(repository, firebaseEvent);
  }
}
