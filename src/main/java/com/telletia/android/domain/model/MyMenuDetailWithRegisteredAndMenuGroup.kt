/*
 * Bundles the tab's two lists. empty() gives a value with both lists empty, so callers can show
 * nothing without using null.
 */
package com.telletia.android.domain.model

import com.telletia.android.infra.api.response.MenuGroupResponse

/**
 * The my menus (marked when already registered in the meal) and the menu groups of the My menu tab.
 */
data class MyMenuDetailWithRegisteredAndMenuGroup(
    val myMenuDetailWithRegistered: List<MealDetail>,
    val menuGroupList: List<MenuGroupResponse>
) {
    companion object {
        fun empty(): MyMenuDetailWithRegisteredAndMenuGroup = MyMenuDetailWithRegisteredAndMenuGroup(listOf(), listOf())
    }
}
