/*
 * Supplies a ThemeDatabase to the Dagger graph by passing a Context from contextProvider to
 * DatabaseModule.provideThemeDatabase.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.challenge.data.db.ThemeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideThemeDatabaseFactory implements Factory<ThemeDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideThemeDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideThemeDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideThemeDatabaseFactory(module, contextProvider);
  }

  public static ThemeDatabase provideThemeDatabase(DatabaseModule instance, Context context) {
    // Rejects a null module result with a NullPointerException, so consumers can rely on a
    // non-null ThemeDatabase.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeDatabase(context));
  }

  @Override
  public ThemeDatabase get() {
    // contextProvider.get() runs before the module call on every request; the factory keeps no
    // instance of its own.
    return provideThemeDatabase(module, contextProvider.get());
  }
}
