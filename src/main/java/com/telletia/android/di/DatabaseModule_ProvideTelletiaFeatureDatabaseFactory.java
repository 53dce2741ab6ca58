/*
 * Connects DatabaseModule's TelletiaFeatureDatabase method to the Dagger graph. create() stores
 * the module and a Context provider, and get() resolves the Context and delegates to the static
 * provideTelletiaFeatureDatabase.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.data.db.TelletiaFeatureDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TelletiaFeatureDatabase from DatabaseModule with a Context from contextProvider.
 * Nothing is cached here, so each get() calls the module method again.
 */
public final class DatabaseModule_ProvideTelletiaFeatureDatabaseFactory implements Factory<TelletiaFeatureDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Neither constructor argument is checked here, so a null module or provider surfaces as a
   * NullPointerException on the first get().
   */
  public DatabaseModule_ProvideTelletiaFeatureDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideTelletiaFeatureDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideTelletiaFeatureDatabaseFactory(module, contextProvider);
  }

  public static TelletiaFeatureDatabase provideTelletiaFeatureDatabase(DatabaseModule instance,
      Context context) {
    // The same null check applies whether this method is reached through get() or called directly,
    // so a null from the module never passes out of this class.
    return Preconditions.checkNotNullFromProvides(instance.provideTelletiaFeatureDatabase(context));
  }

  @Override
  public TelletiaFeatureDatabase get() {
    return provideTelletiaFeatureDatabase(module, contextProvider.get());
  }
}
