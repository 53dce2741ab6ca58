package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A member's notification settings for a team; each value is "1" (on) or "0".
 */
@JsonClass(generateAdapter = true)
data class ChallengeSetting(
    val result: String,
    @param:Json(name = "notification_message") val notificationMessage: String,
    @param:Json(name = "notification_achievement") val notificationAchievement: String,
)
