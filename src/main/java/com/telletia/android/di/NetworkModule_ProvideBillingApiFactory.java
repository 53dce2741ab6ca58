/*
 * Supplies a BillingApiService to the Dagger graph. get() takes Retrofit from retrofitProvider and
 * passes it, with the stored NetworkModule, to provideBillingApi.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.BillingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBillingApiFactory implements Factory<BillingApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBillingApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideBillingApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBillingApiFactory(module, retrofitProvider);
  }

  public static BillingApiService provideBillingApi(NetworkModule instance, Retrofit retrofit) {
    // This can be called without a factory when Retrofit is already at hand. A null from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApi(retrofit));
  }

  @Override
  public BillingApiService get() {
    // No service instance is kept between calls, so each call asks the module again.
    return provideBillingApi(module, retrofitProvider.get());
  }
}
