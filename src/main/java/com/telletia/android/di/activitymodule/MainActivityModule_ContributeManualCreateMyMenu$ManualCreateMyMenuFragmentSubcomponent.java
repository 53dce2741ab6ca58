/*
 * Declares the injector type for ManualCreateMyMenuFragment under MainActivityModule;
 * MealRegisterActivityModule and MyMenuActivityModule each declare their own type too.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ManualCreateMyMenuFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent extends AndroidInjector<ManualCreateMyMenuFragment> {
  /**
   * create binds the fragment instance that inject will fill.
   */
  interface Factory extends AndroidInjector.Factory<ManualCreateMyMenuFragment> {}
}
