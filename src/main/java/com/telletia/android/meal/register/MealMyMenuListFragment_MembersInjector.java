/*
 * Static setters that copy dependencies into package-visible fields of a MealMyMenuListFragment
 * instance, one method per field. Each method only assigns, with no null check and no reads of
 * other fields, so the calls can run in any order; a field keeps its earlier value until its own
 * setter runs.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;

public final class MealMyMenuListFragment_MembersInjector {
  public static void injectViewModelFactory(MealMyMenuListFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectErrorHandler(MealMyMenuListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRouter(MealMyMenuListFragment instance, MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectFirebaseEvent(MealMyMenuListFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
