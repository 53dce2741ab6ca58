/*
 * Adapts NetworkModule.provideMultiChatApi to a Dagger Factory producing a ChatMulApiService:
 * get() fetches a Retrofit from the provider and passes it, with the held module, to the static
 * provideMultiChatApi, which rejects a null result.
 */
package com.telletia.android.di;

import com.telletia.android.chat.data.api.ChatMulApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChatMulApiService from NetworkModule.provideMultiChatApi. The module is kept for the factory's lifetime, and
 * the Retrofit is fetched from its provider on every get().
 */
public final class NetworkModule_ProvideMultiChatApiFactory implements Factory<ChatMulApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMultiChatApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatMulApiService get() {
    // No caching: each call invokes the module again, using whichever Retrofit the injected
    // provider returns at that moment.
    return provideMultiChatApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMultiChatApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMultiChatApiFactory(module, retrofitProvider);
  }

  public static ChatMulApiService provideMultiChatApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiChatApi(retrofit));
  }
}
