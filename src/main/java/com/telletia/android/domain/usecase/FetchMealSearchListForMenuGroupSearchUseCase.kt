/*
 * Runs a paged meal search for adding meals to a menu group, sending a null meal-type filter to
 * the repository as an empty string.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.PagingFetchedListForMenuGroupAdd
import com.telletia.android.infra.repository.MealRepository

class FetchMealSearchListForMenuGroupSearchUseCase(private val mealRepository: MealRepository) {
    suspend operator fun invoke(page: Int, filterMealType: String?, query: String):
            PagingFetchedListForMenuGroupAdd {
        // An empty query never reaches the repository and yields no data with zero total pages.
        if (query.isEmpty()) return PagingFetchedListForMenuGroupAdd(emptyList(), 0)
        val ret = mealRepository.searchMealForMenuGroupAdd(page, filterMealType ?: "", query)
        return PagingFetchedListForMenuGroupAdd(ret.data, ret.totalPage)
    }
}
