/*
 * Supplies a CreateMenuGroupUseCase built from a MenuGroupRepository. get() reads the repository
 * from its provider, forwards it to UseCaseModule.INSTANCE.provideCreateMenuGroupUseCase, and
 * passes the result through Dagger's null check, so callers never receive null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.CreateMenuGroupUseCase;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCreateMenuGroupUseCaseFactory implements Factory<CreateMenuGroupUseCase> {
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public UseCaseModule_ProvideCreateMenuGroupUseCaseFactory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public CreateMenuGroupUseCase get() {
    return provideCreateMenuGroupUseCase(menuGroupRepositoryProvider.get());
  }

  /**
   * Wraps the provider without reading it; the repository is obtained only when get() is called,
   * and again on each later call.
   */
  public static UseCaseModule_ProvideCreateMenuGroupUseCaseFactory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new UseCaseModule_ProvideCreateMenuGroupUseCaseFactory(menuGroupRepositoryProvider);
  }

  public static CreateMenuGroupUseCase provideCreateMenuGroupUseCase(
      MenuGroupRepository menuGroupRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCreateMenuGroupUseCase(menuGroupRepository));
  }
}
