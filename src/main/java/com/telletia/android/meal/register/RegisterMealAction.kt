/*
 * Suspending save action: with a non-empty history id it updates that history entry, passing each
 * request menu id with null replaced by an empty string. Otherwise it builds a request from the
 * fragment and registers a new meal.
 */
package com.telletia.android.meal.register

import com.telletia.android.domain.model.RequestMenuId

class RegisterMealAction(private val fragment: EditableMealMenuDetailFragment, private val historyId: String?, private val requestMenuId: RequestMenuId?): suspend () -> Unit {
    override suspend fun invoke() {
        if (!historyId.isNullOrEmpty()) {
            // update
            fragment.updateMealHistory(historyId, requestMenuId!!.general ?: "", requestMenuId.restaurant ?: "", requestMenuId.self ?: "", requestMenuId.analyzed ?: "")
        } else {
            // register
            val request = fragment.getRequestValue()
            fragment.viewModel.registerMeal(request)
        }
    }
}
