/*
 * Static helpers that assign a MainRouter, a FirebaseEvent, an ErrorHandler and a
 * ViewModelProvider.Factory directly into the fields of a given MemoFragment. Each method sets one
 * field only, and the calls may run in any order.
 */
package com.telletia.android.presentation.feature.memo.memo;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;

public final class MemoFragment_MembersInjector {
  public static void injectRouter(MemoFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectFirebaseEvent(MemoFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectErrorHandler(MemoFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The field is written without a setter, so it must remain visible within this package.
   */
  public static void injectViewModelFactory(MemoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
