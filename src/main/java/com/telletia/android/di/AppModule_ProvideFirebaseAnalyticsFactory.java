/*
 * Supplies a FirebaseAnalytics instance for Dagger by handing a Context to
 * AppModule.provideFirebaseAnalytics.
 */
package com.telletia.android.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from AppModule.provideFirebaseAnalytics; the dependencies are fetched from their providers on
 * every get().
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is taken from its provider on every call and this factory keeps no instance. Any
    // reuse of one FirebaseAnalytics object must therefore come from scoping around the factory or
    // from the module method itself.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
