/*
 * The menus found for a barcode, or a message.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both are nullable, so a reply may carry either or neither.
 */
@JsonClass(generateAdapter = true)
data class ReadBarcodeResponse(
    @Json(name = "menus") val menus: List<BarcodeMenuResponse>?,
    @Json(name = "message") val message: String?
)
