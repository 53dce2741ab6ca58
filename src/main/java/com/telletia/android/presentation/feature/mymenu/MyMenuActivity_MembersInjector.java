package com.telletia.android.presentation.feature.mymenu;

/**
 * Assigns the field directly, so router must stay non-private in MyMenuActivity.
 */
public final class MyMenuActivity_MembersInjector {
  /**
   * Injects the given router into the field {@link MyMenuActivity#router}.
   */
  public static void injectRouter(MyMenuActivity instance, ManageMyMenuRouter router) {
    instance.router = router;
  }
}
