/*
 * Supplies a ShowPrBannerRepository that needs no inputs, calling
 * RepositoryModule.INSTANCE.provideShowPrBannerRepository on every get() and throwing if it
 * returns null.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.ShowPrBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideShowPrBannerRepositoryFactory implements Factory<ShowPrBannerRepository> {
  @Override
  public ShowPrBannerRepository get() {
    return provideShowPrBannerRepository();
  }

  public static RepositoryModule_ProvideShowPrBannerRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowPrBannerRepository provideShowPrBannerRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShowPrBannerRepository());
  }

  /**
   * Lazy holder: the shared factory is built the first time create() reads INSTANCE, and JVM class
   * initialization runs that construction once even under concurrent calls; one instance works
   * because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideShowPrBannerRepositoryFactory INSTANCE = new RepositoryModule_ProvideShowPrBannerRepositoryFactory();
  }
}
