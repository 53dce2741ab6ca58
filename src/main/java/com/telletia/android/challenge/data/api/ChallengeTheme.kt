package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeTheme(
    @param:Json(name = "challenge_theme_id") val id: String,
    @param:Json(name = "color") val teamColor: String,
    @param:Json(name = "icon_image_url") val imageUrl: String,
    val sort: Int,
    val name: String?,
    val introduction: String?,
    @param:Json(name = "can_create") val canCreate: String?,
    @param:Json(name = "challenge_menu_visibility") val challengeMenuVisibility: ChallengeMenuVisibility,
    @param:Json(name = "achievement_conditions") val achievementConditions: List<ChallengeAchievementCondition>?,
    @param:Json(name = "achievement_options") val options: List<ChallengeOption>?,
)
