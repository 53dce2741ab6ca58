/*
 * Dagger factory for UnregisterRecordedMealUseCase. On each get() call it resolves a
 * MealRepository through the provider and passes it to a new use case, so every call yields a
 * distinct instance.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregisterRecordedMealUseCase_Factory implements Factory<UnregisterRecordedMealUseCase> {
  private final Provider<MealRepository> mealRepositoryProvider;

  public UnregisterRecordedMealUseCase_Factory(Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public UnregisterRecordedMealUseCase get() {
    return newInstance(mealRepositoryProvider.get());
  }

  /**
   * Keeps the provider for later use; nothing is resolved at creation time.
   */
  public static UnregisterRecordedMealUseCase_Factory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UnregisterRecordedMealUseCase_Factory(mealRepositoryProvider);
  }

  /**
   * Builds the use case straight from a supplied MealRepository, skipping the provider entirely.
   */
  public static UnregisterRecordedMealUseCase newInstance(MealRepository mealRepository) {
    return new UnregisterRecordedMealUseCase(mealRepository);
  }
}
