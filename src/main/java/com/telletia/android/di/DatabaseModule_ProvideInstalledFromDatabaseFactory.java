/*
 * Supplies an InstalledFromDatabase to the Dagger graph. get() takes a Context from
 * contextProvider and hands it, with the stored DatabaseModule, to the static
 * provideInstalledFromDatabase, which can also be called directly.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.data.db.InstalledFromDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInstalledFromDatabaseFactory implements Factory<InstalledFromDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideInstalledFromDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideInstalledFromDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideInstalledFromDatabaseFactory(module, contextProvider);
  }

  public static InstalledFromDatabase provideInstalledFromDatabase(DatabaseModule instance,
      Context context) {
    // A null from the module method fails right here with a NullPointerException rather than later
    // where the value is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInstalledFromDatabase(context));
  }

  @Override
  public InstalledFromDatabase get() {
    // Nothing is cached in this factory, so every call reaches the module method again.
    return provideInstalledFromDatabase(module, contextProvider.get());
  }
}
