/*
 * Searches meals through RxJava and gathers successive pages into one list held by the instance,
 * so one instance should serve every page of a single query. Each call marks history entries for
 * the chosen meal timing onto either the gathered list or the new page. It then appends the page
 * unless the page's first item is already gathered. A null or empty query clears the gathered
 * list.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.DisplayHistoryInfo
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.SearchedList
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.meal.data.api.mergeRecordedOrNot

import io.reactivex.Single

class FetchMealSearchListUseCase(private val mealRepository: MealRepository) {

    /**
     * Holds every page appended so far, and is returned inside each SearchedList; clearResult
     * replaces it rather than emptying it in place.
     */
    private var _mergedAll: MutableList<RegisteredMealResponse> = mutableListOf()

    fun clearResult() {
        _mergedAll = mutableListOf()
    }

    fun isEmpty(): Boolean {
        return _mergedAll.isEmpty()
    }

    operator fun invoke(
        page: Int,
        filterMealType: String,
        historyFilterMealTiming: String,
        query: String?,
        displayHistoryInfo: DisplayHistoryInfo
    ): Single<SearchedList> {
        val single =
            if (query == null || query.isEmpty()) {
                clearResult()
                Single.just(
                    SearchedRegisteredMealsResponse(
                        "ok",
                        _mergedAll,
                        "",
                        0
                    )
                )
            } else {
                mealRepository.searchMeal(page, filterMealType, query)
            }

        // This runs when invoke is called, before the zipped Single is subscribed, so flags are
        // reset before history is applied again.
        for (i in _mergedAll) {
            i.wasRegistered = false
        }

        return Single.zip(single, Single.just(displayHistoryInfo)) { searched, _ ->

            val historiesForFilterMealTime = displayHistoryInfo.histories.filter {
                it.mealTypeNumber == historyFilterMealTiming
            }

            // まずマージされた全体の中から同じid（つまりpage=2など2回以上の物を除く）は除くが
            historiesForFilterMealTime.forEach {
                // A history entry whose menuId is already gathered is marked in the gathered list;
                // otherwise it is marked on the fresh page.
                if (_mergedAll.any { inner -> inner.menuId == it.menuId }) {
                    // マージされたリストの中にただ「登録済み」のみを追加する
                    _mergedAll.mergeRecordedOrNot(it)
                } else {
                    // 新しく出現したものに対してはマージする
                    searched.data.mergeRecordedOrNot(it)
                }
            }
            if (_mergedAll.isNotEmpty()) {
                // Only the page's first menuId is checked: if page 2 is fetched twice, its first
                // item is already gathered and the whole page is skipped.
                if (searched.data.isNotEmpty() && !_mergedAll.any { inner -> inner.menuId == searched.data[0].menuId }) {
                    _mergedAll.addAll(searched.data)
                }
            } else {
                _mergedAll.addAll(searched.data)
            }

            SearchedList(_mergedAll, displayHistoryInfo.guessedMealList, searched.totalPage)
        }
    }
}
