package com.telletia.android.presentation.feature.menugroup.addmenu

import androidx.paging.PagingData
import com.telletia.android.domain.usecase.MyMenuGroupedList
import com.telletia.android.infra.api.response.RegisteredMealResponse
import kotlinx.coroutines.flow.Flow

/**
 * What the search tab last loaded: its query, meal-type filter and paged results.
 */
data class SearchSettingInfo(
    val query: String? = null,
    val data: Flow<PagingData<RegisteredMealResponse>>? = null,
    val filterMealType: String? = null,
)

/**
 * What the history tab last loaded: its query, meal-type filter and paged results.
 */
data class HistorySettingInfo(
    val query: String? = null,
    val data: Flow<PagingData<RegisteredMealResponse>>? = null,
    val filterMealType: String? = null,
)

/**
 * What the my-menu tab last loaded: its query and list, and whether a load is running.
 */
data class MyMenuSettingInfo(
    val isLoading: Boolean = false,
    val query: String? = null,
    val data: List<MyMenuGroupedList>? = null,
)
