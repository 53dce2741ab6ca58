/*
 * The rows of one menu group.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * menus is required, so a reply without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class MenuGroupInfoResponse(
    @Json(name = "menus") val menuList: List<MenuGroupDetailResponse>
)
