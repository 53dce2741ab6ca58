/*
 * Returns the title for the menu entry at a given position, read from the current value of the
 * list flow, whether the entry is a category or an item.
 */
package com.telletia.android.debugmenu.ui

import com.telletia.android.debugmenu.viewmodel.DebugMenuView
import kotlinx.coroutines.flow.StateFlow

internal class DebugMenuItemTitle(
    private val myListState: StateFlow<List<DebugMenuView>>,
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // An index beyond the current list size throws.
        return when (val item = myListState.value[index].menu) {
            is DebugMenuBase.DebugMenuCategoryItem -> item.title
            is DebugMenuBase.DebugMenuItem -> item.title
        }
    }
}
