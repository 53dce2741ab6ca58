/*
 * Supplies an AnthropometricApiService to the Dagger graph by handing a Retrofit instance from
 * retrofitProvider to NetworkModule.provideAnthropometricApi.
 */
package com.telletia.android.di;

import com.telletia.android.anthropometric.data.api.AnthropometricApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnthropometricApiFactory implements Factory<AnthropometricApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnthropometricApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideAnthropometricApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnthropometricApiFactory(module, retrofitProvider);
  }

  /**
   * Both get() and direct callers use this method. It throws a NullPointerException if the module
   * returns null instead of a service.
   */
  public static AnthropometricApiService provideAnthropometricApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnthropometricApi(retrofit));
  }

  @Override
  public AnthropometricApiService get() {
    // Retrofit is fetched from its provider on every call and nothing is kept here, so each get()
    // asks the module again.
    return provideAnthropometricApi(module, retrofitProvider.get());
  }
}
