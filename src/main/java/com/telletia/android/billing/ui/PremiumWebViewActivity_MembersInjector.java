/*
 * Static setters that members injection uses to fill PremiumWebViewActivity's firebaseEvent,
 * alarmReceiver and viewModelFactory fields. Each writes the given object straight into its field,
 * so those fields cannot be private and stay null until the setter runs.
 */
package com.telletia.android.billing.ui;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class PremiumWebViewActivity_MembersInjector {
  public static void injectFirebaseEvent(PremiumWebViewActivity instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectAlarmReceiver(PremiumWebViewActivity instance,
      AlarmReceiver alarmReceiver) {
    instance.alarmReceiver = alarmReceiver;
  }

  public static void injectViewModelFactory(PremiumWebViewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
