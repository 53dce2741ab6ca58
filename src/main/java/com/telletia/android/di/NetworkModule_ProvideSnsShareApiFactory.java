/*
 * Adapts NetworkModule.provideSnsShareApi to a Dagger Factory: get() fetches a Retrofit from the
 * provider and hands it, with the stored module, to the static provideSnsShareApi, which calls the
 * module and refuses a null service.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.SnsShareService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SnsShareService from NetworkModule.provideSnsShareApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideSnsShareApiFactory implements Factory<SnsShareService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSnsShareApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SnsShareService get() {
    // Nothing is cached, so every call runs the module method again with the provider's current
    // Retrofit.
    return provideSnsShareApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSnsShareApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSnsShareApiFactory(module, retrofitProvider);
  }

  public static SnsShareService provideSnsShareApi(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSnsShareApi(retrofit));
  }
}
