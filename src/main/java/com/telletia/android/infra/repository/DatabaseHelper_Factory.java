/*
 * create wraps a Context provider for the Dagger graph, and newInstance builds a DatabaseHelper
 * straight from a Context with no provider. The factory keeps no instance of its own, so any
 * sharing of one helper must come from whoever holds the factory.
 */
package com.telletia.android.infra.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DatabaseHelper on every get(), from the context its provider gives.
 */
public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final Provider<Context> contextProvider;

  public DatabaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<Context> contextProvider) {
    return new DatabaseHelper_Factory(contextProvider);
  }

  public static DatabaseHelper newInstance(Context context) {
    return new DatabaseHelper(context);
  }
}
