/*
 * Builds FetchMemoUseCase for Dagger by resolving a MemoRepository at each get() and passing it to
 * UseCaseModule, with a null check on the result.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMemoUseCase;
import com.telletia.android.infra.repository.MemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMemoUseCaseFactory implements Factory<FetchMemoUseCase> {
  /**
   * Looked up once per get(), so the factory holds no repository between calls.
   */
  private final Provider<MemoRepository> memoRepositoryProvider;

  public UseCaseModule_ProvideFetchMemoUseCaseFactory(
      Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public FetchMemoUseCase get() {
    // Goes through the static provide method, so both paths share the same null check.
    return provideFetchMemoUseCase(memoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchMemoUseCaseFactory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMemoUseCaseFactory(memoRepositoryProvider);
  }

  public static FetchMemoUseCase provideFetchMemoUseCase(MemoRepository memoRepository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMemoUseCase(memoRepository));
  }
}
