/*
 * Builds a SnsShareRepository from a SnsShareService. get() resolves the service provider, hands
 * the service to RepositoryModule.INSTANCE.provideSnsShareRepository, and passes the result
 * through Dagger's null check, which throws instead of returning null.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.SnsShareService;
import com.telletia.android.infra.repository.SnsShareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSnsShareRepositoryFactory implements Factory<SnsShareRepository> {
  /**
   * Read on every get(), so whether the same service instance is reused depends on how this
   * provider is bound.
   */
  private final Provider<SnsShareService> snsShareServiceProvider;

  public RepositoryModule_ProvideSnsShareRepositoryFactory(
      Provider<SnsShareService> snsShareServiceProvider) {
    this.snsShareServiceProvider = snsShareServiceProvider;
  }

  @Override
  public SnsShareRepository get() {
    return provideSnsShareRepository(snsShareServiceProvider.get());
  }

  public static RepositoryModule_ProvideSnsShareRepositoryFactory create(
      Provider<SnsShareService> snsShareServiceProvider) {
    return new RepositoryModule_ProvideSnsShareRepositoryFactory(snsShareServiceProvider);
  }

  public static SnsShareRepository provideSnsShareRepository(SnsShareService snsShareService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSnsShareRepository(snsShareService));
  }
}
