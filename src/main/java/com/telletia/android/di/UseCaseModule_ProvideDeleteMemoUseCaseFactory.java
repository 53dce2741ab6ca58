/*
 * Supplies a DeleteMemoUseCase to Dagger's object graph: get() pulls a MemoRepository from the
 * held provider and hands it to UseCaseModule's provider method, whose result must not be null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.DeleteMemoUseCase;
import com.telletia.android.infra.repository.MemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeleteMemoUseCaseFactory implements Factory<DeleteMemoUseCase> {
  /**
   * Read on every get() call, so the repository is resolved at each request rather than fixed when
   * the factory is built.
   */
  private final Provider<MemoRepository> memoRepositoryProvider;

  public UseCaseModule_ProvideDeleteMemoUseCaseFactory(
      Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public DeleteMemoUseCase get() {
    return provideDeleteMemoUseCase(memoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeleteMemoUseCaseFactory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new UseCaseModule_ProvideDeleteMemoUseCaseFactory(memoRepositoryProvider);
  }

  public static DeleteMemoUseCase provideDeleteMemoUseCase(MemoRepository memoRepository) {
    // Throws NullPointerException if the module returns null, so injection sites never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteMemoUseCase(memoRepository));
  }
}
