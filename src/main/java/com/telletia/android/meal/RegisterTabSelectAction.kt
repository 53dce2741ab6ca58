/*
 * Callback that takes a RegisterTab and routes, through the fragment's router, to the
 * meal-register activity opened on that tab.
 */
package com.telletia.android.meal

import com.telletia.android.presentation.feature.meal.RegisterTab

class RegisterTabSelectAction(
    private val fragment : MealFragment
) : (RegisterTab) -> Unit {
    override operator fun invoke(tab: RegisterTab) {
        fragment.router
            .routeToMealRegisterActivity(
                fragment.requireActivity(), tab
            )
    }
}
