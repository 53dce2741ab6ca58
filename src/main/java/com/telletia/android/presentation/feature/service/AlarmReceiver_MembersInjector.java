package com.telletia.android.presentation.feature.service;

/**
 * AlarmReceiver.onReceive reads ext, so injection must precede it.
 */
public final class AlarmReceiver_MembersInjector {
  /**
   * Injects the given instance into the field {@link AlarmReceiver#ext}.
   */
  public static void injectExt(AlarmReceiver instance, AlarmReceiverExt ext) {
    instance.ext = ext;
  }
}
