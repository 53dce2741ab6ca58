/*
 * Adapts NetworkModule.provideMealApiWithFile to a Dagger Factory: get() pulls a Retrofit from the
 * provider and hands it, with the stored module, to the static provideMealApiWithFile, which calls
 * the module and refuses a null result.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MealApiWithFileService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MealApiWithFileService from NetworkModule.provideMealApiWithFile. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMealApiWithFileFactory implements Factory<MealApiWithFileService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMealApiWithFileFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MealApiWithFileService get() {
    // No instance is kept between calls, so two get() calls mean two module calls, each with
    // whatever Retrofit the provider returns at that moment.
    return provideMealApiWithFile(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMealApiWithFileFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMealApiWithFileFactory(module, retrofitProvider);
  }

  public static MealApiWithFileService provideMealApiWithFile(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMealApiWithFile(retrofit));
  }
}
