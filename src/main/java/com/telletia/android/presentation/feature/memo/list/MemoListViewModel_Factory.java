/*
 * Builds MemoListViewModel instances from a FetchMemoListUseCase and a DeleteMemoUseCase, each
 * taken from its own javax.inject Provider. The static create method wraps the two providers in a
 * factory. Each get call then asks both providers for a value and hands them to newInstance, so
 * whether view models share use-case objects depends on the providers.
 */
package com.telletia.android.presentation.feature.memo.list;

import com.telletia.android.domain.usecase.DeleteMemoUseCase;
import com.telletia.android.domain.usecase.FetchMemoListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoListViewModel_Factory implements Factory<MemoListViewModel> {
  private final Provider<FetchMemoListUseCase> fetchMemoListUseCaseProvider;

  private final Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider;

  public MemoListViewModel_Factory(Provider<FetchMemoListUseCase> fetchMemoListUseCaseProvider,
      Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider) {
    this.fetchMemoListUseCaseProvider = fetchMemoListUseCaseProvider;
    this.deleteMemoUseCaseProvider = deleteMemoUseCaseProvider;
  }

  @Override
  public MemoListViewModel get() {
    // Providers are queried in constructor-argument order, fetch first and delete second, on every
    // call.
    return newInstance(fetchMemoListUseCaseProvider.get(), deleteMemoUseCaseProvider.get());
  }

  public static MemoListViewModel_Factory create(
      Provider<FetchMemoListUseCase> fetchMemoListUseCaseProvider,
      Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider) {
    return new MemoListViewModel_Factory(fetchMemoListUseCaseProvider, deleteMemoUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both use cases.
   */
  public static MemoListViewModel newInstance(FetchMemoListUseCase fetchMemoListUseCase,
      DeleteMemoUseCase deleteMemoUseCase) {
    return new MemoListViewModel(fetchMemoListUseCase, deleteMemoUseCase);
  }
}
