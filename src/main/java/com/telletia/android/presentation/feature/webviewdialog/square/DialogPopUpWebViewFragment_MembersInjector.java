/*
 * Writes a FirebaseEvent into a DialogPopUpWebViewFragment's field, replacing any value already
 * there, with no null check.
 */
package com.telletia.android.presentation.feature.webviewdialog.square;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class DialogPopUpWebViewFragment_MembersInjector {
  public static void injectFirebaseEvent(DialogPopUpWebViewFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
