/*
 * Sets the view model factory, router and error handler on an EditableMealMenuDetailFragment by
 * plain field assignment; the class shares the fragment's package, so those fields are not
 * private, and each method stores its argument, null included, without a check.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.router.MealRegisterRouter;

public final class EditableMealMenuDetailFragment_MembersInjector {
  public static void injectViewModelFactory(EditableMealMenuDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(EditableMealMenuDetailFragment instance,
      MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(EditableMealMenuDetailFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
