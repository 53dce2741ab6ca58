/*
 * Walks the menus in display order, calling the header callback once before each run of menus that
 * share a category, and the item callback for every menu in turn.
 */
package com.telletia.android.mapper

import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.sortForDisplay

fun myMenuGroupingUtil(
    myMenuList: List<MyMenu>,
    makeNewCategoryHeader: (category: String) -> Unit,
    makeNewMyMenuItem: (myMenu: MyMenu) -> Unit
) {
    var tmpCategory = ""
    myMenuList.sortForDisplay().withIndex().forEach { (index, myMenu) ->
        if (index == 0 || tmpCategory != myMenu.category) {
            makeNewCategoryHeader(myMenu.category)
        }
        makeNewMyMenuItem(myMenu)
        tmpCategory = myMenu.category
    }
}
