/*
 * Declares the injector type for NutritionBalanceReviewFragment; the type argument, not the
 * enclosing name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.term.NutritionBalanceReviewFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one NutritionBalanceReviewFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent extends AndroidInjector<NutritionBalanceReviewFragment> {
  /**
   * create binds the NutritionBalanceReviewFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<NutritionBalanceReviewFragment> {}
}
