/*
 * Dagger subcomponent that injects a SettingBillingPreferencesFragment; its nested Factory creates
 * the injector from the fragment instance that is being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.menu.SettingBillingPreferencesFragment;

import dagger.android.AndroidInjector;

public interface SettingBillingPreferencesActivityModule_ContributeSettingBillingPreferencesFragment$SettingBillingPreferencesFragmentSubcomponent extends AndroidInjector<SettingBillingPreferencesFragment> {
  interface Factory extends AndroidInjector.Factory<SettingBillingPreferencesFragment> {}
}
