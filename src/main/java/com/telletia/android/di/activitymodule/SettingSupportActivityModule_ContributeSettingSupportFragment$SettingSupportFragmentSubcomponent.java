/*
 * Dagger subcomponent that injects a SettingSupportFragment; its nested Factory builds the
 * injector from the fragment instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.menu.SettingSupportFragment;

import dagger.android.AndroidInjector;

public interface SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent extends AndroidInjector<SettingSupportFragment> {
  interface Factory extends AndroidInjector.Factory<SettingSupportFragment> {}
}
