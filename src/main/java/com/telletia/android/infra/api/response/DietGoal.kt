/*
 * A diet goal with term, target weight and fat, and a nutrient balance.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a partial goal still parses.
 */
@JsonClass(generateAdapter = true)
data class DietGoal(
    @Json(name = "term") val term: String?,
    @Json(name = "weight") val weight: String?,
    @Json(name = "fat") val fat: String?,
    @Json(name = "nutrition") val nutrition: NutrientBalance?
)
