/*
 * Adapts NetworkModule.provideMeasurementApi to a Dagger Factory: get() fetches a Retrofit from
 * the provider and passes it, with the held module, to the static provideMeasurementApi, which
 * invokes the module and rejects a null result.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MeasurementApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MeasurementApiService from NetworkModule.provideMeasurementApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMeasurementApiFactory implements Factory<MeasurementApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMeasurementApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeasurementApiService get() {
    // This factory keeps no result, so each call asks the module again with the provider's current
    // Retrofit; reuse, if any, comes from elsewhere.
    return provideMeasurementApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMeasurementApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMeasurementApiFactory(module, retrofitProvider);
  }

  public static MeasurementApiService provideMeasurementApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementApi(retrofit));
  }
}
