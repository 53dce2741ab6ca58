/*
 * Adapts NetworkModule.provideMultiImageApi to a Dagger Factory producing an ImageApiService:
 * get() takes a Retrofit from the provider and hands it, with the stored module, to the static
 * provideMultiImageApi, which refuses a null result.
 */
package com.telletia.android.di;

import com.telletia.android.image.data.api.ImageApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImageApiService from NetworkModule.provideMultiImageApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMultiImageApiFactory implements Factory<ImageApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMultiImageApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageApiService get() {
    // The result is not kept, so repeated calls run the module method again with the provider's
    // current Retrofit.
    return provideMultiImageApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMultiImageApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMultiImageApiFactory(module, retrofitProvider);
  }

  public static ImageApiService provideMultiImageApi(NetworkModule instance, Retrofit retrofit) {
    // A null return from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiImageApi(retrofit));
  }
}
