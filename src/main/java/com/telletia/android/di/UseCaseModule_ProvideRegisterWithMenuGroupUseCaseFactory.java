/*
 * Supplies RegisterWithMenuGroupUseCase objects to Dagger. Each get() pulls a MenuGroupRepository
 * from the stored provider and passes it to the module's provider method, whose result must not be
 * null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRegisterWithMenuGroupUseCaseFactory implements Factory<RegisterWithMenuGroupUseCase> {
  /**
   * This is kept as a Provider rather than a repository, so construction stays lazy and each get()
   * can receive whatever instance the binding yields.
   */
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public UseCaseModule_ProvideRegisterWithMenuGroupUseCaseFactory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public RegisterWithMenuGroupUseCase get() {
    return provideRegisterWithMenuGroupUseCase(menuGroupRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterWithMenuGroupUseCaseFactory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterWithMenuGroupUseCaseFactory(menuGroupRepositoryProvider);
  }

  public static RegisterWithMenuGroupUseCase provideRegisterWithMenuGroupUseCase(
      MenuGroupRepository menuGroupRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterWithMenuGroupUseCase(menuGroupRepository));
  }
}
