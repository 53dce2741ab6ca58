/*
 * Supplies a TermApiService by passing a Retrofit object to provideTermApi on the NetworkModule
 * instance stored at construction. get() takes Retrofit from its provider and goes through the
 * static provideTermApi, which callers can also use directly without building a factory.
 */
package com.telletia.android.di;

import com.telletia.android.term.data.api.TermApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTermApiFactory implements Factory<TermApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTermApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermApiService get() {
    return provideTermApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTermApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTermApiFactory(module, retrofitProvider);
  }

  public static TermApiService provideTermApi(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if provideTermApi returns null; otherwise the service is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTermApi(retrofit));
  }
}
