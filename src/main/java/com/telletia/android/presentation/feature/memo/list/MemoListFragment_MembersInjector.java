/*
 * Static helpers that write a MainRouter, a FirebaseEvent, an ErrorHandler and a
 * ViewModelProvider.Factory straight into the matching fields of a MemoListFragment passed in by
 * the caller. Each method sets exactly one field, and no call order between them is enforced.
 */
package com.telletia.android.presentation.feature.memo.list;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;

public final class MemoListFragment_MembersInjector {
  public static void injectRouter(MemoListFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectFirebaseEvent(MemoListFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectErrorHandler(MemoListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The assignment reaches the fragment's field directly, so that field must stay non-private for
   * this class in the same package to compile.
   */
  public static void injectViewModelFactory(MemoListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
