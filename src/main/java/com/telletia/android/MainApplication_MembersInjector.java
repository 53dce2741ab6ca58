/*
 * Static setters assign each dependency straight into MainApplication's package-visible @Inject
 * fields, and they must run before onCreate uses remoteConfigRepository, firebaseEvent or
 * alarmReceiver, since those fields stay null until then.
 */
package com.telletia.android;

import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class MainApplication_MembersInjector {
  public static void injectRemoteConfigRepository(MainApplication instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectFirebaseEvent(MainApplication instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectAlarmReceiver(MainApplication instance, AlarmReceiver alarmReceiver) {
    instance.alarmReceiver = alarmReceiver;
  }
}
