/*
 * Declares the injector type for MealHistoryListFragment; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealHistoryListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealHistoryListFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent extends AndroidInjector<MealHistoryListFragment> {
  /**
   * create binds the fragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<MealHistoryListFragment> {}
}
