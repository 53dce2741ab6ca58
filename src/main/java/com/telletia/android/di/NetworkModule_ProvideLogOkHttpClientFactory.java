/*
 * Supplies the OkHttpClient that NetworkModule.provideLogOkHttpClient builds from a Context. Its
 * result type is the one NetworkModule_ProvideLogRetrofitFactory takes as input.
 */
package com.telletia.android.di;

import android.content.Context;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OkHttpClient from NetworkModule.provideLogOkHttpClient. The module is kept for the factory's lifetime, and
 * the Context is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideLogOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideLogOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches the Context and asks the module for a client again. Reuse of one client,
    // and of its connection pool, depends on scoping around this factory.
    return provideLogOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideLogOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideLogOkHttpClientFactory(module, contextProvider);
  }

  /**
   * Takes the module instance explicitly. A null client from the module throws
   * NullPointerException instead of being returned.
   */
  public static OkHttpClient provideLogOkHttpClient(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogOkHttpClient(context));
  }
}
