/*
 * Sets the fragment's viewModelFactory and router fields from outside the fragment; each static
 * method writes one field directly, so both fields must be visible within this package.
 */
package com.telletia.android.presentation.feature.meal;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.router.MealRegisterRouter;

public final class MealMenuIngredientCompositionFragment_MembersInjector {
  public static void injectViewModelFactory(MealMenuIngredientCompositionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MealMenuIngredientCompositionFragment instance,
      MealRegisterRouter router) {
    instance.router = router;
  }
}
