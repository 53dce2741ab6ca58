/*
 * Hands Dagger a HelpApiService built by a stored NetworkModule instance from a Retrofit. The
 * module is fixed at construction, while the Retrofit is resolved afresh each time.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.HelpApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HelpApiService from NetworkModule.provideHelpApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideHelpApiFactory implements Factory<HelpApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHelpApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpApiService get() {
    // Every get() invokes the module method again, so any reuse of one service object must come
    // from scoping around this factory.
    return provideHelpApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideHelpApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHelpApiFactory(module, retrofitProvider);
  }

  /**
   * Static so it can be called with a module and Retrofit already at hand. A null result throws
   * NullPointerException.
   */
  public static HelpApiService provideHelpApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpApi(retrofit));
  }
}
