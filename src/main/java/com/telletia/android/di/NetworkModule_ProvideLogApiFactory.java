/*
 * Gives Dagger a LogApiService that a NetworkModule instance creates from a Retrofit. create only
 * stores the module and provider, and the Retrofit is not requested until get().
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.LogApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LogApiService from NetworkModule.provideLogApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideLogApiFactory implements Factory<LogApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLogApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogApiService get() {
    // Asks for a Retrofit and calls the module method again on each invocation. Nothing is cached
    // in this factory.
    return provideLogApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLogApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLogApiFactory(module, retrofitProvider);
  }

  /**
   * Works without a factory instance. checkNotNullFromProvides rejects a null service from
   * provideLogApi with a NullPointerException.
   */
  public static LogApiService provideLogApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogApi(retrofit));
  }
}
