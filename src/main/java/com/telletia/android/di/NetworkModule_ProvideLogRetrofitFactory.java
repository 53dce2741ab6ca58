/*
 * Turns an OkHttpClient into a Retrofit through NetworkModule.provideLogRetrofit. Its input type
 * matches the output of NetworkModule_ProvideLogOkHttpClientFactory, and its Retrofit output is
 * the type the API service factories above take.
 */
package com.telletia.android.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Retrofit from NetworkModule.provideLogRetrofit. The module is kept for the factory's lifetime, and
 * the OkHttpClient is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideLogRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLogRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched and the module method called on every get(), so an unscoped binding
    // builds a new Retrofit each time.
    return provideLogRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLogRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLogRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * Static so it needs no factory. A null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideLogRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogRetrofit(okHttpClient));
  }
}
