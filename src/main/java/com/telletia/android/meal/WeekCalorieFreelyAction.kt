/*
 * Logs a tap and opens the web view described by a WeekCalorieFreely value through the fragment's
 * web-view router.
 */
package com.telletia.android.meal

import com.telletia.android.domain.model.WeekCalorieFreely
import unnamed.handleWebViewOpen

class WeekCalorieFreelyAction(
    private val weekCalorieFreely : WeekCalorieFreely? ,
    private val fragment : MealFragment
): () -> Unit {
    override operator fun invoke() {
        // Does nothing, not even logging, when the value or its webViewType is null.
        weekCalorieFreely ?: return
        weekCalorieFreely.webViewType ?: return
        fragment.firebaseEvent.sendEventButtonTap(
            "meal_week_calorie_freely")
        // needAuth is an Int, and only the value 1 requests authentication.
        handleWebViewOpen(
            fragment.requireActivity(), fragment.openWebViewOpenHandlerRouter,
            weekCalorieFreely.webViewType,
            weekCalorieFreely.needAuth == 1,
            weekCalorieFreely.webViewUrl, null, null
        )
    }
}
