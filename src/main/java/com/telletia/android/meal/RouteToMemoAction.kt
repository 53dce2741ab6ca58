/*
 * Suspending action, not a function type, so it must be called from a coroutine. It routes to the
 * memo screen for the response's date with a fixed "30" argument.
 */
package com.telletia.android.meal

import com.telletia.android.infra.api.response.meal.MyPageIndexResponse

class RouteToMemoAction(
    private val fragment : MealFragment,
    private val myPageIndexResponse: MyPageIndexResponse
) {
    suspend operator fun invoke() {
        fragment.router.routeToMemo(
            fragment.billingRepository,
            fragment,
            myPageIndexResponse.dateYyyyMmDd,
            "30"
        )
    }
}
