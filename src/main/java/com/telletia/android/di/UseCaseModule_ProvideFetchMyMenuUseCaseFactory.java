/*
 * Creates FetchMyMenuUseCase for Dagger: get() obtains a MealRepository from its provider and
 * passes it to UseCaseModule's provider method, which must return non-null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMyMenuUseCase;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMyMenuUseCaseFactory implements Factory<FetchMyMenuUseCase> {
  /**
   * Queried once per get(); no repository is stored between calls.
   */
  private final Provider<MealRepository> repositoryProvider;

  public UseCaseModule_ProvideFetchMyMenuUseCaseFactory(
      Provider<MealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchMyMenuUseCase get() {
    return provideFetchMyMenuUseCase(repositoryProvider.get());
  }

  /**
   * Returns a new factory around the given provider each time it is called.
   */
  public static UseCaseModule_ProvideFetchMyMenuUseCaseFactory create(
      Provider<MealRepository> repositoryProvider) {
    return new UseCaseModule_ProvideFetchMyMenuUseCaseFactory(repositoryProvider);
  }

  public static FetchMyMenuUseCase provideFetchMyMenuUseCase(MealRepository repository) {
    // A null from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMyMenuUseCase(repository));
  }
}
