/*
 * Holds the invite response; invite_url is mandatory when decoding, while error_message may be
 * absent or null.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteTeamResponse(
    val result: String,
    @param:Json(name = "invite_url") val inviteUrl: String,
    @param:Json(name = "error_message") val message: String?,
)
