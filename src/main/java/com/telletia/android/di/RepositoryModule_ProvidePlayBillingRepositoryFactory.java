/*
 * Builds a PlayBillingRepository from a BillingDataSource and a BillingApiService. The constructor
 * stores one provider for each, and get() resolves the data source first and the API service
 * second. The static providePlayBillingRepository then passes both to RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.billing.data.datasource.BillingDataSource;
import com.telletia.android.billing.data.repository.PlayBillingRepository;
import com.telletia.android.infra.api.BillingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePlayBillingRepositoryFactory implements Factory<PlayBillingRepository> {
  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<BillingApiService> billingApiServiceProvider;

  public RepositoryModule_ProvidePlayBillingRepositoryFactory(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<BillingApiService> billingApiServiceProvider) {
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.billingApiServiceProvider = billingApiServiceProvider;
  }

  @Override
  public PlayBillingRepository get() {
    // Argument order follows the module method's parameters; since the types differ, swapping them
    // would not compile. Nothing is cached, so each call reaches both providers and the module.
    return providePlayBillingRepository(billingDataSourceProvider.get(), billingApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePlayBillingRepositoryFactory create(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<BillingApiService> billingApiServiceProvider) {
    return new RepositoryModule_ProvidePlayBillingRepositoryFactory(billingDataSourceProvider, billingApiServiceProvider);
  }

  public static PlayBillingRepository providePlayBillingRepository(
      BillingDataSource billingDataSource, BillingApiService billingApiService) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlayBillingRepository(billingDataSource, billingApiService));
  }
}
