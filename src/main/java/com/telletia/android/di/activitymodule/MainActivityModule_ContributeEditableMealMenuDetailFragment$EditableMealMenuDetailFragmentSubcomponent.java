/*
 * Declares the injector type for EditableMealMenuDetailFragment under MainActivityModule;
 * MealRegisterActivityModule declares its own separate type for the same fragment.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.EditableMealMenuDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one EditableMealMenuDetailFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent extends AndroidInjector<EditableMealMenuDetailFragment> {
  /**
   * create binds the fragment instance that inject will then fill.
   */
  interface Factory extends AndroidInjector.Factory<EditableMealMenuDetailFragment> {}
}
