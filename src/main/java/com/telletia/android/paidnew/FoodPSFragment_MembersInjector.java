/*
 * Writes the supplied ViewModelProvider.Factory into the fragment, where onCreateView uses it to
 * obtain the shared view model.
 */
package com.telletia.android.paidnew;

import androidx.lifecycle.ViewModelProvider;

public final class FoodPSFragment_MembersInjector {
  public static void injectViewModelFactory(FoodPSFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
