/*
 * Builds the screen for adding menus to a menu group: a native FloatingSearchView sits on top, and
 * below it a tab row switches among search, history and my-menu lists. MenuGroupMenuAddComponents
 * is the public entry point and passes all of its state and callbacks down to MenuSearchTabLayout,
 * which picks the list composable for the current tab number. State is hoisted: tab index, filters
 * and lists all come from the caller. Taps only report back through callbacks, so nothing changes
 * on screen until the caller passes updated values back in. MealTypeFilter is a separate stateless
 * row of toggle buttons that reports a chosen meal type or null.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.PagingData

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.usecase.MyMenuGroupedList
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.LayoutFloatingSearchViewForComposeBinding
import com.telletia.android.presentation.feature.menugroup.addmenu.lists.HistoryTabList
import com.telletia.android.presentation.feature.menugroup.addmenu.lists.MyMenuTabList
import com.telletia.android.presentation.feature.menugroup.addmenu.lists.SearchTabList

import kotlinx.coroutines.flow.Flow

/**
 * Wraps an inflated View-based search layout so a Compose caller receives submitted queries as
 * plain strings.
 */
@Composable
private fun FloatingSearchViewCompose(
    onSearch: (String) -> Unit
) {
    // The view is inflated once, but this trailing update block runs again on recomposition, so
    // the listener is re-registered each time and always calls the latest onSearch.
    AndroidViewBinding(
        factory = LayoutFloatingSearchViewForComposeBinding::inflate,
        modifier = Modifier
            .background(colorResource(id = R.color.feature_colorWhite))
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.feature_size_60))
    ) {
        searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(currentQuery: String?) {
                // A null query is turned into an empty string, so onSearch always gets a non-null
                // value; empty searches are passed through and not filtered out here.
                onSearch.invoke(currentQuery ?: "")
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {
                // Suggestion clicks do nothing, so only a submitted query reaches onSearch.
                return
            }
        })
    }
}

/**
 * Each pair's first is the button label and its second is the value compared with the current
 * filter and reported on tap; a null filter means no button is highlighted.
 */
