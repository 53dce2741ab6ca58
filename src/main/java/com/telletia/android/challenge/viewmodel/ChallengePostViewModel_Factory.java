/*
 * Provides ChallengePostViewModel objects to Dagger; unlike the other factories here it takes no
 * repository, only a FirebaseEvent from the stored provider.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengePostViewModel_Factory implements Factory<ChallengePostViewModel> {
  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ChallengePostViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ChallengePostViewModel get() {
    // A new view model is built on each call, with whatever FirebaseEvent the provider returns at
    // that moment.
    return newInstance(firebaseEventProvider.get());
  }

  public static ChallengePostViewModel_Factory create(
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ChallengePostViewModel_Factory(firebaseEventProvider);
  }

  public static ChallengePostViewModel newInstance(FirebaseEvent firebaseEvent) {
    return new ChallengePostViewModel(firebaseEvent);
  }
}
