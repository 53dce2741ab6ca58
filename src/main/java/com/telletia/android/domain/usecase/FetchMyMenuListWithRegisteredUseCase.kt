/*
 * Loads the custom menu list and menu groups for a query, merges in meals already registered for
 * the current meal timing, then sorts and converts everything into one result object.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MyMenuDetailWithRegisteredAndMenuGroup
import com.telletia.android.infra.api.intoMealDetailList
import com.telletia.android.infra.api.mergeRecordedOrNot
import com.telletia.android.infra.api.sortByTag
import com.telletia.android.infra.api.sortByUpdatedDate
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.repository.MenuGroupRepository

class FetchMyMenuListWithRegisteredUseCase(private val menuGroupRepository: MenuGroupRepository) {
    suspend operator fun invoke(query: String?,
                                currentMealTiming: String?,
                                sectionList: List<String>?,
                                registeredList: List<RegisteredMealResponse> ) = menuGroupRepository.fetchCustomMenuList(query).apply {
        // Only registered meals whose mealTypeNumber equals currentMealTiming are merged, so a
        // null timing matches only null entries; a null myMenuList skips merging.
        registeredList.filter { it.mealTypeNumber == currentMealTiming }.forEach{
            myMenuList?.mergeRecordedOrNot(it)
        }
    }.run {
        // Merging runs before sorting; sectionList falls back to an empty list, and missing lists
        // become empty lists.
        return@run MyMenuDetailWithRegisteredAndMenuGroup(
            myMenuDetailWithRegistered =  myMenuList
                ?.sortByUpdatedDate()
                ?.sortByTag(sectionList ?: listOf())
                ?.intoMealDetailList(null) ?: listOf(),
            menuGroupList = menuGroupList ?: listOf()
        )
    }
}
