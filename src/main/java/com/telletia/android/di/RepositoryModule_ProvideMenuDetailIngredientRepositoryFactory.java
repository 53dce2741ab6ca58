/*
 * Supplies a MenuDetailIngredientRepository that the module builds with no dependencies. The
 * factory therefore has no state, and one shared instance serves every create() call.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.MenuDetailIngredientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMenuDetailIngredientRepositoryFactory implements Factory<MenuDetailIngredientRepository> {
  @Override
  public MenuDetailIngredientRepository get() {
    return provideMenuDetailIngredientRepository();
  }

  public static RepositoryModule_ProvideMenuDetailIngredientRepositoryFactory create() {
    // The holder class is initialised on first use, so the shared factory is created lazily. The
    // JVM's class-initialisation rules make that creation happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static MenuDetailIngredientRepository provideMenuDetailIngredientRepository() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMenuDetailIngredientRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideMenuDetailIngredientRepositoryFactory INSTANCE = new RepositoryModule_ProvideMenuDetailIngredientRepositoryFactory();
  }
}
