/*
 * Adapts NetworkModule.provideOtherApi to a Dagger Factory: get() pulls a Retrofit from the
 * provider and passes it, with the held module, to the static provideOtherApi, which calls the
 * module and rejects a null service.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.OtherApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OtherApiService from NetworkModule.provideOtherApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideOtherApiFactory implements Factory<OtherApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOtherApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtherApiService get() {
    // No caching here: every call invokes the module again with whatever Retrofit the provider
    // returns then.
    return provideOtherApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideOtherApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOtherApiFactory(module, retrofitProvider);
  }

  public static OtherApiService provideOtherApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherApi(retrofit));
  }
}
