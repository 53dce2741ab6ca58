/*
 * Dagger subcomponent that injects a SettingOtherActivity; its nested Factory builds the injector
 * from the activity instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity;

import dagger.android.AndroidInjector;

public interface SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent extends AndroidInjector<SettingOtherActivity> {
  interface Factory extends AndroidInjector.Factory<SettingOtherActivity> {}
}
