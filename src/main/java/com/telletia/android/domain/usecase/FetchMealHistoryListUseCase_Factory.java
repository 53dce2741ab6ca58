/*
 * Dagger factory for FetchMealHistoryListUseCase. Each get() call asks the provider for a
 * MealRepository and builds a new use case around it, so instance sharing depends only on what the
 * provider returns.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMealHistoryListUseCase_Factory implements Factory<FetchMealHistoryListUseCase> {
  private final Provider<MealRepository> mealRepositoryProvider;

  public FetchMealHistoryListUseCase_Factory(Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchMealHistoryListUseCase get() {
    return newInstance(mealRepositoryProvider.get());
  }

  /**
   * Stores the provider for later; no repository is obtained at this point.
   */
  public static FetchMealHistoryListUseCase_Factory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new FetchMealHistoryListUseCase_Factory(mealRepositoryProvider);
  }

  /**
   * Lets callers build the use case from an existing MealRepository, bypassing the provider.
   */
  public static FetchMealHistoryListUseCase newInstance(MealRepository mealRepository) {
    return new FetchMealHistoryListUseCase(mealRepository);
  }
}
