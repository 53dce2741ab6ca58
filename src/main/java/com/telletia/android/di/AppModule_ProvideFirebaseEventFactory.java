/*
 * Builds a FirebaseEvent for Dagger from a Context, a FirebaseAnalytics, a RemoteConfigRepository
 * and a DebugMenuValuesRepository, all handed to AppModule.provideFirebaseEvent. Only providers
 * are stored, so no dependency is built until get() runs. Each get() resolves all four again and
 * delegates to the static provideFirebaseEvent, which rejects a null result with a
 * NullPointerException.
 */
package com.telletia.android.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseEvent from AppModule.provideFirebaseEvent; the dependencies are fetched from their providers on
 * every get().
 */
public final class AppModule_ProvideFirebaseEventFactory implements Factory<FirebaseEvent> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public AppModule_ProvideFirebaseEventFactory(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public FirebaseEvent get() {
    // Resolved left to right: context, analytics, remote config repository, then debug menu values
    // repository. If a provider throws, the ones after it are never asked, and no FirebaseEvent is
    // built.
    return provideFirebaseEvent(contextProvider.get(), firebaseAnalyticsProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static AppModule_ProvideFirebaseEventFactory create(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new AppModule_ProvideFirebaseEventFactory(contextProvider, firebaseAnalyticsProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Usable directly when all four dependencies already exist, for example outside a component. The
   * parameters follow the constructor's provider order.
   */
  public static FirebaseEvent provideFirebaseEvent(Context context, FirebaseAnalytics firebaseAnalytics, RemoteConfigRepository remoteConfigRepository, DebugMenuValuesRepository debugMenuValuesRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseEvent(context, firebaseAnalytics, remoteConfigRepository, debugMenuValuesRepository));
  }
}
