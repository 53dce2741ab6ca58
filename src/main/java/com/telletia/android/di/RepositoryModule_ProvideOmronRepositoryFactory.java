/*
 * Builds an OmronRepository from a MeasurementApiService. The constructor keeps that service's
 * provider, and get() resolves it. The static provideOmronRepository then passes the service to
 * RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MeasurementApiService;
import com.telletia.android.infra.repository.OmronRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOmronRepositoryFactory implements Factory<OmronRepository> {
  /**
   * Supplies a MeasurementApiService, the same service type that feeds the OmronSettngRepository
   * factory.
   */
  private final Provider<MeasurementApiService> omronRegisterApiServiceProvider;

  public RepositoryModule_ProvideOmronRepositoryFactory(
      Provider<MeasurementApiService> omronRegisterApiServiceProvider) {
    this.omronRegisterApiServiceProvider = omronRegisterApiServiceProvider;
  }

  @Override
  public OmronRepository get() {
    // The provider is resolved on every call, so its scope decides whether the service instance is
    // shared between repositories.
    return provideOmronRepository(omronRegisterApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideOmronRepositoryFactory create(
      Provider<MeasurementApiService> omronRegisterApiServiceProvider) {
    return new RepositoryModule_ProvideOmronRepositoryFactory(omronRegisterApiServiceProvider);
  }

  public static OmronRepository provideOmronRepository(
      MeasurementApiService omronRegisterApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOmronRepository(omronRegisterApiService));
  }
}
