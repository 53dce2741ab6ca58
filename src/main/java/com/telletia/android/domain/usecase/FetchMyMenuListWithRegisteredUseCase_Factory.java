/*
 * Dagger factory for FetchMyMenuListWithRegisteredUseCase. Each get() call obtains a
 * MenuGroupRepository from the provider and constructs a new use case with it, so two calls give
 * two use case objects even if the repository is shared.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMyMenuListWithRegisteredUseCase_Factory implements Factory<FetchMyMenuListWithRegisteredUseCase> {
  private final Provider<MenuGroupRepository> menuGroupRepositoryProvider;

  public FetchMyMenuListWithRegisteredUseCase_Factory(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    this.menuGroupRepositoryProvider = menuGroupRepositoryProvider;
  }

  @Override
  public FetchMyMenuListWithRegisteredUseCase get() {
    return newInstance(menuGroupRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the repository is requested only when get() runs.
   */
  public static FetchMyMenuListWithRegisteredUseCase_Factory create(
      Provider<MenuGroupRepository> menuGroupRepositoryProvider) {
    return new FetchMyMenuListWithRegisteredUseCase_Factory(menuGroupRepositoryProvider);
  }

  /**
   * Builds the use case from a MenuGroupRepository the caller already has, skipping the provider.
   */
  public static FetchMyMenuListWithRegisteredUseCase newInstance(
      MenuGroupRepository menuGroupRepository) {
    return new FetchMyMenuListWithRegisteredUseCase(menuGroupRepository);
  }
}
