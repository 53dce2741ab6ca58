/*
 * Creates FetchMealHistoryListForMenuGroupSearchUseCase for Dagger. get() draws a MealRepository
 * from the stored provider and passes it to UseCaseModule's provider method. The factory caches
 * nothing, so each request goes through the provider and the module again.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMealHistoryListForMenuGroupSearchUseCaseFactory implements Factory<FetchMealHistoryListForMenuGroupSearchUseCase> {
  /**
   * Resolved lazily: the repository is requested only when get() runs, once per call.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideFetchMealHistoryListForMenuGroupSearchUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchMealHistoryListForMenuGroupSearchUseCase get() {
    return provideFetchMealHistoryListForMenuGroupSearchUseCase(mealRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchMealHistoryListForMenuGroupSearchUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMealHistoryListForMenuGroupSearchUseCaseFactory(mealRepositoryProvider);
  }

  /**
   * Callable without a factory instance when a MealRepository is already available; get()
   * delegates here. Throws NullPointerException if the module returns null.
   */
  public static FetchMealHistoryListForMenuGroupSearchUseCase provideFetchMealHistoryListForMenuGroupSearchUseCase(
      MealRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMealHistoryListForMenuGroupSearchUseCase(repository));
  }
}
