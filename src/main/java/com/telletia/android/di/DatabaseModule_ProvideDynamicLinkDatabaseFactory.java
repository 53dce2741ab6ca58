/*
 * Supplies a DynamicLinkDatabase to the Dagger graph by passing a Context from contextProvider to
 * DatabaseModule. get() routes through the static provideDynamicLinkDatabase, so both paths share
 * the same null check.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.data.db.DynamicLinkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDynamicLinkDatabaseFactory implements Factory<DynamicLinkDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDynamicLinkDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideDynamicLinkDatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDynamicLinkDatabaseFactory(module, contextProvider);
  }

  public static DynamicLinkDatabase provideDynamicLinkDatabase(DatabaseModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicLinkDatabase(context));
  }

  @Override
  public DynamicLinkDatabase get() {
    // No result is kept, so each get() asks the module again.
    return provideDynamicLinkDatabase(module, contextProvider.get());
  }
}
