/*
 * Supplies a FitRepository from a MeasurementApiService. get() asks the provider for the service
 * and passes it to provideFitRepository on RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MeasurementApiService;
import com.telletia.android.infra.repository.FitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFitRepositoryFactory implements Factory<FitRepository> {
  private final Provider<MeasurementApiService> measurementApiServiceProvider;

  public RepositoryModule_ProvideFitRepositoryFactory(
      Provider<MeasurementApiService> measurementApiServiceProvider) {
    this.measurementApiServiceProvider = measurementApiServiceProvider;
  }

  @Override
  public FitRepository get() {
    return provideFitRepository(measurementApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideFitRepositoryFactory create(
      Provider<MeasurementApiService> measurementApiServiceProvider) {
    return new RepositoryModule_ProvideFitRepositoryFactory(measurementApiServiceProvider);
  }

  /**
   * Static and stateless, so any caller holding a MeasurementApiService can build the repository
   * the same way get() does. A null from the module throws NullPointerException.
   */
  public static FitRepository provideFitRepository(MeasurementApiService measurementApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFitRepository(measurementApiService));
  }
}
