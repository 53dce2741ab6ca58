/*
 * Dagger subcomponent that injects a SettingSupportActivity; its nested Factory builds the
 * injector from the activity instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity;

import dagger.android.AndroidInjector;

public interface SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent extends AndroidInjector<SettingSupportActivity> {
  interface Factory extends AndroidInjector.Factory<SettingSupportActivity> {}
}
