/*
 * Holds the state of a screen that adds menus to a menu group across three tabs (search, history,
 * my menu) and exposes it as one StateFlow of UiState. The public calls init, onTabChange,
 * fixQuery and the fixFilter methods change the shared query, the selected tab or a tab's filter.
 * They then call the private fetchNew methods, which replace that tab's settings with either a
 * fresh Pager flow or a once-loaded my-menu list. Each tab keeps the query it was last loaded
 * with, so a tab switch reloads only when that query differs from the shared one or the tab is
 * still unloaded.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.menugroup.addmenu.pagingsource.HistoryForMenuGroupAddPagingSource
import com.telletia.android.presentation.feature.menugroup.addmenu.pagingsource.SearchForMenuGroupAddPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MenuGroupMenuAddViewModel(
    private val fetchMealSearchListForMenuGroupSearchUseCase: FetchMealSearchListForMenuGroupSearchUseCase,
    private val fetchMealHistoryListUseCase: FetchMealHistoryListForMenuGroupSearchUseCase,
    private val fetchMyMenuUseCase: FetchMyMenuListForMenuGroupSearchUseCase,
) : ViewModel() {
    /**
     * Every method changes state by copying the current value and assigning it back, and uiState
     * is the read-only view the UI collects.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * query is the text shared by all tabs, while each tab's settings keep the query and filter it
     * was last loaded with. searchList starts null, and the other two start as the not-yet-loaded
     * sentinels. error pairs a throwable with an optional code string.
     */
    data class UiState(
        val query: String? = null,
        val selectedTab: SelectedTab = SelectedTab.SEARCH,
        val searchList: SearchSettingInfo? = null,
        val historyList: HistorySettingInfo? = NotYetFirstLoadHistory,
        val myMenuList: MyMenuSettingInfo? = NotYetFirstLoadMyMenu,
        val error: Pair<Throwable, String?>? = null
    )

    /**
     * Clears the stored error once the UI has handled it, so it is not shown again.
     */
    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Stores the filter on the search settings, creating them if they are null. It reloads only
     * while the search tab is selected, and it uses the query saved in those settings rather than
     * the shared query. On other tabs, the filter waits until the next search fetch reads it.
     */
    fun fixFilterForSearch(filterMealType: String?) {
        val searchList = _uiState.value.searchList?.copy(filterMealType = filterMealType)
            ?: SearchSettingInfo(filterMealType = filterMealType)
        _uiState.value = _uiState.value.copy(searchList = searchList)
        when (uiState.value.selectedTab) {
            SelectedTab.SEARCH -> {
                val historyList = _uiState.value.searchList
                fetchNewSearchList(
                    filterMealType = historyList?.filterMealType ?: "",
                    query = historyList?.query
                )
            }

            else -> {}
        }
    }

    /**
     * Works like fixFilterForSearch, but for history: it saves the filter and reloads only while
     * the history tab is selected, using history's own saved query.
     */
    fun fixFilterForHistory(filterMealType: String?) {
        val historyList = _uiState.value.historyList?.copy(filterMealType = filterMealType)
            ?: HistorySettingInfo(filterMealType = filterMealType)
        _uiState.value = _uiState.value.copy(historyList = historyList)
        when (uiState.value.selectedTab) {
            SelectedTab.HISTORY -> {
                val historyList = _uiState.value.historyList
                fetchNewHistoryList(
                    filterMealType = historyList?.filterMealType ?: "",
                    query = historyList?.query
                )
            }

            else -> {}
        }
    }

    fun fixQuery(context: Context, query: String?) {
        // Only the selected tab reloads now. Other tabs pick up this query later in onTabChange,
        // because their saved query will then differ from the shared one.
        _uiState.value = _uiState.value.copy(query = query)

        when (uiState.value.selectedTab) {
            SelectedTab.SEARCH -> {
                val history = _uiState.value.searchList
                fetchNewSearchList(
                    filterMealType = history?.filterMealType ?: "",
                    query = query
                )
            }

            SelectedTab.HISTORY -> {
                val history = _uiState.value.historyList
                fetchNewHistoryList(
                    filterMealType = history?.filterMealType ?: "",
                    query = query
                )
            }

            SelectedTab.MY_MENU -> fetchNewMyMenuList(context, query = query)
        }
    }

    private fun fetchNewSearchList(filterMealType: String, query: String?) {
        // A null or "" query clears the search results and their query but keeps the filter. If
        // searchList was null, it stays null. For example, "" with filter "x" gives
        // searchList.query null and data null.
        if (query.isNullOrEmpty()) {
            _uiState.value = _uiState.value.copy(
                query = query,
                searchList = uiState.value.searchList?.copy(
                    query = null, filterMealType = filterMealType, data = null
                )
            )
            return
        }
        _uiState.value = _uiState.value.copy(
            query = query,
            searchList = SearchSettingInfo(
                query = query,
                data = Pager(
                    config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                    pagingSourceFactory = {
                        SearchForMenuGroupAddPagingSource(
                            fetchMealSearchListForMenuGroupSearchUseCase = fetchMealSearchListForMenuGroupSearchUseCase,
                            nowQuery = uiState.value.query ?: "",
                            filterMealType = filterMealType
                        )
                    }
                ).flow.cachedIn(viewModelScope),
                filterMealType = filterMealType
            )
        )
    }

    /**
     * Unlike search, history always builds a Pager, even for a null or empty query, and the source
     * then receives "".
     */
    private fun fetchNewHistoryList(filterMealType: String, query: String?) {
        _uiState.value = _uiState.value.copy(
            query = query,
            historyList = HistorySettingInfo(
                query = query,
                data = Pager(
                    config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                    pagingSourceFactory = {
                        HistoryForMenuGroupAddPagingSource(
                            fetchMealHistoryListForMenuGroupSearchUseCase = fetchMealHistoryListUseCase,
                            nowQuery = uiState.value.query ?: "",
                            filterMealType = filterMealType
                        )
                    }
                ).flow.cachedIn(viewModelScope),
                filterMealType = filterMealType
            )
        )
    }

    private fun fetchNewMyMenuList(context: Context, query: String?) {
        viewModelScope.launch {
            // The loading settings carry no query, so onTabChange sees null as this tab's query
            // until the load finishes.
            _uiState.value = _uiState.value.copy(
                myMenuList = MyMenuSettingInfo(isLoading = true)
            )
            try {
                val res = fetchMyMenuUseCase.invoke(query)
                _uiState.value = _uiState.value.copy(
                    query = query,
                    myMenuList = MyMenuSettingInfo(
                        isLoading = false,
                        query = query,
                        data = res
                    )
                )
            } catch (e: Exception) {
                // On any exception, loading ends with no data, the shared query is left unchanged,
                // and a fixed error message with code "E2401" goes to onError.
                Timber.e(e)
                _uiState.value = _uiState.value.copy(
                    myMenuList = MyMenuSettingInfo(isLoading = false)
                )
                onError(
                    Pair(
                        RuntimeException(context.getString(R.string.feature_error_message)),
                        "E2401"
                    )
                )
            }
        }
    }

    fun init(context: Context, intTabNum: Int?) {
        // reload PagingData とかクリアするのに必要、もっと良い方法があるかも
        _uiState.value = UiState()

        // A null tab number, or one that matches no tab, falls back to SEARCH.
        val newTab = with(intTabNum) {
            when {
                this == SelectedTab.MY_MENU.tabNum -> SelectedTab.MY_MENU

                this == SelectedTab.HISTORY.tabNum -> SelectedTab.HISTORY

                this == SelectedTab.SEARCH.tabNum -> SelectedTab.SEARCH

                else -> SelectedTab.SEARCH
            }
        }
        // The state was just reset, so the shared query is null. On the search tab, searchList is
        // null as well, so the queries match and nothing loads until a query is entered.
        onTabChange(context, newTab)
    }

    fun onError(error: Pair<Throwable, String?>) {
        _uiState.value = _uiState.value.copy(
            error = error
        )
    }

    fun onTabChange(context: Context, newTab: SelectedTab) {
        _uiState.value = _uiState.value.copy(selectedTab = newTab)
        // Saves the tab number so a later caller can pass it back to init. This happens before any
        // loading.
        PreferenceUtils.setInt(context, "MENU_GROUP_ADD_TAB_POSITION", newTab.tabNum)

        // This is the query the new tab was last loaded with, or null when the tab's settings are
        // null.
        val queryBeforeChange = when (newTab) {
            SelectedTab.SEARCH -> _uiState.value.searchList?.query
            SelectedTab.HISTORY -> _uiState.value.historyList?.query
            SelectedTab.MY_MENU -> _uiState.value.myMenuList?.query
        }
        val queryAfterChange = uiState.value.query

        val historyList = _uiState.value.historyList
        val myMenuList = _uiState.value.myMenuList

        // If the queries match, only a history or my-menu tab that still equals its sentinel is
        // loaded, and search is never loaded in this branch. If they differ, the new tab reloads
        // with the shared query.
        when {
            // 直前の値と同じだったら
            queryBeforeChange == queryAfterChange -> {
                // ひとつも入力のないhistoryを開いたときのみ再読み込み
                if (historyList == NotYetFirstLoadHistory && newTab == SelectedTab.HISTORY) {
                    fetchNewHistoryList(
                        filterMealType = historyList?.filterMealType ?: "",
                        query = queryAfterChange
                    )
                }
                // ひとつも入力のないMyMenuを開いたときに再読み込み
                else if (myMenuList == NotYetFirstLoadMyMenu && newTab == SelectedTab.MY_MENU) {
                    fetchNewMyMenuList(context, query = queryAfterChange)
                }
            }
            // 直前の値と違ったら
            else -> {
                when (newTab) {
                    SelectedTab.SEARCH -> {
                        val history = _uiState.value.searchList
                        fetchNewSearchList(
                            filterMealType = history?.filterMealType ?: "",
                            query = queryAfterChange
                        )
                    }

                    SelectedTab.HISTORY -> {
                        val history = _uiState.value.historyList
                        fetchNewHistoryList(
                            filterMealType = history?.filterMealType ?: "",
                            query = queryAfterChange
                        )
                    }

                    SelectedTab.MY_MENU -> fetchNewMyMenuList(context, query = queryAfterChange)
                }
            }
        }
    }
}
