/*
 * Supplies a DebugMenuValuesRepository from an Android Context, resolving the Context at each
 * get() and passing it to RepositoryModule.INSTANCE.provideDebugMenuValuesRepository.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDebugMenuValuesRepositoryFactory implements Factory<DebugMenuValuesRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDebugMenuValuesRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugMenuValuesRepository get() {
    return provideDebugMenuValuesRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideDebugMenuValuesRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideDebugMenuValuesRepositoryFactory(contextProvider);
  }

  public static DebugMenuValuesRepository provideDebugMenuValuesRepository(Context context) {
    // checkNotNullFromProvides throws NullPointerException on null and otherwise returns the same
    // object, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDebugMenuValuesRepository(context));
  }
}
