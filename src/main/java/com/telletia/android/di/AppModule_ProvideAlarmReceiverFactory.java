/*
 * Lets Dagger obtain an AlarmReceiver from AppModule's provider method, which takes no arguments.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.service.AlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AlarmReceiver from AppModule.provideAlarmReceiver; the dependencies are fetched from their providers on
 * every get().
 */
public final class AppModule_ProvideAlarmReceiverFactory implements Factory<AlarmReceiver> {
  @Override
  public AlarmReceiver get() {
    // Each get() calls AppModule.provideAlarmReceiver again, so sharing one factory does not mean
    // sharing one receiver.
    return provideAlarmReceiver();
  }

  /**
   * Every create() returns the same factory, which InstanceHolder builds when that holder class is
   * first loaded.
   */
  public static AppModule_ProvideAlarmReceiverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlarmReceiver provideAlarmReceiver() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlarmReceiver());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAlarmReceiverFactory INSTANCE = new AppModule_ProvideAlarmReceiverFactory();
  }
}
