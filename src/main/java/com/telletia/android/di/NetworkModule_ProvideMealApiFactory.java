/*
 * Adapts NetworkModule.provideMealApi to a Dagger Factory: get() takes a Retrofit from the
 * provider and passes it, with the held module, to the static provideMealApi, which calls the
 * module and rejects a null result.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MealApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MealApiService from NetworkModule.provideMealApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMealApiFactory implements Factory<MealApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMealApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MealApiService get() {
    // Nothing is cached here, so every call reaches the module again; any sharing of the service
    // must come from the provider or whatever wraps this factory.
    return provideMealApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMealApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMealApiFactory(module, retrofitProvider);
  }

  public static MealApiService provideMealApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMealApi(retrofit));
  }
}
