/*
 * Produces the diet API service by having a NetworkModule instance build it from a Retrofit.
 */
package com.telletia.android.di;

import com.telletia.android.goal.data.api.DietApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DietApiService from NetworkModule.provideDietApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideDietApiFactory implements Factory<DietApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDietApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DietApiService get() {
    // This factory receives whichever Retrofit binding the graph wires into its provider and makes
    // no choice of its own. The module method runs again on every call.
    return provideDietApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDietApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDietApiFactory(module, retrofitProvider);
  }

  /**
   * Takes the module explicitly so the call works without a factory. A null from provideDietApi
   * becomes a NullPointerException.
   */
  public static DietApiService provideDietApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDietApi(retrofit));
  }
}
