/*
 * Sets the ViewModelProvider.Factory field on a DialogFoodAnalysisDetailsFragment by plain field
 * assignment, with no checks.
 */
package com.telletia.android.image;

import androidx.lifecycle.ViewModelProvider;

public final class DialogFoodAnalysisDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(DialogFoodAnalysisDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
