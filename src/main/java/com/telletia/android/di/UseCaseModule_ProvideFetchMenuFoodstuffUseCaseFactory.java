/*
 * Gives Dagger a FetchMenuFoodstuffUseCase built from a MealDataRepository rather than the
 * MealRepository used by the neighbouring meal factories. get() resolves that repository through
 * its provider and passes it to UseCaseModule's provider method.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase;
import com.telletia.android.infra.repository.MealDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMenuFoodstuffUseCaseFactory implements Factory<FetchMenuFoodstuffUseCase> {
  /**
   * Invoked on every get(), so the repository is requested again at each call.
   */
  private final Provider<MealDataRepository> mealDataRepositoryProvider;

  public UseCaseModule_ProvideFetchMenuFoodstuffUseCaseFactory(
      Provider<MealDataRepository> mealDataRepositoryProvider) {
    this.mealDataRepositoryProvider = mealDataRepositoryProvider;
  }

  @Override
  public FetchMenuFoodstuffUseCase get() {
    return provideFetchMenuFoodstuffUseCase(mealDataRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it wraps the given provider in a new factory.
   */
  public static UseCaseModule_ProvideFetchMenuFoodstuffUseCaseFactory create(
      Provider<MealDataRepository> mealDataRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMenuFoodstuffUseCaseFactory(mealDataRepositoryProvider);
  }

  public static FetchMenuFoodstuffUseCase provideFetchMenuFoodstuffUseCase(
      MealDataRepository mealDataRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMenuFoodstuffUseCase(mealDataRepository));
  }
}
