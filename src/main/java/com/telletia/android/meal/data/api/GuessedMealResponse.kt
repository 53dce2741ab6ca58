/*
 * Moshi model for one group of guessed meals, pairing a meal type string with its registered
 * meals.
 */
package com.telletia.android.meal.data.api

import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuessedMealResponse(
    val type: String,
    val data: List<RegisteredMealResponse>
)
