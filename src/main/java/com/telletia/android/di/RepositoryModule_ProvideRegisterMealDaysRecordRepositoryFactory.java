/*
 * Supplies a RegisterMealDaysRecordRepository backed by a RegisteredMealDaysPreferenceDataStore.
 * The constructor stores the data store's provider, and get() resolves it. The static
 * provideRegisterMealDaysRecordRepository then passes the data store to RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore;
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegisterMealDaysRecordRepositoryFactory implements Factory<RegisterMealDaysRecordRepository> {
  /**
   * The data store's provider is the repository's only input.
   */
  private final Provider<RegisteredMealDaysPreferenceDataStore> registeredMealDaysPreferenceDataStoreProvider;

  public RepositoryModule_ProvideRegisterMealDaysRecordRepositoryFactory(
      Provider<RegisteredMealDaysPreferenceDataStore> registeredMealDaysPreferenceDataStoreProvider) {
    this.registeredMealDaysPreferenceDataStoreProvider = registeredMealDaysPreferenceDataStoreProvider;
  }

  @Override
  public RegisterMealDaysRecordRepository get() {
    // Each call resolves the provider and asks the module again; this class caches no repository.
    return provideRegisterMealDaysRecordRepository(registeredMealDaysPreferenceDataStoreProvider.get());
  }

  public static RepositoryModule_ProvideRegisterMealDaysRecordRepositoryFactory create(
      Provider<RegisteredMealDaysPreferenceDataStore> registeredMealDaysPreferenceDataStoreProvider) {
    return new RepositoryModule_ProvideRegisterMealDaysRecordRepositoryFactory(registeredMealDaysPreferenceDataStoreProvider);
  }

  /**
   * Receives the resolved data store itself, typed RegisteredMealDaysPreferenceDataStore, not a
   * Provider, so no further get() is needed here.
   */
  public static RegisterMealDaysRecordRepository provideRegisterMealDaysRecordRepository(
      RegisteredMealDaysPreferenceDataStore dbProvider) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRegisterMealDaysRecordRepository(dbProvider));
  }
}
