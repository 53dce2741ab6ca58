/*
 * Declares the injector type for MealSearchedListFragment; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealSearchedListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealSearchedListFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent extends AndroidInjector<MealSearchedListFragment> {
  /**
   * create binds the fragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MealSearchedListFragment> {}
}
