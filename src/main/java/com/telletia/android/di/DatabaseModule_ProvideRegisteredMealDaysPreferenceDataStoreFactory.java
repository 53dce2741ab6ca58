/*
 * Supplies a RegisteredMealDaysPreferenceDataStore to the Dagger graph. The factory stores a
 * DatabaseModule and a Context provider. get() reads the Context on demand and sends both to the
 * static provide method, which calls the module and rejects a null result.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRegisteredMealDaysPreferenceDataStoreFactory implements Factory<RegisteredMealDaysPreferenceDataStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRegisteredMealDaysPreferenceDataStoreFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideRegisteredMealDaysPreferenceDataStoreFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRegisteredMealDaysPreferenceDataStoreFactory(module, contextProvider);
  }

  /**
   * Callers that already have the module and a Context can use this without a factory instance.
   */
  public static RegisteredMealDaysPreferenceDataStore provideRegisteredMealDaysPreferenceDataStore(
      DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisteredMealDaysPreferenceDataStore(context));
  }

  @Override
  public RegisteredMealDaysPreferenceDataStore get() {
    // Every get() does a fresh Context lookup and module call; this class holds no result between
    // calls.
    return provideRegisteredMealDaysPreferenceDataStore(module, contextProvider.get());
  }
}
