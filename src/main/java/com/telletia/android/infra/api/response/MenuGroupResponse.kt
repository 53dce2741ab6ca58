/*
 * Holds one menu group's id, name, update time and optional image URL, mapped by Moshi from
 * snake_case JSON keys.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuGroupResponse(
    @Json(name = "menu_group_id")
    val menuGroupId: Long,
    @Json(name = "menu_group_name")
    val menuGroupName: String,
    @Json(name = "updated_at")
    val updatedAt: Long,
    @Json(name = "img")
    val imageUrl: String?
)
