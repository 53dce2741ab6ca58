/*
 * Supplies RegisterMemoUseCase to Dagger: each get() draws a MemoRepository from its provider and
 * passes it to UseCaseModule's provider method, rejecting a null result.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.RegisterMemoUseCase;
import com.telletia.android.infra.repository.MemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRegisterMemoUseCaseFactory implements Factory<RegisterMemoUseCase> {
  /**
   * Consulted once per get(); the repository is not captured when the factory is built.
   */
  private final Provider<MemoRepository> memoRepositoryProvider;

  public UseCaseModule_ProvideRegisterMemoUseCaseFactory(
      Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public RegisterMemoUseCase get() {
    return provideRegisterMemoUseCase(memoRepositoryProvider.get());
  }

  /**
   * Returns a new factory for the given provider on every call.
   */
  public static UseCaseModule_ProvideRegisterMemoUseCaseFactory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterMemoUseCaseFactory(memoRepositoryProvider);
  }

  public static RegisterMemoUseCase provideRegisterMemoUseCase(MemoRepository memoRepository) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterMemoUseCase(memoRepository));
  }
}
