/*
 * Creates MemoViewModel objects from three memo use cases: fetch, register and delete. Each use
 * case comes from a separate javax.inject Provider held in a final field. The static create method
 * stores the providers, and every get call pulls a fresh value from each provider and forwards all
 * three to newInstance, which calls the view model constructor.
 */
package com.telletia.android.presentation.feature.memo.memo;

import com.telletia.android.domain.usecase.DeleteMemoUseCase;
import com.telletia.android.domain.usecase.FetchMemoUseCase;
import com.telletia.android.domain.usecase.RegisterMemoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoViewModel_Factory implements Factory<MemoViewModel> {
  private final Provider<FetchMemoUseCase> fetchMemoUseCaseProvider;

  private final Provider<RegisterMemoUseCase> registerMemoUseCaseProvider;

  private final Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider;

  public MemoViewModel_Factory(Provider<FetchMemoUseCase> fetchMemoUseCaseProvider,
      Provider<RegisterMemoUseCase> registerMemoUseCaseProvider,
      Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider) {
    this.fetchMemoUseCaseProvider = fetchMemoUseCaseProvider;
    this.registerMemoUseCaseProvider = registerMemoUseCaseProvider;
    this.deleteMemoUseCaseProvider = deleteMemoUseCaseProvider;
  }

  @Override
  public MemoViewModel get() {
    // Arguments follow the constructor's order (fetch, register, delete), so swapping parameters
    // in the view model constructor means reordering them here and in newInstance.
    return newInstance(fetchMemoUseCaseProvider.get(), registerMemoUseCaseProvider.get(), deleteMemoUseCaseProvider.get());
  }

  public static MemoViewModel_Factory create(
      Provider<FetchMemoUseCase> fetchMemoUseCaseProvider,
      Provider<RegisterMemoUseCase> registerMemoUseCaseProvider,
      Provider<DeleteMemoUseCase> deleteMemoUseCaseProvider) {
    return new MemoViewModel_Factory(fetchMemoUseCaseProvider, registerMemoUseCaseProvider, deleteMemoUseCaseProvider);
  }

  /**
   * Builds a view model from use cases already in hand, bypassing the providers.
   */
  public static MemoViewModel newInstance(FetchMemoUseCase fetchMemoUseCase,
      RegisterMemoUseCase registerMemoUseCase,
      DeleteMemoUseCase deleteMemoUseCase) {
    return new MemoViewModel(fetchMemoUseCase, registerMemoUseCase, deleteMemoUseCase);
  }
}
