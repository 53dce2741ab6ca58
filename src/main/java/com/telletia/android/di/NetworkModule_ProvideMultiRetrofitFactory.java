/*
 * Adapts NetworkModule.provideMultiRetrofit to a Dagger Factory: get() takes an OkHttpClient from
 * the provider and hands it, with the stored module, to the static provideMultiRetrofit, which
 * calls the module and rejects a null Retrofit.
 */
package com.telletia.android.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Retrofit from NetworkModule.provideMultiRetrofit. The module is kept for the factory's lifetime, and
 * the OkHttpClient is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMultiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideMultiRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so each call reaches the module again with the client the provider
    // returns at that moment.
    return provideMultiRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMultiRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMultiRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideMultiRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiRetrofit(okHttpClient));
  }
}
