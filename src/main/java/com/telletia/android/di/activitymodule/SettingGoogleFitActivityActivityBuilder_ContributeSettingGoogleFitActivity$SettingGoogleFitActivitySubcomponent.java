/*
 * Dagger subcomponent that injects a SettingGoogleFitActivity; its nested Factory builds the
 * injector from the activity instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.fit.SettingGoogleFitActivity;

import dagger.android.AndroidInjector;

public interface SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent extends AndroidInjector<SettingGoogleFitActivity> {
  interface Factory extends AndroidInjector.Factory<SettingGoogleFitActivity> {}
}
