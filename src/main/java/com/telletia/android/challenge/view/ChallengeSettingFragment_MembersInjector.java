/*
 * Assigns ChallengeSettingFragment's viewModelFactory field directly from the argument, with no
 * check or copy.
 */
package com.telletia.android.challenge.view;

import androidx.lifecycle.ViewModelProvider;

public final class ChallengeSettingFragment_MembersInjector {
  public static void injectViewModelFactory(ChallengeSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
