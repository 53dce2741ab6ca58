/*
 * Builds a MenuGroupRepository from a MealApiService. The provider is stored at construction and
 * resolved in get(), and the service is passed through the static provideMenuGroupRepository to
 * RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MealApiService;
import com.telletia.android.infra.repository.MenuGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMenuGroupRepositoryFactory implements Factory<MenuGroupRepository> {
  private final Provider<MealApiService> mealApiServiceProvider;

  public RepositoryModule_ProvideMenuGroupRepositoryFactory(
      Provider<MealApiService> mealApiServiceProvider) {
    this.mealApiServiceProvider = mealApiServiceProvider;
  }

  @Override
  public MenuGroupRepository get() {
    // Each call resolves the provider and asks the module again; this class holds no repository.
    return provideMenuGroupRepository(mealApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMenuGroupRepositoryFactory create(
      Provider<MealApiService> mealApiServiceProvider) {
    return new RepositoryModule_ProvideMenuGroupRepositoryFactory(mealApiServiceProvider);
  }

  public static MenuGroupRepository provideMenuGroupRepository(MealApiService mealApiService) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMenuGroupRepository(mealApiService));
  }
}
