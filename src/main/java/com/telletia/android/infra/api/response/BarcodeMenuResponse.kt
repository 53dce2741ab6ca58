/*
 * One menu found by a barcode scan, listed in ReadBarcodeResponse.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only store_name and is_shared_menu may be missing. A menu without an id, name, img or
 * source_image_url fails the whole parse.
 */
@JsonClass(generateAdapter = true)
data class BarcodeMenuResponse(
    @Json(name = "restaurant_menu_id") val restaurantMenuId: String,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "name") val name: String,
    @Json(name = "img") val img: String,
    @Json(name = "source_image_url") val sourceImageUrl: String,
    @Json(name = "is_shared_menu") val isSharedMenu: Int?
)
