/*
 * Provides FetchMyMenuListForMenuGroupSearchUseCase to the Dagger graph. Each get() draws a
 * MealRepository from the stored provider, hands it to UseCaseModule's provider method and
 * null-checks the result before returning it. Nothing is cached in the factory between calls.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMyMenuListForMenuGroupSearchUseCaseFactory implements Factory<FetchMyMenuListForMenuGroupSearchUseCase> {
  /**
   * Deferred lookup: the repository is obtained only inside get(), once per call.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideFetchMyMenuListForMenuGroupSearchUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public FetchMyMenuListForMenuGroupSearchUseCase get() {
    return provideFetchMyMenuListForMenuGroupSearchUseCase(mealRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchMyMenuListForMenuGroupSearchUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMyMenuListForMenuGroupSearchUseCaseFactory(mealRepositoryProvider);
  }

  /**
   * Usable directly with a repository already in hand; get() funnels through this method too.
   */
  public static FetchMyMenuListForMenuGroupSearchUseCase provideFetchMyMenuListForMenuGroupSearchUseCase(
      MealRepository repository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMyMenuListForMenuGroupSearchUseCase(repository));
  }
}
