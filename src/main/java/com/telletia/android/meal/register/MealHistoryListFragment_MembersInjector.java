/*
 * Sets the view model factory, router and error handler on a MealHistoryListFragment by direct
 * field assignment; the shared package lets it reach these non-private fields, and no argument,
 * null included, is checked.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.router.MealRegisterRouter;

public final class MealHistoryListFragment_MembersInjector {
  public static void injectViewModelFactory(MealHistoryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MealHistoryListFragment instance, MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(MealHistoryListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
