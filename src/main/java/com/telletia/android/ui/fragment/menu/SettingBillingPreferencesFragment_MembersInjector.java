/*
 * Assigns the fragment's two package-private injected fields directly, one static method per
 * field, storing each given value as is.
 */
package com.telletia.android.ui.fragment.menu;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class SettingBillingPreferencesFragment_MembersInjector {
  public static void injectAndroidInjector(SettingBillingPreferencesFragment instance,
      dagger.android.DispatchingAndroidInjector<java.lang.Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectFirebaseEvent(SettingBillingPreferencesFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
