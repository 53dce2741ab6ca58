/*
 * Declares the injector type for MealMenuDetailFragment under MealRegisterActivityModule, separate
 * from MainActivityModule's type for the same fragment.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealMenuDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealMenuDetailFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent extends AndroidInjector<MealMenuDetailFragment> {
  /**
   * create binds the fragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MealMenuDetailFragment> {}
}
