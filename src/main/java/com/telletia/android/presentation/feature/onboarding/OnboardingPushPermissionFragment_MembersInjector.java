package com.telletia.android.presentation.feature.onboarding;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

/**
 * Writes the field after the fragment is constructed, so firebaseEvent must stay visible within
 * this package.
 */
public final class OnboardingPushPermissionFragment_MembersInjector {
  /**
   * Injects the given instance into the field {@link OnboardingPushPermissionFragment#firebaseEvent}.
  */
  public static void injectFirebaseEvent(OnboardingPushPermissionFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
