/*
 * Supplies a MyMenuRepository that the module builds with no inputs, through one stateless factory
 * shared by every create() call.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.MyMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMyMenuRepositoryFactory implements Factory<MyMenuRepository> {
  @Override
  public MyMenuRepository get() {
    return provideMyMenuRepository();
  }

  public static RepositoryModule_ProvideMyMenuRepositoryFactory create() {
    // Returns the holder's single instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static MyMenuRepository provideMyMenuRepository() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMyMenuRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideMyMenuRepositoryFactory INSTANCE = new RepositoryModule_ProvideMyMenuRepositoryFactory();
  }
}
