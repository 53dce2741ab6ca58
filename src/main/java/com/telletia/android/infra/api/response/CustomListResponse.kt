/*
 * The user's saved menus and menu groups from one reply.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.infra.api.MyMenuDetailResponse

/**
 * Both lists are nullable, so a missing key gives null rather than an empty list.
 */
@JsonClass(generateAdapter = true)
data class CustomListResponse(
    @Json(name = "mymenus") val myMenuList: List<MyMenuDetailResponse>?,
    @Json(name = "menu_group") val menuGroupList: List<MenuGroupResponse>?
)
