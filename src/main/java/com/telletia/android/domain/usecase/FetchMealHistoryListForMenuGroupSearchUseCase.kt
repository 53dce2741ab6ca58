/*
 * Runs one page of the registered-meal search used when adding to a menu group. It rewraps the
 * repository result as PagingFetchedListForMenuGroupAdd, keeping its data and total page count.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.PagingFetchedListForMenuGroupAdd
import com.telletia.android.infra.repository.MealRepository

class FetchMealHistoryListForMenuGroupSearchUseCase(
    private val mealRepository: MealRepository,
) {

    suspend operator fun invoke(
        page: Int,
        filterMealType: String?,
        query: String,
    ): PagingFetchedListForMenuGroupAdd {
        // A null meal type filter is sent as an empty string.
        val mealItems = mealRepository.searchRegisteredMealsForMenuGroupAdd(
            page = page,
            mealTypeString = filterMealType ?: "",
            query = query,
        )
        return PagingFetchedListForMenuGroupAdd(
            data = mealItems.data,
            totalPage = mealItems.totalPage,
        )
    }
}
