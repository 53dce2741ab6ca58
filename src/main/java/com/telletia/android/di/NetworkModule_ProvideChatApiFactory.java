/*
 * Supplies the chat API service by asking a NetworkModule instance to build it from a Retrofit.
 * The AppModule factories call a module object, but this one needs a module instance passed to
 * create. The static provideChatApi takes that instance explicitly, so it can be called without a
 * factory.
 */
package com.telletia.android.di;

import com.telletia.android.chat.data.api.ChatApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChatApiService from NetworkModule.provideChatApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideChatApiFactory implements Factory<ChatApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChatApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiService get() {
    return provideChatApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideChatApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatApiService provideChatApi(NetworkModule instance, Retrofit retrofit) {
    // A null from NetworkModule.provideChatApi becomes a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatApi(retrofit));
  }
}
