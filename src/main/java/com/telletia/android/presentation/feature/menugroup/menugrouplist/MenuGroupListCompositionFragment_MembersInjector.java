/*
 * Field setters for MenuGroupListCompositionFragment that assign a ViewModelProvider.Factory, a
 * MealRegisterRouter, an ErrorHandler and a FirebaseEvent to its fields. This is the same set of
 * four that the menu group detail fragment receives. The setters can be called in any order, but
 * all four must run before the fragment reads the fields.
 */
package com.telletia.android.presentation.feature.menugroup.menugrouplist;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;

public final class MenuGroupListCompositionFragment_MembersInjector {
  /**
   * Plain assignment, so a later call replaces the earlier factory.
   */
  public static void injectViewModelFactory(MenuGroupListCompositionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MenuGroupListCompositionFragment instance,
      MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(MenuGroupListCompositionFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFirebaseEvent(MenuGroupListCompositionFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
