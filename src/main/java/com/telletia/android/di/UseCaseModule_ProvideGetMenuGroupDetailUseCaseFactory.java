/*
 * Produces GetMenuGroupDetailUseCase for Dagger by resolving a MenuGroupRepository through its
 * provider at each get() and passing it to UseCaseModule's provider method, then checking that the
 * result is not null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetMenuGroupDetailUseCaseFactory implements Factory<GetMenuGroupDetailUseCase> {
  /**
   * Read inside every get() rather than at construction, so the repository is resolved per
   * request.
   */
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public UseCaseModule_ProvideGetMenuGroupDetailUseCaseFactory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public GetMenuGroupDetailUseCase get() {
    return provideGetMenuGroupDetailUseCase(menuGroupRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor; it gives a new factory for the given provider.
   */
  public static UseCaseModule_ProvideGetMenuGroupDetailUseCaseFactory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new UseCaseModule_ProvideGetMenuGroupDetailUseCaseFactory(menuGroupRepositoryProvider);
  }

  public static GetMenuGroupDetailUseCase provideGetMenuGroupDetailUseCase(
      MenuGroupRepository menuGroupRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetMenuGroupDetailUseCase(menuGroupRepository));
  }
}
