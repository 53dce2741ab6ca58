/*
 * Fetches the foodstuff of a restaurant menu or a self menu, then converts the repository's result
 * with toDeferred on the injected coroutine scope.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.helpers.toDeferred
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffResponse
import com.telletia.android.infra.repository.MealDataRepository

import kotlinx.coroutines.CoroutineScope

class FetchMenuFoodstuffUseCase(
    private val mealDataRepository: MealDataRepository,
    private val coroutineScope: CoroutineScope
) {

    suspend operator fun invoke(restaurantMenuId: String?, selfMenuId: String?): HistoryFoodStuffResponse {
        // At least one id is needed; if both are null, the exception is thrown before any
        // repository call.
        if (restaurantMenuId == null && selfMenuId == null) {
            throw FetchMenuFoodstuffUseCaseException()
        }
        val resp = mealDataRepository.fetchMenuFoodstuff(restaurantMenuId, selfMenuId)
        return resp.toDeferred(coroutineScope)
    }

}
