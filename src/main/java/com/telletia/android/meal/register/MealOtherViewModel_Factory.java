/*
 * Builds MealOtherViewModel instances from a MealRepository and a FirebaseEvent held behind
 * providers. create stores the two providers, and each get call pulls a value from both and hands
 * them to newInstance, which calls the constructor.
 */
package com.telletia.android.meal.register;

import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealOtherViewModel_Factory implements Factory<MealOtherViewModel> {
  private final Provider<MealRepository> mealRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public MealOtherViewModel_Factory(
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  /**
   * Reads the providers at call time, not in the constructor, so each call uses whatever the
   * providers return then and yields a new view model.
   */
  @Override
  public MealOtherViewModel get() {
    return newInstance(mealRepositoryProvider.get(), firebaseEventProvider.get());
  }

  public static MealOtherViewModel_Factory create(
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new MealOtherViewModel_Factory(mealRepositoryProvider, firebaseEventProvider);
  }

  /**
   * Skips the providers so that a caller already holding both dependencies can construct the view
   * model directly.
   */
  public static MealOtherViewModel newInstance(MealRepository mealRepository,
      FirebaseEvent firebaseEvent) {
    return new MealOtherViewModel(mealRepository, firebaseEvent);
  }
}
