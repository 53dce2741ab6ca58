/*
 * Assigns the ViewModelProvider.Factory directly to PfcEditFragment's non-private field, replacing
 * any earlier value.
 */
package com.telletia.android.goal;

import androidx.lifecycle.ViewModelProvider;

public final class PfcEditFragment_MembersInjector {

  public static void injectViewModelFactory(PfcEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
