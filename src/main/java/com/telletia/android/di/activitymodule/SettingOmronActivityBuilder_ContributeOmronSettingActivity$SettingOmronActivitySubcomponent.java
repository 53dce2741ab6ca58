/*
 * Dagger subcomponent that injects a SettingOmronActivity; its nested Factory builds the injector
 * from the activity being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.omron.SettingOmronActivity;

import dagger.android.AndroidInjector;

public interface SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent extends AndroidInjector<SettingOmronActivity> {
  interface Factory extends AndroidInjector.Factory<SettingOmronActivity> {}
}
