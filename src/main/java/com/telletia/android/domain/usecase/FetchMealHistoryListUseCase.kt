/*
 * Loads pages of meal history and zips each with a caller-supplied list of recently recorded meals
 * into a MealHistoryList. The merged pages, the previous result's ids and a last-page flag are
 * kept in the instance between calls, and clearResult empties the merged pages. Recorded entries
 * that match the history timing are applied with mergeRecordedOrNot before a new page is appended.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MealTiming
import com.telletia.android.infra.api.response.MealHistoryList
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.meal.data.api.mergeRecordedOrNot

import io.reactivex.Single

/**
 * 食事履歴データの状態をmergeし、記録済みかどうかなどの関連データを管理する
 */
class FetchMealHistoryListUseCase(
    private val mealRepository: MealRepository
) {
    private var _mergedAll: MutableList<RegisteredMealResponse> = mutableListOf()
    /**
     * Each entry is menuId followed by wasRegistered; for example, a registered menu 12 gives
     * "12true".
     */
    private var _previousListOrderedIds: List<String> = listOf()
    private var _isMaxPage: Boolean = false
    val isEmpty: Boolean get() = _mergedAll.isEmpty()

    operator fun invoke(
        page: Int,
        historyFilterMealTiming: String,
        filterMealTiming: String,
        query: String?,
        registeredList: List<RegisteredMealResponse>,
    ): Single<MealHistoryList> {
        // The history timing must be a specific timing, so All is rejected before any request is
        // made.
        if (historyFilterMealTiming == MealTiming.All.numberString) {
            // あり得ない挙動
            throw UnsupportedOperationException("Unexpected for MealTiming.All")
        }
        // Clearing the flags on every call stops recorded state from an earlier call from carrying
        // into this merge.
        _mergedAll.forEach { it.wasRegistered = false }
        val res = mealRepository.searchRegisteredMeals(page, filterMealTiming, query ?: "")
        val backgroundList = registeredList

        return Single.zip(
            res,
            if (filterMealTiming != MealTiming.All.numberString) {
                // 手動で時間帯でフィルターをしたときの用途
                Single.just(backgroundList.filter { it.mealTypeNumber == filterMealTiming })
            } else {
                Single.just(backgroundList)
            }
        ) { mealsResponse: SearchedRegisteredMealsResponse, mealList: List<RegisteredMealResponse> ->
            if (mealList.isEmpty()) {
                // A page with fewer than 20 items counts as the last, so 19 items end paging but
                // 20 items do not.
                _isMaxPage = mealsResponse.data.size < 20
                if (mealsResponse.data.isNotEmpty() &&
                    _mergedAll.none { it.menuId == mealsResponse.data[0].menuId }
                ) {
                    _mergedAll.addAll(mealsResponse.data)
                }
                _previousListOrderedIds = _mergedAll.map { "${it.menuId}${it.wasRegistered}" }
                return@zip MealHistoryList(
                    historyList = _mergedAll
                )
            }
            val newDataSize = mealsResponse.data.size
            _isMaxPage = newDataSize < 20

            val filteredRecentlyRecorded = mealList.filter {
                it.mealTypeNumber == historyFilterMealTiming
            }

            // A recorded meal is merged into _mergedAll when its menuId is already there;
            // otherwise it is merged into the new page before that page is appended.
            filteredRecentlyRecorded.forEach { recentlyRecorded ->
                val isAnyOverlap = _mergedAll.any { mergedItem ->
                    mergedItem.menuId == recentlyRecorded.menuId
                }
                if (isAnyOverlap) {
                    _mergedAll.mergeRecordedOrNot(recentlyRecorded)
                } else {
                    mealsResponse.data.mergeRecordedOrNot(recentlyRecorded)
                }
            }
            // As in the empty case, a page whose first menuId is already merged is treated as a
            // repeat and skipped.
            if (_mergedAll.isNotEmpty()) {
                if (mealsResponse.data.isNotEmpty()) {
                    val isNewData = _mergedAll.none { mealHistoryItem ->
                        mealHistoryItem.menuId == mealsResponse.data[0].menuId
                    }
                    if (isNewData) _mergedAll.addAll(mealsResponse.data)
                }
            } else {
                _mergedAll.addAll(mealsResponse.data)
            }
            // The map is keyed by menuId, so when menuIds repeat the last item wins.
            val distinctMeals = _mergedAll.associateBy { it.menuId }

            val shouldUpdateMealsResult =
                !distinctMeals.keys.all { it in this._previousListOrderedIds }
            val newResultList = if (shouldUpdateMealsResult) {
                _mergedAll
            } else {
                // 前回の並び順を保ったまま、最新の値に入れ替える
                _previousListOrderedIds
                    .mapNotNull { id -> distinctMeals[id] }
                    .toList()
            }
            _previousListOrderedIds = newResultList.map { "${it.menuId}${it.wasRegistered}" }
            MealHistoryList(
                historyList = newResultList
            )
        }
    }

    val isMaxPage: Boolean get() = _isMaxPage

    /**
     * Only the merged list is dropped; the previous ids and the last-page flag stay until the next
     * call.
     */
    fun clearResult() {
        _mergedAll = mutableListOf()
    }

    /**
     * Removes the target by equality and returns the same merged list.
     */
    fun remove(target: RegisteredMealResponse): List<RegisteredMealResponse> {
        _mergedAll.remove(target)
        return _mergedAll
    }

    companion object
}
