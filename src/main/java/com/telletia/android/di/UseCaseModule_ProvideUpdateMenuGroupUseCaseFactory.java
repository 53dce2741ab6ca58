package com.telletia.android.di;

import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UpdateMenuGroupUseCase objects to Dagger, passing a MenuGroupRepository resolved from
 * its provider to UseCaseModule.INSTANCE.provideUpdateMenuGroupUseCase.
 */
public final class UseCaseModule_ProvideUpdateMenuGroupUseCaseFactory implements Factory<UpdateMenuGroupUseCase> {
  /**
   * This uses the same MenuGroupRepository type as the register-with-menu-group factory. Whether
   * both get one instance depends on how that repository is bound.
   */
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public UseCaseModule_ProvideUpdateMenuGroupUseCaseFactory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public UpdateMenuGroupUseCase get() {
    // The provider is resolved anew on each call, and nothing is remembered between calls.
    return provideUpdateMenuGroupUseCase(menuGroupRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpdateMenuGroupUseCaseFactory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new UseCaseModule_ProvideUpdateMenuGroupUseCaseFactory(menuGroupRepositoryProvider);
  }

  public static UpdateMenuGroupUseCase provideUpdateMenuGroupUseCase(
      MenuGroupRepository menuGroupRepository) {
    // A null from the module method causes an exception here rather than reaching the injected
    // class.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpdateMenuGroupUseCase(menuGroupRepository));
  }
}
