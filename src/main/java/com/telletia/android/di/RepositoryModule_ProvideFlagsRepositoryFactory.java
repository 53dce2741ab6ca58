/*
 * Supplies a FlagsRepository from an Android Context and a FirebaseEvent object, both resolved
 * through providers on every get(). The Context is requested before the FirebaseEvent, and both go
 * to RepositoryModule.INSTANCE.provideFlagsRepository in that order.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFlagsRepositoryFactory implements Factory<FlagsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public RepositoryModule_ProvideFlagsRepositoryFactory(Provider<Context> contextProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.contextProvider = contextProvider;
    // The FirebaseEvent provider is only stored here; nothing is requested from it until get()
    // runs.
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public FlagsRepository get() {
    return provideFlagsRepository(contextProvider.get(), firebaseEventProvider.get());
  }

  public static RepositoryModule_ProvideFlagsRepositoryFactory create(
      Provider<Context> contextProvider, Provider<FirebaseEvent> firebaseEventProvider) {
    return new RepositoryModule_ProvideFlagsRepositoryFactory(contextProvider, firebaseEventProvider);
  }

  public static FlagsRepository provideFlagsRepository(Context context,
      FirebaseEvent firebaseEvent) {
    // A null from the module becomes NullPointerException here, so an injected FlagsRepository is
    // never null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFlagsRepository(context, firebaseEvent));
  }
}
