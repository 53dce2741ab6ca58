/*
 * Lays out a row of filter buttons above a paged meal list, one under the other in a column. The
 * list data, the selected filter value and every action handler come from the caller. Taps on
 * filters and items go straight back through the given callbacks, and no state is kept here.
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
fun HistoryTabList(
    historyList: Flow<PagingData<RegisteredMealResponse>>?,
    registeredMenuList: List<MenuGroupDetailResponse>?,
    nowFilterMealTypeForHistoryTab: String?,
    onTapFilter: (String?) -> Unit,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
    onError: (Pair<Throwable, String>) -> Unit,
) {
    val context = LocalContext.current
    // Each pair holds a localized label and a string code. remember with no keys resolves the
    // labels once, on first composition, and reuses the same list on every recomposition.
    val mealTypeFilters = remember {
        arrayListOf(
            Pair(context.getString(R.string.feature_morning), "10"),
            Pair(context.getString(R.string.feature_noon), "20"),
            Pair(context.getString(R.string.feature_evening), "30"),
            Pair(context.getString(R.string.feature_snack), "1"),
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected history filter goes into MealTypeFilter's nowFilterMealTypeForSearchTab
        // parameter, and onTapFilter is passed by position as the third argument.
        MealTypeFilter(
            filterButtons = mealTypeFilters,
            nowFilterMealTypeForSearchTab = nowFilterMealTypeForHistoryTab,
            onTapFilter,
        )
        // openMenuRequest is null, so this list gets no open-menu action, unlike SearchTabList.
        // The paged flow and registeredMenuList go in side by side, and either may be null.
        MealItemsList(
            flow = historyList,
            list = registeredMenuList,
            onItemTap = onItemTap,
            onRegister = onRegister,
            onDelete = onDelete,
            onError = onError,
            openMenuRequest = null,
        )
    }
}
