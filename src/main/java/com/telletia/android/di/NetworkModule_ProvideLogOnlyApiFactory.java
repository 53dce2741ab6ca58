/*
 * Provides LogOnlyApiService to Dagger by having a NetworkModule instance build it from a
 * Retrofit. The module reference is fixed when the factory is created, and the Retrofit is
 * resolved each time the service is requested.
 */
package com.telletia.android.di;

import com.telletia.android.log.data.api.LogOnlyApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LogOnlyApiService from NetworkModule.provideLogOnlyApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideLogOnlyApiFactory implements Factory<LogOnlyApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLogOnlyApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogOnlyApiService get() {
    // No service is kept between calls. Each get() runs provideLogOnlyApi on a freshly fetched
    // Retrofit.
    return provideLogOnlyApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLogOnlyApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLogOnlyApiFactory(module, retrofitProvider);
  }

  /**
   * Lets callers build the service from a module and Retrofit they already hold. A null from the
   * module raises NullPointerException.
   */
  public static LogOnlyApiService provideLogOnlyApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogOnlyApi(retrofit));
  }
}
