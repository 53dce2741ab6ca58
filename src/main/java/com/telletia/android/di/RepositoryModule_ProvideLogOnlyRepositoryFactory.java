/*
 * Turns a LogOnlyApiService into a log-package LogRepository. The constructor stores the service's
 * provider, and get() resolves it and passes the service to the static provideLogOnlyRepository,
 * which asks RepositoryModule.INSTANCE for the repository.
 */
package com.telletia.android.di;

import com.telletia.android.log.data.api.LogOnlyApiService;
import com.telletia.android.log.data.repository.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the LogRepository from com.telletia.android.log.data.repository. That is a different
 * type from the infra LogRepository built by RepositoryModule_ProvideLogRepositoryFactory, so
 * check the import before swapping them.
 */
public final class RepositoryModule_ProvideLogOnlyRepositoryFactory implements Factory<LogRepository> {
  private final Provider<LogOnlyApiService> logOnlyApiServiceProvider;

  public RepositoryModule_ProvideLogOnlyRepositoryFactory(
      Provider<LogOnlyApiService> logOnlyApiServiceProvider) {
    // Storing the provider instead of a service defers obtaining the API service until the first
    // get().
    this.logOnlyApiServiceProvider = logOnlyApiServiceProvider;
  }

  @Override
  public LogRepository get() {
    // Each call resolves the provider again and asks the module for a repository anew; this class
    // keeps no result.
    return provideLogOnlyRepository(logOnlyApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideLogOnlyRepositoryFactory create(
      Provider<LogOnlyApiService> logOnlyApiServiceProvider) {
    return new RepositoryModule_ProvideLogOnlyRepositoryFactory(logOnlyApiServiceProvider);
  }

  public static LogRepository provideLogOnlyRepository(LogOnlyApiService logOnlyApiService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // cannot hand out null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLogOnlyRepository(logOnlyApiService));
  }
}
