/*
 * Assembles a DebugMenuRouter from three dependencies: a RemoteConfigRepository, a
 * DebugMenuValuesRepository and a FirebaseEvent. get() resolves each provider, passes the three
 * values in that order to RouterModule.INSTANCE.provideDebugMenuRouter, and runs the result
 * through Dagger's null check. The providers are read only inside get(), so building this factory
 * constructs none of its dependencies.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.DebugMenuRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterModule_ProvideDebugMenuRouterFactory implements Factory<DebugMenuRouter> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public RouterModule_ProvideDebugMenuRouterFactory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public DebugMenuRouter get() {
    // The three providers are resolved left to right on every call. If one of them throws, the
    // later ones are never read and no router is built.
    return provideDebugMenuRouter(remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get(), firebaseEventProvider.get());
  }

  public static RouterModule_ProvideDebugMenuRouterFactory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new RouterModule_ProvideDebugMenuRouterFactory(remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider, firebaseEventProvider);
  }

  public static DebugMenuRouter provideDebugMenuRouter(
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository, FirebaseEvent firebaseEvent) {
    // Throws if the module returns null, so a DebugMenuRouter obtained here is never null.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideDebugMenuRouter(remoteConfigRepository, debugMenuValuesRepository, firebaseEvent));
  }
}
