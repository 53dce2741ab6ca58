/*
 * Produces DeleteMyMenuUseCase for Dagger. Each get() fetches a MealRepository from the stored
 * provider and passes it to UseCaseModule, rejecting a null result.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeleteMyMenuUseCaseFactory implements Factory<DeleteMyMenuUseCase> {
  /**
   * Holds no repository itself; each get() calls this provider once.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideDeleteMyMenuUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public DeleteMyMenuUseCase get() {
    return provideDeleteMyMenuUseCase(mealRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeleteMyMenuUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideDeleteMyMenuUseCaseFactory(mealRepositoryProvider);
  }

  public static DeleteMyMenuUseCase provideDeleteMyMenuUseCase(MealRepository repository) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteMyMenuUseCase(repository));
  }
}
