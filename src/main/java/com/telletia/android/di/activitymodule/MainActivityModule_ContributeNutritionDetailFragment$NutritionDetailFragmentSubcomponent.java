/*
 * Declares the dagger-android injector type for NutritionDetailFragment; inject fills that
 * fragment's @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.nutrition.NutritionDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one NutritionDetailFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent extends AndroidInjector<NutritionDetailFragment> {
  /**
   * create binds the NutritionDetailFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<NutritionDetailFragment> {}
}
