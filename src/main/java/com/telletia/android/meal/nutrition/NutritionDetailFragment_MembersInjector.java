/*
 * Writes a MainRouter and a ViewModelProvider.Factory into a NutritionDetailFragment's fields, one
 * method per field, with no checks and no required order.
 */
package com.telletia.android.meal.nutrition;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.router.MainRouter;

public final class NutritionDetailFragment_MembersInjector {
    /**
     * A null router is stored as is, and a null instance throws NullPointerException.
     */
    public static void injectRouterImpl(NutritionDetailFragment instance, MainRouter routerImpl) {
        instance.routerImpl = routerImpl;
    }

    public static void injectViewModelFactory(NutritionDetailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
