/*
 * Fetches the user's own menus for adding to a menu group, turns them into meal details, and
 * splits them into tagged groups. myMenuGroupingUtil drives two callbacks: a header closes the
 * current group and opens an empty one, and a body copies the current group with one more raw
 * entry.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.convertExistMyMenu
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.infra.api.intoMealDetailList
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.mapper.myMenuGroupingUtil

class FetchMyMenuListForMenuGroupSearchUseCase(private val mealRepository: MealRepository) {
    suspend operator fun invoke(query: String?): List<MyMenuGroupedList> {
        val ret = mealRepository.fetchMyMenuListForMenuGroupAdd(query ?: "")
        val list = ret.data

        var group: MyMenuGroupedList? = null
        val mergedList = list.intoMealDetailList(null)
            .map {
                it.convertExistMyMenu() ?: generateEmptyMyMenu()
            }
        val result = mutableListOf<MyMenuGroupedList>()
        myMenuGroupingUtil(mergedList,
            { tag ->
                // appendGroupHeader
                group?.let { result.add(it) }
                group = MyMenuGroupedList(tag, mutableListOf())
            }, { item ->
                // appendGroupBody
                group = group?.let {
                    val lst = (it.myMenuList ?: emptyList()).toMutableList()
                    // first throws NoSuchElementException if no raw entry has this myMenuId.
                    lst.add(list.first { entry -> entry.myMenuId == item.menuId })
                    it.copy(myMenuList = lst)
                }
            })
        // No later header closes the last group, so it is added here.
        group?.let { result.add(it) }

        return result
    }
}
