/*
 * Wraps the meal history list for the History tab.
 */
package com.telletia.android.infra.api.response

/**
 * The meal history as the History tab shows it, items already in the meal marked wasRegistered.
 */
data class MealHistoryList(
    val historyList: List<RegisteredMealResponse>
) {
    /**
     * Returns historyList itself and marks nothing, so any marking must already be in historyList.
     */
    val historyMergedByRecorded: List<RegisteredMealResponse> get() = historyList
}
