/*
 * Moshi model of a team theme. id, color, icon image, sort and the nested
 * challenge_menu_visibility object are required, while the condition and option lists may be
 * missing. Here color maps to teamColor and icon_image_url to imageUrl.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeTheme(
    @Json(name = "challenge_theme_id") val id: String,
    @Json(name = "color") val teamColor: String,
    @Json(name = "icon_image_url") val imageUrl: String,
    @Json(name = "sort") val sort: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "introduction") val introduction: String?,
    @Json(name = "can_create") val canCreate: String?,
    @Json(name = "challenge_menu_visibility") val challengeMenuVisibility: ChallengeMenuVisibility,
    @Json(name = "achievement_conditions") val achievementConditions: List<ChallengeAchievementCondition>?,
    @Json(name = "achievement_options") val options: List<ChallengeOption>?
)
