/*
 * Lets Dagger obtain an AlarmReceiverExt that AppModule builds from an ImageRepository. create
 * wraps the repository provider, and get() resolves it and hands it to the static
 * provideAlarmReceiverExt, which calls the module object.
 */
package com.telletia.android.di;

import com.telletia.android.infra.repository.ImageRepository;
import com.telletia.android.presentation.feature.service.AlarmReceiverExt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AlarmReceiverExt from AppModule.provideAlarmReceiverExt; the dependencies are fetched from their providers on
 * every get().
 */
public final class AppModule_ProvideAlarmReceiverExtFactory implements Factory<AlarmReceiverExt> {
  private final Provider<ImageRepository> repositoryProvider;

  public AppModule_ProvideAlarmReceiverExtFactory(Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AlarmReceiverExt get() {
    return provideAlarmReceiverExt(repositoryProvider.get());
  }

  public static AppModule_ProvideAlarmReceiverExtFactory create(Provider<ImageRepository> repositoryProvider) {
    return new AppModule_ProvideAlarmReceiverExtFactory(repositoryProvider);
  }

  public static AlarmReceiverExt provideAlarmReceiverExt(ImageRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if AppModule.provideAlarmReceiverExt
    // returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlarmReceiverExt(repository));
  }
}
