/*
 * Carries one menu entry for a group meal registration: four nullable menu id kinds, each under
 * its own snake_case key, plus a non-null integer percentage.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuGroupMealInfoRegisterInfo(
    @Json(name = "self_menu_id")
    val selfMenuId: Long?,
    @Json(name = "analyzed_menu_id")
    val analyzedMenuId: Long?,
    @Json(name = "general_menu_id")
    val generalMenuId: Long?,
    @Json(name = "restaurant_menu_id")
    val restaurantMenuId: Long?,
    @Json(name = "percentage")
    val percentage: Int
)
