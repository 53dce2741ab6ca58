/*
 * Moshi model of a team member: sex and age_group may be missing or null, while id, name and
 * image_url are required.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeMember(
    @Json(name = "user_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "age_group") val ageGroup: Int?,
    @Json(name = "image_url") val imageUrl: String
)
