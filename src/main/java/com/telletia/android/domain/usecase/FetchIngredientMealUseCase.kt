/*
 * Pages through ingredient search results for a query and keeps a running merged list, so each
 * call returns everything loaded so far. The state lives in the instance: page 1 resets it, and
 * the last total page count stops requests past the end.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.Ingredient
import com.telletia.android.infra.repository.MealRepository

class FetchIngredientMealUseCase(
    private val mealRepository: MealRepository
) {
    private var _mergedAll: MutableList<Ingredient> = mutableListOf()
    private var _totalPage: Int = 0

    suspend operator fun invoke(page: Int, query: String?): List<Ingredient> {
        // A null or empty query returns an empty list without touching the stored state.
        if (query.isNullOrEmpty()) return emptyList()
        if (page == 1) {
            _mergedAll.clear()
            _totalPage = 0
        }
        // A total of 0 means unknown, so a request is still made; with a total of 3, page 4
        // returns the cached list without a request.
        if (_totalPage != 0 && page > _totalPage) return _mergedAll.toList()
        val res = mealRepository.searchIngredient(page, query)
        if (_mergedAll.isEmpty()) {
            _mergedAll.addAll(res.data)
        } else {
            if (res.data.isEmpty()) {
                // 何もしない
            } else {
                // Only the first item is checked: if its sourceMenuId is already merged, the whole
                // page is treated as a repeat and dropped.
                val isNewData = _mergedAll.none { it.sourceMenuId == res.data[0].sourceMenuId }
                if (isNewData) _mergedAll.addAll(res.data)
            }
        }
        // A null total_page becomes 0, which turns off the page-limit check.
        _totalPage = res.total_page ?: 0
        return _mergedAll.toList()
    }
}
