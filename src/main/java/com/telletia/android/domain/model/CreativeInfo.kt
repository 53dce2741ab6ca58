/*
 * Moshi model of a required pattern and an optional image URL; a missing pattern fails parsing.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreativeInfo(
    @Json(name = "pattern") val pattern: String,
    @Json(name = "image_url") val imageUrl: String?
)
