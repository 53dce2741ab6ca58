/*
 * Static helpers that write dependencies straight into GoalFragment's fields, one field per
 * method, with no null check. The fields must be visible from this package, and calling a method
 * again replaces the earlier value.
 */
package com.telletia.android.goal;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.WebViewOpenHandlerRouter;

public final class GoalFragment_MembersInjector {

  public static void injectViewModelFactory(GoalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWebViewOpenHandlerRouter(GoalFragment instance,
      WebViewOpenHandlerRouter webViewOpenHandlerRouter) {
    instance.webViewOpenHandlerRouter = webViewOpenHandlerRouter;
  }

  public static void injectFirebaseEvent(GoalFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
