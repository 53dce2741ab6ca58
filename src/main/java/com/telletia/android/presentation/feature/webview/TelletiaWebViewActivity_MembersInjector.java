/*
 * Fills the dependency fields of an existing TelletiaWebViewActivity from outside the class, with
 * one static method for each field. The caller supplies both the activity and every dependency,
 * and nothing here creates either of them. A field whose setter is never called keeps whatever
 * value the activity already gave it.
 */
package com.telletia.android.presentation.feature.webview;

import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

/**
 * Static setters that write TelletiaWebViewActivity's fields directly, so those fields must stay
 * non-private and non-final. No argument is checked, and a null is stored as given. Each setter
 * touches one field, so call order does not matter.
 */
public final class TelletiaWebViewActivity_MembersInjector {
  /**
   * Overwrites any router already stored; calling it again replaces the reference and does nothing
   * with the old object.
   */
  public static void injectTelletiaWebViewRouter(TelletiaWebViewActivity instance,
      TelletiaWebViewRouter telletiaWebViewRouter) {
    instance.telletiaWebViewRouter = telletiaWebViewRouter;
  }

  public static void injectAppMenuInfoRepository(TelletiaWebViewActivity instance,
      AppMenuInfoRepository appMenuInfoRepository) {
    instance.appMenuInfoRepository = appMenuInfoRepository;
  }

  public static void injectTelletiaRepository(TelletiaWebViewActivity instance,
      TelletiaRepository telletiaRepository) {
    instance.telletiaRepository = telletiaRepository;
  }

  public static void injectInitResumeRepository(TelletiaWebViewActivity instance,
      InitResumeRepository initResumeRepository) {
    instance.initResumeRepository = initResumeRepository;
  }

  public static void injectLegacyFeature(TelletiaWebViewActivity instance,
      LegacyFeature legacyFeature) {
    instance.legacyFeature = legacyFeature;
  }

  public static void injectAlarmReceiver(TelletiaWebViewActivity instance,
      AlarmReceiver alarmReceiver) {
    instance.alarmReceiver = alarmReceiver;
  }

  public static void injectFirebaseEvent(TelletiaWebViewActivity instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
