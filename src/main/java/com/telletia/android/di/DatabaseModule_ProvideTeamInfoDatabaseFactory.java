/*
 * Supplies a TeamInfoDatabase to the Dagger graph by calling DatabaseModule with a Context drawn
 * from contextProvider each time get() runs.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.challenge.data.db.TeamInfoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTeamInfoDatabaseFactory implements Factory<TeamInfoDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideTeamInfoDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Only builds the factory; the database itself is not requested from the module until get()
   * runs.
   */
  public static DatabaseModule_ProvideTeamInfoDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideTeamInfoDatabaseFactory(module, contextProvider);
  }

  public static TeamInfoDatabase provideTeamInfoDatabase(DatabaseModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so injected TeamInfoDatabase
    // values are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamInfoDatabase(context));
  }

  @Override
  public TeamInfoDatabase get() {
    return provideTeamInfoDatabase(module, contextProvider.get());
  }
}
