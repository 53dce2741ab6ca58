/*
 * Reply holding result plus the notification_message and notification_achievement settings as
 * strings; all three must be present.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeSetting(
    @Json(name = "result") val result: String,
    @Json(name = "notification_message") val notificationMessage: String,
    @Json(name = "notification_achievement") val notificationAchievement: String
)
