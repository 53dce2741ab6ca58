/*
 * Supplies an OmronSettngRepository from a MeasurementApiService. get() resolves the stored
 * provider and passes the service through the static provideOmronSettingRepository to
 * RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MeasurementApiService;
import com.telletia.android.infra.repository.OmronSettngRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOmronSettingRepositoryFactory implements Factory<OmronSettngRepository> {
  private final Provider<MeasurementApiService> measurementApiServiceProvider;

  public RepositoryModule_ProvideOmronSettingRepositoryFactory(
      Provider<MeasurementApiService> measurementApiServiceProvider) {
    this.measurementApiServiceProvider = measurementApiServiceProvider;
  }

  @Override
  public OmronSettngRepository get() {
    // Each call resolves the provider and asks the module again, so this factory itself never
    // reuses a repository.
    return provideOmronSettingRepository(measurementApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideOmronSettingRepositoryFactory create(
      Provider<MeasurementApiService> measurementApiServiceProvider) {
    return new RepositoryModule_ProvideOmronSettingRepositoryFactory(measurementApiServiceProvider);
  }

  public static OmronSettngRepository provideOmronSettingRepository(
      MeasurementApiService measurementApiService) {
    // A null from the module throws NullPointerException rather than being returned to the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOmronSettingRepository(measurementApiService));
  }
}
