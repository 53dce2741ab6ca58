/*
 * Moshi model for a response whose optional "top_notification" field holds a list of primary
 * notifications.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopNotificationResponse (
    @Json(name = "top_notification")
    val topNotification: List<PrimaryNotificationResponse>?
)
