/*
 * Entries are declared in tabNum order, so each ordinal equals its tabNum; tabName holds a fixed
 * English label.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

/**
 * The tabs of the add-menu screen. tabNum is the tab's position in the tab row, in the order the
 * screen shows them (my menu, history, search), and is what MENU_GROUP_ADD_TAB_POSITION stores.
 */
enum class SelectedTab(val tabNum: Int, val tabName: String) {
    MY_MENU(0, "My menu"),
    HISTORY(1, "History"),
    SEARCH(2, "Search"),
}
