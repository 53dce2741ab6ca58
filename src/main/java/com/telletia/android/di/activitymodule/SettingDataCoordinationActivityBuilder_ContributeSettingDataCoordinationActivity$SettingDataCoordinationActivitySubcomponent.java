/*
 * Dagger subcomponent that injects a SettingDataCoordinationActivity; its nested Factory creates
 * the injector from the activity instance that is being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity;

import dagger.android.AndroidInjector;

public interface SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent extends AndroidInjector<SettingDataCoordinationActivity> {
  interface Factory extends AndroidInjector.Factory<SettingDataCoordinationActivity> {}
}
