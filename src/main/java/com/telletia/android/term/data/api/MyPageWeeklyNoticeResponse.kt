/*
 * Holds the decoded weekly notice reply: a required result string and four optional texts (error
 * message, top text, dialog text, dialog title), read from snake_case JSON keys.
 */
package com.telletia.android.term.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPageWeeklyNoticeResponse(
    val result: String,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "top_text")
    val topText: String?,
    @Json(name = "dialog_text")
    val dialogText: String?,
    @Json(name = "dialog_title")
    val dialogTitle: String?,
)
