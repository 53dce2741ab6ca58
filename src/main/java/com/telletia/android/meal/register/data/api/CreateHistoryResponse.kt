package com.telletia.android.meal.register.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Reply to a meal registration: the result and the id of the history record made. */
@JsonClass(generateAdapter = true)
data class CreateHistoryResponse(
    val result: String,
    @Json(name = "history_id")
    val historyId: String,
)
