/*
 * Four string flags under detail, notification, invite and leave; all are required, so a reply
 * missing one fails to parse.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeMenuVisibility(
    @Json(name = "detail") val detail: String,
    @Json(name = "notification") val notification: String,
    @Json(name = "invite") val invite: String,
    @Json(name = "leave") val leave: String
)
