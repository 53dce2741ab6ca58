/*
 * Supplies an AnthropometricRepository by fetching an AnthropometricApiService from its provider
 * and passing it to provideAnthropometricRepository on the static RepositoryModule.INSTANCE.
 * Unlike the NetworkModule factories, this factory holds no module object and none is passed in;
 * its only state is the API service provider.
 */
package com.telletia.android.di;

import com.telletia.android.anthropometric.data.api.AnthropometricApiService;
import com.telletia.android.anthropometric.data.repository.AnthropometricRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAnthropometricRepositoryFactory implements Factory<AnthropometricRepository> {
  private final Provider<AnthropometricApiService> anthropometricApiServiceProvider;

  public RepositoryModule_ProvideAnthropometricRepositoryFactory(
      Provider<AnthropometricApiService> anthropometricApiServiceProvider) {
    this.anthropometricApiServiceProvider = anthropometricApiServiceProvider;
  }

  @Override
  public AnthropometricRepository get() {
    return provideAnthropometricRepository(anthropometricApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideAnthropometricRepositoryFactory create(
      Provider<AnthropometricApiService> anthropometricApiServiceProvider) {
    return new RepositoryModule_ProvideAnthropometricRepositoryFactory(anthropometricApiServiceProvider);
  }

  /**
   * Can be called without a factory instance because it reads RepositoryModule.INSTANCE rather
   * than a field. The module's result is null-checked, and a null throws NullPointerException.
   */
  public static AnthropometricRepository provideAnthropometricRepository(
      AnthropometricApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAnthropometricRepository(apiService));
  }
}
