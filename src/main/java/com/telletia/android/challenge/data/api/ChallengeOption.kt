/*
 * Moshi model of an achievement option: image_url maps to backgroundImageUrl and may be missing or
 * null, and the rest are required.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeOption(
    @Json(name = "achievement_option_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val backgroundImageUrl: String?,
    @Json(name = "sort") val sort: Int
)
