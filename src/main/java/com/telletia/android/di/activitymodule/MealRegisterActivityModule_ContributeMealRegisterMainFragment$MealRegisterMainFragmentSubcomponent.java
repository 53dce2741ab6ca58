/*
 * Declares the dagger-android injector type for MealRegisterMainFragment; inject fills that
 * fragment's @Inject members from the graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealRegisterMainFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealRegisterMainFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealRegisterMainFragment$MealRegisterMainFragmentSubcomponent extends AndroidInjector<MealRegisterMainFragment> {
  /**
   * create binds the fragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<MealRegisterMainFragment> {}
}
