/*
 * Supplies an AppMenuInfoRepository from an OtherApiService, which is resolved through its
 * provider on every get() and passed to RepositoryModule.INSTANCE.provideAppMenuInfoRepository.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.OtherApiService;
import com.telletia.android.infra.repository.AppMenuInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppMenuInfoRepositoryFactory implements Factory<AppMenuInfoRepository> {
  private final Provider<OtherApiService> otherApiServiceProvider;

  public RepositoryModule_ProvideAppMenuInfoRepositoryFactory(
      Provider<OtherApiService> otherApiServiceProvider) {
    this.otherApiServiceProvider = otherApiServiceProvider;
  }

  @Override
  public AppMenuInfoRepository get() {
    // Each call resolves the service again and asks the module for a repository again. Whether
    // callers share one repository depends on the module method and on any scoping applied outside
    // this factory.
    return provideAppMenuInfoRepository(otherApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideAppMenuInfoRepositoryFactory create(
      Provider<OtherApiService> otherApiServiceProvider) {
    return new RepositoryModule_ProvideAppMenuInfoRepositoryFactory(otherApiServiceProvider);
  }

  public static AppMenuInfoRepository provideAppMenuInfoRepository(
      OtherApiService otherApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppMenuInfoRepository(otherApiService));
  }
}
