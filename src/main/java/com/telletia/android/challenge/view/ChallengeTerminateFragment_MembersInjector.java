/*
 * Writes the given factory into ChallengeTerminateFragment's viewModelFactory field, which stays
 * null until this setter runs.
 */
package com.telletia.android.challenge.view;

import androidx.lifecycle.ViewModelProvider;

public final class ChallengeTerminateFragment_MembersInjector {
  public static void injectViewModelFactory(ChallengeTerminateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
