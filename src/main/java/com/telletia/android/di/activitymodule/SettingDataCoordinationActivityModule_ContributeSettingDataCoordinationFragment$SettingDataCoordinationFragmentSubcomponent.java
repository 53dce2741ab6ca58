/*
 * Dagger subcomponent that injects a SettingDataCoordinationFragment; its nested Factory creates
 * the injector from the fragment instance that is being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.menu.SettingDataCoordinationFragment;

import dagger.android.AndroidInjector;

public interface SettingDataCoordinationActivityModule_ContributeSettingDataCoordinationFragment$SettingDataCoordinationFragmentSubcomponent extends AndroidInjector<SettingDataCoordinationFragment> {
  interface Factory extends AndroidInjector.Factory<SettingDataCoordinationFragment> {}
}
