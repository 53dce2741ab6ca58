/*
 * Supplies a BarcodeApiService to the Dagger graph by passing a Retrofit instance from
 * retrofitProvider to NetworkModule.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.BarcodeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBarcodeApiFactory implements Factory<BarcodeApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBarcodeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Only stores the module and provider; no Retrofit is requested until get() runs.
   */
  public static NetworkModule_ProvideBarcodeApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBarcodeApiFactory(module, retrofitProvider);
  }

  public static BarcodeApiService provideBarcodeApi(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeApi(retrofit));
  }

  @Override
  public BarcodeApiService get() {
    // Each call reaches the module anew, because this class caches nothing.
    return provideBarcodeApi(module, retrofitProvider.get());
  }
}
