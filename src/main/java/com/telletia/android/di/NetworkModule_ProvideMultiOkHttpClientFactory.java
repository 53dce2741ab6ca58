/*
 * Adapts NetworkModule.provideMultiOkHttpClient to a Dagger Factory: get() takes a Context from
 * the provider and passes it, with the held module, to the static provideMultiOkHttpClient, which
 * calls the module and rejects a null client.
 */
package com.telletia.android.di;

import android.content.Context;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OkHttpClient from NetworkModule.provideMultiOkHttpClient. The module is kept for the factory's lifetime, and
 * the Context is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMultiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideMultiOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds through the module again, so two calls yield two module invocations unless
    // something outside this factory caches the client.
    return provideMultiOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideMultiOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideMultiOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideMultiOkHttpClient(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiOkHttpClient(context));
  }
}
