/*
 * A notification read from JSON: an id, two color objects, three text objects and a close-button
 * string, all required. The url and notice_id strings may be null or absent.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryNotificationResponse(
    val id: String,
    @Json(name = "background_color")
    val backgroundColor: ColorResponse,
    @Json(name = "text_color")
    val textColor: ColorResponse,
    val title: MessageResponse,
    val message: MessageResponse,
    val button: MessageResponse,
    val url: String?,
    @Json(name = "notice_id")
    val noticeId: String?,
    @Json(name = "close_button")
    val closeButton: String
)
