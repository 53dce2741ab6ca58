/*
 * Moshi model of an achievement condition; all three fields are required, so a reply missing one
 * fails to parse.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeAchievementCondition(
    @Json(name = "achievement_condition_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "sort") val sort: Int
)
