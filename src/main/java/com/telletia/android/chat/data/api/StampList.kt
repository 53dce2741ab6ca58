/*
 * Moshi model of the stamp-list response: a result value and the stamps it carries.
 */
package com.telletia.android.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampList(
    @Json(name = "result") val result: String,
    @Json(name = "stamps") val stamps: List<Stamp>
)
