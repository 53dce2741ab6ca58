/*
 * Supplies a UserJwtDatabase to the Dagger graph. get() fetches a Context from contextProvider and
 * passes it, with the stored DatabaseModule, to the static provide method.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.challenge.data.db.UserJwtDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserJwtDatabaseFactory implements Factory<UserJwtDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideUserJwtDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideUserJwtDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideUserJwtDatabaseFactory(module, contextProvider);
  }

  public static UserJwtDatabase provideUserJwtDatabase(DatabaseModule instance, Context context) {
    // A null from the module is turned into a NullPointerException here rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserJwtDatabase(context));
  }

  @Override
  public UserJwtDatabase get() {
    // Nothing is cached, so each call asks the module again.
    return provideUserJwtDatabase(module, contextProvider.get());
  }
}
