/*
 * Supplies the infra LogRepository from a LogApiService. get() resolves the stored provider and
 * passes the service through the static provideLogRepository to RepositoryModule.INSTANCE, which
 * builds the repository.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.LogApiService;
import com.telletia.android.infra.repository.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final Provider<LogApiService> logApiServiceProvider;

  public RepositoryModule_ProvideLogRepositoryFactory(
      Provider<LogApiService> logApiServiceProvider) {
    this.logApiServiceProvider = logApiServiceProvider;
  }

  @Override
  public LogRepository get() {
    // No caching happens here; every call goes to the provider and the module again.
    return provideLogRepository(logApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideLogRepositoryFactory create(
      Provider<LogApiService> logApiServiceProvider) {
    return new RepositoryModule_ProvideLogRepositoryFactory(logApiServiceProvider);
  }

  public static LogRepository provideLogRepository(LogApiService logApiService) {
    // A null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLogRepository(logApiService));
  }
}
