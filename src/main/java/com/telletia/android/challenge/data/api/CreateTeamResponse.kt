/*
 * Reply to team creation: result is required, while challenge_team_id and error_message may be
 * missing and are then null.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTeamResponse(
    @Json(name = "result") val result: String,
    @Json(name = "challenge_team_id") val teamId: String?,
    @Json(name = "error_message") val errorMessage: String?
)
