/*
 * Dagger factory for FoodPaidSuggestionViewModel: create() returns one shared factory, held in a
 * nested class so it is built on first use, while get() builds a new view model on each call.
 */
package com.telletia.android.paidnew;

import dagger.internal.Factory;

public final class FoodPaidSuggestionViewModel_Factory implements Factory<FoodPaidSuggestionViewModel> {
  @Override
  public FoodPaidSuggestionViewModel get() {
    return newInstance();
  }

  public static FoodPaidSuggestionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodPaidSuggestionViewModel newInstance() {
    return new FoodPaidSuggestionViewModel();
  }

  private static final class InstanceHolder {
    private static final FoodPaidSuggestionViewModel_Factory INSTANCE = new FoodPaidSuggestionViewModel_Factory();
  }
}
