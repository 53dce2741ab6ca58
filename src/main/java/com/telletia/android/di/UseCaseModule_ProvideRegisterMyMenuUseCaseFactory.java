/*
 * Supplies PostMyMenuUseCase objects to Dagger by resolving a MealRepository from its provider and
 * passing it to UseCaseModule.INSTANCE.provideRegisterMyMenuUseCase.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.PostMyMenuUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRegisterMyMenuUseCaseFactory implements Factory<PostMyMenuUseCase> {
  /**
   * This is held unresolved, so the repository is first requested when get() runs, not when the
   * factory is built.
   */
  private final Provider<MealRepository> mealRepositoryProvider;

  public UseCaseModule_ProvideRegisterMyMenuUseCaseFactory(
      Provider<MealRepository> mealRepositoryProvider) {
    this.mealRepositoryProvider = mealRepositoryProvider;
  }

  @Override
  public PostMyMenuUseCase get() {
    // The provider is asked again on every call and nothing is cached here, so any sharing of
    // instances comes from how the provider and module are scoped.
    return provideRegisterMyMenuUseCase(mealRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterMyMenuUseCaseFactory create(
      Provider<MealRepository> mealRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterMyMenuUseCaseFactory(mealRepositoryProvider);
  }

  public static PostMyMenuUseCase provideRegisterMyMenuUseCase(MealRepository mealRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterMyMenuUseCase(mealRepository));
  }
}
