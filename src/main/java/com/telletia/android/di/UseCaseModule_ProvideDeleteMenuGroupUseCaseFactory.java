/*
 * Builds DeleteMenuGroupUseCase on demand for Dagger by resolving a MenuGroupRepository through
 * its provider and passing it to UseCaseModule's provider method. The factory keeps no use case
 * itself, so each get() asks the module again.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeleteMenuGroupUseCaseFactory implements Factory<DeleteMenuGroupUseCase> {
  /**
   * Kept as a Provider rather than a repository so that the repository is looked up lazily, at
   * each get() and not at construction.
   */
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public UseCaseModule_ProvideDeleteMenuGroupUseCaseFactory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public DeleteMenuGroupUseCase get() {
    return provideDeleteMenuGroupUseCase(menuGroupRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeleteMenuGroupUseCaseFactory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new UseCaseModule_ProvideDeleteMenuGroupUseCaseFactory(menuGroupRepositoryProvider);
  }

  /**
   * Static, so the use case can be built from a repository already in hand without a factory;
   * get() routes through it.
   */
  public static DeleteMenuGroupUseCase provideDeleteMenuGroupUseCase(
      MenuGroupRepository menuGroupRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteMenuGroupUseCase(menuGroupRepository));
  }
}
