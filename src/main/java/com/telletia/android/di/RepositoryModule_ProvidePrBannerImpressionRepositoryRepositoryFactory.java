/*
 * Supplies a PrBannerImpressionRepository backed by a PrBannerPreferencesDataStore. get() resolves
 * the stored data-store provider and passes the data store through the static
 * providePrBannerImpressionRepositoryRepository to RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.db.PrBannerPreferencesDataStore;
import com.telletia.android.infra.repository.PrBannerImpressionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePrBannerImpressionRepositoryRepositoryFactory implements Factory<PrBannerImpressionRepository> {
  /**
   * Provides the PrBannerPreferencesDataStore, the repository's only input.
   */
  private final Provider<PrBannerPreferencesDataStore> dbProvider;

  public RepositoryModule_ProvidePrBannerImpressionRepositoryRepositoryFactory(
      Provider<PrBannerPreferencesDataStore> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PrBannerImpressionRepository get() {
    // Resolved on every call, so whether repositories share one data store depends on how the
    // provider is scoped.
    return providePrBannerImpressionRepositoryRepository(dbProvider.get());
  }

  public static RepositoryModule_ProvidePrBannerImpressionRepositoryRepositoryFactory create(
      Provider<PrBannerPreferencesDataStore> dbProvider) {
    return new RepositoryModule_ProvidePrBannerImpressionRepositoryRepositoryFactory(dbProvider);
  }

  public static PrBannerImpressionRepository providePrBannerImpressionRepositoryRepository(
      PrBannerPreferencesDataStore db) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePrBannerImpressionRepositoryRepository(db));
  }
}
