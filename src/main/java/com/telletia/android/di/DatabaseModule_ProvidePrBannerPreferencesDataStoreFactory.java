/*
 * Supplies a PrBannerPreferencesDataStore to the Dagger graph by passing a Context from
 * contextProvider to DatabaseModule's matching method. create() only wires up the module and
 * provider; no data store is built until get() runs.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.db.PrBannerPreferencesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePrBannerPreferencesDataStoreFactory implements Factory<PrBannerPreferencesDataStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both arguments are kept as given and neither is checked for null, so a null here fails only
   * when get() runs.
   */
  public DatabaseModule_ProvidePrBannerPreferencesDataStoreFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvidePrBannerPreferencesDataStoreFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidePrBannerPreferencesDataStoreFactory(module, contextProvider);
  }

  public static PrBannerPreferencesDataStore providePrBannerPreferencesDataStore(DatabaseModule instance,
      Context context) {
    // Turns a null result from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrBannerPreferencesDataStore(context));
  }

  @Override
  public PrBannerPreferencesDataStore get() {
    return providePrBannerPreferencesDataStore(module, contextProvider.get());
  }
}
