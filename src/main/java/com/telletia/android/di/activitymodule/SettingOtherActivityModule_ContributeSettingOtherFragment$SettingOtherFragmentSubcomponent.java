/*
 * Dagger subcomponent that injects a SettingOtherFragment; its nested Factory builds the injector
 * from the fragment instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.menu.SettingOtherFragment;

import dagger.android.AndroidInjector;

public interface SettingOtherActivityModule_ContributeSettingOtherFragment$SettingOtherFragmentSubcomponent extends AndroidInjector<SettingOtherFragment> {
  interface Factory extends AndroidInjector.Factory<SettingOtherFragment> {}
}
