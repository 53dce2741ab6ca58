/*
 * Adapts NetworkModule.provideMemoApiService to a Dagger Factory: get() takes a Retrofit from the
 * provider and gives it, with the stored module, to the static provideMemoApiService, which calls
 * the module and rejects a null result.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MemoApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MemoApiService from NetworkModule.provideMemoApiService. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMemoApiServiceFactory implements Factory<MemoApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemoApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemoApiService get() {
    // Nothing is remembered between calls, so every get() runs the module method again with the
    // Retrofit the provider yields then.
    return provideMemoApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemoApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemoApiServiceFactory(module, retrofitProvider);
  }

  public static MemoApiService provideMemoApiService(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMemoApiService(retrofit));
  }
}