@Composable
fun MealTypeFilter(
    filterButtons: List<Pair<String, String>>,
    nowFilterMealTypeForSearchTab: String?,
    onTapFilter: (String?) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weighted spacers of equal weight on both sides center the buttons horizontally; removing
        // either one pushes the row against an edge.
        Spacer(modifier = Modifier.weight(1f))
        filterButtons.forEach {
            OutlinedButton(
                onClick = {
                    // tapping the active filter clears it
                    if (nowFilterMealTypeForSearchTab == it.second) {
                        onTapFilter.invoke(null)
                    } else {
                        // Any other button reports its own value, replacing the filter. For
                        // example, with the filter at "b", the "c" button sends "c" and the "b"
                        // button sends null. The row keeps no state, so the highlight moves only
                        // after the caller passes the new value back.
                        onTapFilter.invoke(it.second)
                    }
                },
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.feature_size_4),
                    vertical = dimensionResource(R.dimen.feature_size_8)
                ),
                colors = if (nowFilterMealTypeForSearchTab == it.second) {
                    // The highlight uses the same equality test as onClick, so the button drawn as
                    // active is exactly the one whose tap clears the filter.
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = colorResource(R.color.feature_color29b183)
                            .copy(alpha = 0.8f),
                        contentColor = colorResource(R.color.feature_colorWhite)
                            .copy(alpha = 0.87f)
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = colorResource(R.color.feature_colorC6C)
                            .copy(alpha = 0.2f),
                        contentColor = colorResource(R.color.feature_colorBlack5252)
                            .copy(alpha = 0.87f)
                    )
                },
                border = null,
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.feature_size_24),
                    vertical = dimensionResource(R.dimen.feature_size_4)
                )
            ) {
                // The font size is read as a dimension resource and its raw number is reused as
                // sp, so the label also scales with the user's font-size setting.
                Text(
                    text = it.first,
                    fontSize = dimensionResource(R.dimen.feature_text_size_too_small).value.sp
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Stateless entry point that stacks the search bar over the tabbed lists and forwards every value
 * and callback unchanged, except that the SelectedTab is reduced to its tabNum.
 */
@Composable
fun MenuGroupMenuAddComponents(
    nowFilterMealTypeForSearchTab: String?,
    allTabsName: List<String>,
    selectedTab: SelectedTab,
    onChangeTabSelected: (Int) -> Unit,
    onSearch: (String) -> Unit,
    searchedList: Flow<PagingData<RegisteredMealResponse>>?,
    historyList: Flow<PagingData<RegisteredMealResponse>>?,
    myMenuList: List<MyMenuGroupedList>?,
    registeredMenuList: List<MenuGroupDetailResponse>?,
    isMyMenuLoading: Boolean,
    onTapFilterOnSearchTab: (String?) -> Unit,
    onTapFilterOnHistoryTab: (String?) -> Unit,
    nowFilterMealTypeForHistoryTab: String?,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
    onError: (Pair<Throwable, String?>) -> Unit,
    openMenuRequest: () -> Unit
) {
    // The order inside the Column fixes the layout: search bar first, then the tab row and its
    // list.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 検索
        FloatingSearchViewCompose(onSearch)
        // 検索・検索履歴・マイメニュー
        MenuSearchTabLayout(
            selectedTab = selectedTab.tabNum,
            tabsNameList = allTabsName,
            onChangeTabSelected = onChangeTabSelected,
            searchedList = searchedList,
            historyList = historyList,
            myMenuList = myMenuList,
            registeredMenuList = registeredMenuList,
            isMyMenuLoading = isMyMenuLoading,
            nowFilterMealTypeForSearchTab = nowFilterMealTypeForSearchTab,
            nowFilterMealTypeForHistoryTab = nowFilterMealTypeForHistoryTab,
            onTapFilterOnSearchTab = onTapFilterOnSearchTab,
            onTapFilterOnHistoryTab = onTapFilterOnHistoryTab,
            onItemTap = onItemTap,
            onRegister = onRegister,
            onDelete = onDelete,
            onError = onError,
            openMenuRequest = openMenuRequest
        )
    }
}

// 検索・検索履歴・マイメニュー
@Composable
private fun MenuSearchTabLayout(
    selectedTab: Int,
    tabsNameList: List<String>,
    onChangeTabSelected: (Int) -> Unit,
    searchedList: Flow<PagingData<RegisteredMealResponse>>?,
    historyList: Flow<PagingData<RegisteredMealResponse>>?,
    myMenuList: List<MyMenuGroupedList>?,
    registeredMenuList: List<MenuGroupDetailResponse>?,
    isMyMenuLoading: Boolean,
    nowFilterMealTypeForSearchTab: String?,
    nowFilterMealTypeForHistoryTab: String?,
    onTapFilterOnSearchTab: (String?) -> Unit,
    onTapFilterOnHistoryTab: (String?) -> Unit,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
    onError: (Pair<Throwable, String?>) -> Unit,
    openMenuRequest: () -> Unit
) {
    // Keying remember on selectedTab resets tabNum whenever the caller passes a different tab. Tab
    // clicks never write tabNum; they only call onChangeTabSelected, so the visible tab changes
    // only after the caller updates selectedTab.
    val tabNum = remember(selectedTab) {
        mutableStateOf(selectedTab)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = tabNum.value,
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                if (tabNum.value < tabPositions.size) {
                    // The indicator is drawn only when tabNum is within the tab count. With three
                    // names and tabNum 3, no indicator appears, instead of tabPositions[3]
                    // throwing an index-out-of-bounds exception.
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(
                            currentTabPosition = tabPositions[tabNum.value]
                        ),
                        color = colorResource(R.color.feature_color29b183)
                    )
                }
            },
            tabs = {
                for (index in 0 until tabsNameList.size) {
                    // One tab per name, with the list position as its index. That index is what
                    // gets reported and, once returned as selectedTab, is matched against
                    // SelectedTab tabNum values below, so the order of names decides which list
                    // each tab shows.
                    Tab(
                        selected = tabNum.value == index,
                        onClick = { onChangeTabSelected.invoke(index) },
                        text = {
                            val tabName = tabsNameList[index]
                            Text(
                                text = tabName,
                                color = if (tabNum.value == index) {
                                    // The selected tab's label uses the darkest text color and the
                                    // others use the gray C6C color, on top of the TabRow
                                    // indicator.
                                    colorResource(id = R.color.feature_default_text_darkest)
                                } else {
                                    colorResource(id = R.color.feature_colorC6C)
                                },
                                fontWeight = FontWeight.Bold
                            )
                        }
                    )
                }
            }
        )
        // There is no else branch, so a tabNum that matches none of the three SelectedTab values
        // shows the tab row with no list beneath it.
        when (tabNum.value) {
            SelectedTab.SEARCH.tabNum -> {
                // Only the search tab receives openMenuRequest; it also gets the search-specific
                // filter value and callback.
                SearchTabList(
                    searchedList = searchedList,
                    registeredMenuList = registeredMenuList,
                    nowFilterMealTypeForSearchTab = nowFilterMealTypeForSearchTab,
                    onTapFilter = onTapFilterOnSearchTab,
                    onItemTap = onItemTap,
                    onRegister = onRegister,
                    onDelete = onDelete,
                    onError = onError,
                    openMenuRequest = openMenuRequest
                )
            }
            SelectedTab.HISTORY.tabNum -> {
                // History has its own filter value and callback, separate from search's, so
                // choosing a meal type on one tab does not change the other.
                HistoryTabList(
                    historyList = historyList,
                    registeredMenuList = registeredMenuList,
                    nowFilterMealTypeForHistoryTab = nowFilterMealTypeForHistoryTab,
                    onTapFilter = onTapFilterOnHistoryTab,
                    onItemTap = onItemTap,
                    onRegister = onRegister,
                    onDelete = onDelete,
                    onError = onError
                )
            }
            SelectedTab.MY_MENU.tabNum -> {
                // My menu takes the loading flag instead of a paged flow and gets no filter or
                // error callback; registeredMenuList and the item callbacks are shared with the
                // other tabs.
                MyMenuTabList(
                    myMenuList = myMenuList,
                    registeredMenuList = registeredMenuList,
                    isMyMenuLoading = isMyMenuLoading,
                    onItemTap = onItemTap,
                    onRegister = onRegister,
                    onDelete = onDelete
                )
            }
        }
    }
}
