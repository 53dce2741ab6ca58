/*
 * Sets the activity's package-private viewModelFactory field, which must be done before onCreate
 * builds its ViewModelProvider.
 */
package com.telletia.android.fit;

import androidx.lifecycle.ViewModelProvider;

public final class SettingGoogleFitActivity_MembersInjector  {
  public static void injectViewModelFactory(SettingGoogleFitActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
