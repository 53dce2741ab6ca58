/*
 * Assembles an ErrorHandler for Dagger from a FirebaseEvent, a TelletiaRepository, an
 * AlarmReceiver and a LegacyFeature. The constructor only stores the four providers. get()
 * resolves them and passes them to the static provideErrorHandler, which forwards to the AppModule
 * object and turns a null result into a NullPointerException.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ErrorHandler from AppModule.provideErrorHandler; the dependencies are fetched from their providers on
 * every get().
 */
public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<TelletiaRepository> telletiaRepositoryProvider;

  private final Provider<AlarmReceiver> alarmReceiverProvider;

  private final Provider<LegacyFeature> legacyFeatureProvider;

  public AppModule_ProvideErrorHandlerFactory(Provider<FirebaseEvent> firebaseEventProvider, Provider<TelletiaRepository> telletiaRepositoryProvider, Provider<AlarmReceiver> alarmReceiverProvider, Provider<LegacyFeature> legacyFeatureProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
    this.telletiaRepositoryProvider = telletiaRepositoryProvider;
    this.alarmReceiverProvider = alarmReceiverProvider;
    this.legacyFeatureProvider = legacyFeatureProvider;
  }

  @Override
  public ErrorHandler get() {
    // The providers are called here and not in the constructor. So a dependency that fails to
    // build fails only when an ErrorHandler is requested, not when this factory is created. The
    // order is firebase event, repository, alarm receiver, legacy feature, and a throwing provider
    // stops the later ones from being asked.
    return provideErrorHandler(firebaseEventProvider.get(), telletiaRepositoryProvider.get(), alarmReceiverProvider.get(), legacyFeatureProvider.get());
  }

  public static AppModule_ProvideErrorHandlerFactory create(Provider<FirebaseEvent> firebaseEventProvider, Provider<TelletiaRepository> telletiaRepositoryProvider, Provider<AlarmReceiver> alarmReceiverProvider, Provider<LegacyFeature> legacyFeatureProvider) {
    return new AppModule_ProvideErrorHandlerFactory(firebaseEventProvider, telletiaRepositoryProvider, alarmReceiverProvider, legacyFeatureProvider);
  }

  /**
   * Callable without a factory when all four dependencies already exist. The argument order
   * matches the constructor's provider order.
   */
  public static ErrorHandler provideErrorHandler(FirebaseEvent firebaseEvent, TelletiaRepository telletiaRepository, AlarmReceiver alarmReceiver, LegacyFeature legacyFeature) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorHandler(firebaseEvent, telletiaRepository, alarmReceiver, legacyFeature));
  }
}
