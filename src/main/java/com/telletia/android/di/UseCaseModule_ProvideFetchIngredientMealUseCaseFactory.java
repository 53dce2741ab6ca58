/*
 * Lets Dagger obtain a FetchIngredientMealUseCase: get() resolves a MealRepository from its
 * provider and passes it to UseCaseModule's provider method, then checks that the module returned
 * a non-null use case.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchIngredientMealUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchIngredientMealUseCaseFactory implements Factory<FetchIngredientMealUseCase> {
  /**
   * Consulted on each get(), so the repository is resolved at every request.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideFetchIngredientMealUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchIngredientMealUseCase get() {
    return provideFetchIngredientMealUseCase(mealRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory; it gives the same result as
   * calling the constructor.
   */
  public static UseCaseModule_ProvideFetchIngredientMealUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideFetchIngredientMealUseCaseFactory(mealRepositoryProvider);
  }

  public static FetchIngredientMealUseCase provideFetchIngredientMealUseCase(
      MealRepository repository) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchIngredientMealUseCase(repository));
  }
}
