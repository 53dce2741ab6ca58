/*
 * Supplies an InitResumeRepository built from an AppMenuInfoRepository. The dependency is pulled
 * from its provider each time get() runs and is passed to RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.InitResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideInitResumeRepositoryFactory implements Factory<InitResumeRepository> {
  private final Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider;

  public RepositoryModule_ProvideInitResumeRepositoryFactory(
      Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider) {
    this.appMenuInfoRepositoryProvider = appMenuInfoRepositoryProvider;
  }

  @Override
  public InitResumeRepository get() {
    // No instance is cached here, so a second get() calls the provider and the module again.
    return provideInitResumeRepository(appMenuInfoRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideInitResumeRepositoryFactory create(
      Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider) {
    return new RepositoryModule_ProvideInitResumeRepositoryFactory(appMenuInfoRepositoryProvider);
  }

  public static InitResumeRepository provideInitResumeRepository(
      AppMenuInfoRepository appMenuInfoRepository) {
    // A null from the module becomes a NullPointerException instead of a null repository reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInitResumeRepository(appMenuInfoRepository));
  }
}
