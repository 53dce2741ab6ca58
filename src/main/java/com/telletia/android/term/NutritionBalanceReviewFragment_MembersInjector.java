/*
 * Static setters that write the error handler, router and view model factory into a
 * NutritionBalanceReviewFragment's fields. Each touches one field only, so the fragment is fully
 * set up only after all three have run, in any order.
 */
package com.telletia.android.term;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;

public final class NutritionBalanceReviewFragment_MembersInjector {
    public static void injectErrorHandler(NutritionBalanceReviewFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectRouter(NutritionBalanceReviewFragment instance, NutritionBalanceReviewRouter router) {
        instance.router = router;
    }

    public static void injectViewModelFactory(NutritionBalanceReviewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
