/*
 * Supplies a RemoteConfigRepository to the Dagger graph by passing an Android Context into
 * RepositoryModule.INSTANCE.provideRemoteConfigRepository. The context is taken from its provider
 * only when get() runs. Each get() call asks the module again and rejects a null result.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  /**
   * Kept as a provider so the Context is looked up on each get() call rather than when the factory
   * is built.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideRemoteConfigRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideRemoteConfigRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideRemoteConfigRepositoryFactory(contextProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRemoteConfigRepository(context));
  }
}
