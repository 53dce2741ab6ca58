/*
 * Writes the given factory into AchievementConditionFragment's viewModelFactory field, which stays
 * null until this setter runs.
 */
package com.telletia.android.challenge.view;

import androidx.lifecycle.ViewModelProvider;

public final class AchievementConditionFragment_MembersInjector {
  public static void injectViewModelFactory(AchievementConditionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
