/*
 * Static setters that put four dependencies straight into a MenuGroupDetailCompositionFragment: a
 * ViewModelProvider.Factory, a MealRegisterRouter, an ErrorHandler and a FirebaseEvent. Each one
 * only assigns a field. Any field whose setter is never called stays null, so the fragment needs
 * all four set before it uses them.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;

public final class MenuGroupDetailCompositionFragment_MembersInjector {
  /**
   * There is no null check, so passing null clears whatever the field held before.
   */
  public static void injectViewModelFactory(MenuGroupDetailCompositionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MenuGroupDetailCompositionFragment instance,
      MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(MenuGroupDetailCompositionFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFirebaseEvent(MenuGroupDetailCompositionFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
