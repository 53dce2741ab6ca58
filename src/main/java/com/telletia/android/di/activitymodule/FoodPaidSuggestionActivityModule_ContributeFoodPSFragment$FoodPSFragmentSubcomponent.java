package com.telletia.android.di.activitymodule;

import com.telletia.android.paidnew.FoodPSFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one FoodPSFragment; the type argument decides which
 * class this serves.
 */
public interface FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent extends AndroidInjector<FoodPSFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<FoodPSFragment> {}
}
