/*
 * Dagger subcomponent that injects a SettingBillingPreferencesActivity; its nested Factory creates
 * the injector from the activity instance that is being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity;

import dagger.android.AndroidInjector;

public interface SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent extends AndroidInjector<SettingBillingPreferencesActivity> {
  interface Factory extends AndroidInjector.Factory<SettingBillingPreferencesActivity> {}
}
