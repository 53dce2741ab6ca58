package com.telletia.android.presentation.feature.search;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.util.ErrorHandler;

/**
 * Each method sets one field directly and reads no other field, so the calls may run in any order.
 * All three fields must stay visible to this package.
 */
public final class IngredientSearchFragment_MembersInjector {
  /**
   * Injects the given instance into the field {@link IngredientSearchFragment#errorHandler}.
  */
  public static void injectErrorHandler(IngredientSearchFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Injects the given instance into the field {@link IngredientSearchFragment#viewModelFactory}.
  */
  public static void injectViewModelFactory(IngredientSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given instance into the field {@link IngredientSearchFragment#router}.
  */
  public static void injectRouter(IngredientSearchFragment instance, ManageMyMenuRouter router) {
    instance.router = router;
  }
}
