/*
 * Lays out a row of category filter buttons above a paged meal list, much like HistoryTabList but
 * with different filters and with an open-menu action passed on. The caller supplies the selected
 * filter, the paged search results and the registered menus. Every user action goes back out
 * through the given callbacks with no local handling.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.paging.PagingData

import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.menugroup.addmenu.MealTypeFilter

import kotlinx.coroutines.flow.Flow

import unnamed.MealItemsList

@Composable
fun SearchTabList(
    searchedList: Flow<PagingData<RegisteredMealResponse>>?,
    registeredMenuList: List<MenuGroupDetailResponse>?,
    nowFilterMealTypeForSearchTab: String?,
    onTapFilter: (String?) -> Unit,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
    onError: (Pair<Throwable, String>) -> Unit,
    openMenuRequest: () -> Unit,
) {
    val context = LocalContext.current
    // Unlike the history filters, both halves of each pair here are localized strings, so the
    // second value also depends on the device language. The three pairs are built once and kept
    // across recompositions.
    val searchFilters = remember {
        arrayListOf(
            Pair(context.getString(R.string.feature_eating_out), context.getString(R.string.feature_restaurant)),
            Pair(context.getString(R.string.feature_cuisine), context.getString(R.string.feature_general)),
            Pair(context.getString(R.string.feature_ingredient_space), context.getString(R.string.feature_foodstuff)),
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The current selection may be null, as the parameter type allows. It is passed on as is,
        // and onTapFilter reports new choices back to the caller.
        MealTypeFilter(
            filterButtons = searchFilters,
            nowFilterMealTypeForSearchTab = nowFilterMealTypeForSearchTab,
            onTapFilter = onTapFilter,
        )
        // openMenuRequest is passed through here, the one action HistoryTabList leaves null.
        // searchedList and registeredMenuList may each be null.
        MealItemsList(
            flow = searchedList,
            list = registeredMenuList,
            onItemTap = onItemTap,
            onRegister = onRegister,
            onDelete = onDelete,
            onError = onError,
            openMenuRequest = openMenuRequest,
        )
    }
}
