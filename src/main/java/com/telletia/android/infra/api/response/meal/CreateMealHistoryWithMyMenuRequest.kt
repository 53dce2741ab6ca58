/*
 * Moshi writes each field as a JSON string under its @Json key, so percentage and hour are strings
 * too; generateAdapter selects a codegen adapter instead of reflection.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMealHistoryWithMyMenuRequest(
    @Json(name = "myMenuId") val myMenuId: String,
    @Json(name = "mealDate") val mealDate: String,
    @Json(name = "type") val type: String,
    @Json(name = "percentage") val percentage: String,
    @Json(name = "hour") val hour: String
)
