package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeAchievementCondition(
    @param:Json(name = "achievement_condition_id") val id: String,
    val name: String,
    val sort: Int,
)
