/*
 * Dagger factory for FetchMealSearchListUseCase. get() fetches a MealRepository from the provider
 * on every call and passes it to a new use case instance.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMealSearchListUseCase_Factory implements Factory<FetchMealSearchListUseCase> {
  private final Provider<MealRepository> mealRepositoryProvider;

  public FetchMealSearchListUseCase_Factory(Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchMealSearchListUseCase get() {
    return newInstance(mealRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; repository lookup is deferred until get() runs.
   */
  public static FetchMealSearchListUseCase_Factory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new FetchMealSearchListUseCase_Factory(mealRepositoryProvider);
  }

  /**
   * Direct construction from a supplied MealRepository, with no provider involved.
   */
  public static FetchMealSearchListUseCase newInstance(MealRepository mealRepository) {
    return new FetchMealSearchListUseCase(mealRepository);
  }
}
