/*
 * Provides FetchMealSearchListForMenuGroupSearchUseCase to the Dagger graph by feeding a
 * MealRepository, taken from its provider at each get(), into UseCaseModule's provider method. A
 * null result from the module stops injection with an exception.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMealSearchListForMenuGroupSearchUseCaseFactory implements Factory<FetchMealSearchListForMenuGroupSearchUseCase> {
  /**
   * Each get() calls this provider exactly once before building the use case.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideFetchMealSearchListForMenuGroupSearchUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchMealSearchListForMenuGroupSearchUseCase get() {
    return provideFetchMealSearchListForMenuGroupSearchUseCase(mealRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory around the given provider on each call; no instance is shared.
   */
  public static UseCaseModule_ProvideFetchMealSearchListForMenuGroupSearchUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMealSearchListForMenuGroupSearchUseCaseFactory(mealRepositoryProvider);
  }

  public static FetchMealSearchListForMenuGroupSearchUseCase provideFetchMealSearchListForMenuGroupSearchUseCase(
      MealRepository repository) {
    // Passes the module's result through a null check, throwing NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMealSearchListForMenuGroupSearchUseCase(repository));
  }
}
