/*
 * Adapts NetworkModule.provideProfileApiService to a Dagger Factory: get() takes a Retrofit from
 * the provider and hands it, with the stored module, to the static provideProfileApiService, which
 * calls the module and rejects a null service.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.ProfileApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfileApiService from NetworkModule.provideProfileApiService. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfileApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    // The service is not remembered, so two get() calls make two module calls, each with the
    // Retrofit the provider yields at that time.
    return provideProfileApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideProfileApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfileApiServiceFactory(module, retrofitProvider);
  }

  public static ProfileApiService provideProfileApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApiService(retrofit));
  }
}
