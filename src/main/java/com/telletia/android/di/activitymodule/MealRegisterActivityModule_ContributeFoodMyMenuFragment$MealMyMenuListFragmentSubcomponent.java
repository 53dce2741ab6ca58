/*
 * Declares the injector type for MealMyMenuListFragment; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealMyMenuListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealMyMenuListFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeFoodMyMenuFragment$MealMyMenuListFragmentSubcomponent extends AndroidInjector<MealMyMenuListFragment> {
  /**
   * create binds the MealMyMenuListFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<MealMyMenuListFragment> {}
}
