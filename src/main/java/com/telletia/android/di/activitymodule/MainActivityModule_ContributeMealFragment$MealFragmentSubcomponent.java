/*
 * Declares the dagger-android injector type for MealFragment, filling its @Inject members on
 * inject.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.MealFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent extends AndroidInjector<MealFragment> {
  /**
   * create binds the MealFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MealFragment> {}
}
