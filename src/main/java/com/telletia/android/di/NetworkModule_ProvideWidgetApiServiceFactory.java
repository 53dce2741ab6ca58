/*
 * Supplies a WidgetApiService from Retrofit through the NetworkModule object passed in at
 * construction. The module is used as an instance, so its method may rely on that object's own
 * state, while Retrofit is fetched from the provider on each get().
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.WidgetApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWidgetApiServiceFactory implements Factory<WidgetApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWidgetApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetApiService get() {
    return provideWidgetApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideWidgetApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWidgetApiServiceFactory(module, retrofitProvider);
  }

  public static WidgetApiService provideWidgetApiService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module method fails here with NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetApiService(retrofit));
  }
}
