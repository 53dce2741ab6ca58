package com.telletia.android.di.activitymodule;

import com.telletia.android.paidnew.FoodPaidSuggestionActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one FoodPaidSuggestionActivity; the type argument decides which
 * class this serves.
 */
public interface FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent extends AndroidInjector<FoodPaidSuggestionActivity> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<FoodPaidSuggestionActivity> {}
}
