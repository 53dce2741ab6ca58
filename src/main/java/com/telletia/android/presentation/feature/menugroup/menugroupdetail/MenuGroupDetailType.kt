/*
 * Describes the mode the menu group detail screen opens in, as a Serializable sealed type whose
 * base fields are all nullable: Create fills none of them, Edit fills the id and name, and Record
 * fills all four.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail

import com.telletia.android.domain.model.MealTiming
import java.io.Serializable

sealed class MenuGroupDetailType(
    val menuGroupId: Long?,
    val menuGroupName: String?,
    val selectedDateYyyyMmDd: String?,
    val selectedMealTiming: Int?,
) : Serializable {
    class Create : MenuGroupDetailType(
        menuGroupId = null,
        menuGroupName = null,
        selectedDateYyyyMmDd = null,
        selectedMealTiming = null,
    )

    class Edit(
        menuGroupId: Long,
        menuGroupName: String,
    ) : MenuGroupDetailType(
        menuGroupId = menuGroupId,
        menuGroupName = menuGroupName,
        selectedDateYyyyMmDd = null,
        selectedMealTiming = null,
    )

    /**
     * Only this case sets the date and meal timing, and it stores the MealTiming as its Int
     * number.
     */
    class Record(
        menuGroupId: Long,
        menuGroupName: String,
        selectedDateYyyyMmDd: String,
        selectedMealTiming: MealTiming,
    ) : MenuGroupDetailType(
        menuGroupId = menuGroupId,
        menuGroupName = menuGroupName,
        selectedDateYyyyMmDd = selectedDateYyyyMmDd,
        selectedMealTiming = selectedMealTiming.number,
    )
}
