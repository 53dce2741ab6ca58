/*
 * Adapts NetworkModule.provideOcrApi to a Dagger Factory: get() fetches a Retrofit from the
 * provider and passes it, with the held module, to the static provideOcrApi, which calls the
 * module and rejects a null service.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.OcrService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OcrService from NetworkModule.provideOcrApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideOcrApiFactory implements Factory<OcrService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOcrApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OcrService get() {
    // No result is stored, so each call runs the module method again with the provider's current
    // Retrofit.
    return provideOcrApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideOcrApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOcrApiFactory(module, retrofitProvider);
  }

  public static OcrService provideOcrApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOcrApi(retrofit));
  }
}
