/*
 * Turns a BillingApiService into a TelletiaBillingRepository on demand. get() resolves the API
 * service, then the static provideBillingRepository forwards it to the module and rejects a null
 * result with NullPointerException.
 */
package com.telletia.android.di;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.infra.api.BillingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TelletiaBillingRepository from BillingApiService through the static
 * RepositoryModule.INSTANCE.
 */
public final class RepositoryModule_ProvideBillingRepositoryFactory implements Factory<TelletiaBillingRepository> {
  /**
   * The service is held behind a Provider, so it is looked up at each get() rather than when the
   * factory is created.
   */
  private final Provider<BillingApiService> billingApiServiceProvider;

  public RepositoryModule_ProvideBillingRepositoryFactory(
      Provider<BillingApiService> billingApiServiceProvider) {
    this.billingApiServiceProvider = billingApiServiceProvider;
  }

  @Override
  public TelletiaBillingRepository get() {
    // The API service is resolved before the module runs, so a failure in its provider stops the
    // call before any repository is built.
    return provideBillingRepository(billingApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideBillingRepositoryFactory create(
      Provider<BillingApiService> billingApiServiceProvider) {
    return new RepositoryModule_ProvideBillingRepositoryFactory(billingApiServiceProvider);
  }

  public static TelletiaBillingRepository provideBillingRepository(
      BillingApiService billingApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBillingRepository(billingApiService));
  }
}
