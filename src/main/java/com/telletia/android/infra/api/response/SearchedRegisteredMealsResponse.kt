/*
 * One page of registered meals from a search.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing total_page parses as 0, while a missing data list fails the parse.
 */
@JsonClass(generateAdapter = true)
data class SearchedRegisteredMealsResponse(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: List<RegisteredMealResponse>,
    @Json(name = "error_message") val errorMessage: String?,
    @Json(name = "total_page") val totalPage: Int = 0
)
