/*
 * Models an API status reply with a required result string and optional fields, each mapped to a
 * snake_case JSON key by @Json.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    val result: String,

    @Json(name = "error_message")
    val errorMessage: String?,

    @Json(name = "invalid_token")
    val invalidToken: String?,

    @Json(name = "relogin")
    val relogin: Int?,

    @Json(name = "refresh_access_token")
    val refreshAccessToken: String?,

    @Json(name = "show_notice")
    val showNotice: Int?
)
