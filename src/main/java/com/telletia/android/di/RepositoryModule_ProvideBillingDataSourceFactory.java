/*
 * Supplies a BillingDataSource built from an Android Context. get() reads the Context from
 * contextProvider each time and passes it to RepositoryModule.INSTANCE.provideBillingDataSource;
 * if that returns null, the lookup throws NullPointerException.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.billing.data.datasource.BillingDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBillingDataSourceFactory implements Factory<BillingDataSource> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideBillingDataSourceFactory(Provider<Context> contextProvider) {
    // Only the provider is stored, not a Context, so the binding behind contextProvider decides
    // which Context arrives at each get().
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingDataSource get() {
    return provideBillingDataSource(contextProvider.get());
  }

  public static RepositoryModule_ProvideBillingDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideBillingDataSourceFactory(contextProvider);
  }

  public static BillingDataSource provideBillingDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBillingDataSource(context));
  }
}
