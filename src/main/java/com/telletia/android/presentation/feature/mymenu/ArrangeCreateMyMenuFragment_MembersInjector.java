/*
 * Assigns a ViewModelProvider.Factory, a ManageMyMenuRouter and an ErrorHandler to the fields of
 * ArrangeCreateMyMenuFragment. This fragment gets no FirebaseEvent.
 */
package com.telletia.android.presentation.feature.mymenu;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;

public final class ArrangeCreateMyMenuFragment_MembersInjector {
  public static void injectViewModelFactory(ArrangeCreateMyMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * ManageMyMenuRouter lives in this package, so it needs no import.
   */
  public static void injectRouter(ArrangeCreateMyMenuFragment instance, ManageMyMenuRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(ArrangeCreateMyMenuFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
