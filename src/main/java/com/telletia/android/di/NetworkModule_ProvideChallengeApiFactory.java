/*
 * Supplies a ChallengeApiService to the Dagger graph by handing Retrofit from retrofitProvider to
 * NetworkModule.provideChallengeApi.
 */
package com.telletia.android.di;

import com.telletia.android.challenge.data.api.ChallengeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChallengeApiFactory implements Factory<ChallengeApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Arguments are stored unchecked, so a null module or provider shows up as a
   * NullPointerException only when get() runs.
   */
  public NetworkModule_ProvideChallengeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideChallengeApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChallengeApiFactory(module, retrofitProvider);
  }

  public static ChallengeApiService provideChallengeApi(NetworkModule instance, Retrofit retrofit) {
    // Rejects a null module result, so consumers always get a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideChallengeApi(retrofit));
  }

  @Override
  public ChallengeApiService get() {
    // Each call requests Retrofit and the service again, because nothing is cached here.
    return provideChallengeApi(module, retrofitProvider.get());
  }
}
