/*
 * Supplies FetchMemoListUseCase to Dagger: each get() resolves a MemoRepository from its provider
 * and passes it to UseCaseModule's provider method, which must not return null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FetchMemoListUseCase;
import com.telletia.android.infra.repository.MemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchMemoListUseCaseFactory implements Factory<FetchMemoListUseCase> {
  /**
   * Not read at construction; the repository is obtained from it inside each get().
   */
  private final Provider<MemoRepository> memoRepositoryProvider;

  public UseCaseModule_ProvideFetchMemoListUseCaseFactory(
      Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public FetchMemoListUseCase get() {
    return provideFetchMemoListUseCase(memoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchMemoListUseCaseFactory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new UseCaseModule_ProvideFetchMemoListUseCaseFactory(memoRepositoryProvider);
  }

  /**
   * Static route used by get(); it can also build the use case directly from a repository.
   */
  public static FetchMemoListUseCase provideFetchMemoListUseCase(MemoRepository memoRepository) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchMemoListUseCase(memoRepository));
  }
}
