/*
 * Declares the injector type for ArrangeCreateMyMenuFragment under MealRegisterActivityModule,
 * separate from the types MainActivityModule and MyMenuActivityModule declare for it.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ArrangeCreateMyMenuFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent extends AndroidInjector<ArrangeCreateMyMenuFragment> {
  /**
   * create binds the fragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<ArrangeCreateMyMenuFragment> {}
}
