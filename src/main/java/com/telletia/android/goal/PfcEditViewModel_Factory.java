/*
 * A Dagger factory for PfcEditViewModel, whose constructor takes only a FirebaseEvent. get asks
 * the stored Provider for one and builds a new view model on each call. newInstance builds one
 * from a FirebaseEvent the caller already has.
 */
package com.telletia.android.goal;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PfcEditViewModel_Factory implements Factory<PfcEditViewModel> {
  private final Provider<FirebaseEvent> firebaseEventProvider;

  public PfcEditViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public PfcEditViewModel get() {
    return newInstance(firebaseEventProvider.get());
  }

  public static PfcEditViewModel_Factory create(
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new PfcEditViewModel_Factory(firebaseEventProvider);
  }

  public static PfcEditViewModel newInstance(FirebaseEvent firebaseEvent) {
    return new PfcEditViewModel(firebaseEvent);
  }
}
