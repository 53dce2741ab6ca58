/*
 * Fills ChallengeTeamFragment's viewModelFactory and errorHandler fields from the objects passed
 * in. The two setters are independent, so they can run in either order, and each field stays null
 * until its own setter runs.
 */
package com.telletia.android.challenge.view;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;

public final class ChallengeTeamFragment_MembersInjector {
  public static void injectViewModelFactory(ChallengeTeamFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorHandler(ChallengeTeamFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
