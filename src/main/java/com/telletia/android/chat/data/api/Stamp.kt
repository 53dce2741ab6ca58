/*
 * Moshi model of one chat stamp. Moshi's generated adapter maps the snake_case JSON keys to these
 * fields.
 */
package com.telletia.android.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stamp(
    @Json(name = "stamp_id") val id: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "sort") val sort: Int
)
