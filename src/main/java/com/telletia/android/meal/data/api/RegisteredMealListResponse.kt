/*
 * Models the JSON body of a registered-meal list reply, which its Moshi adapter reads: histories
 * and no_meal must be present and non-null, while result and error_message may be null.
 */
package com.telletia.android.meal.data.api

import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisteredMealListResponse(
    val result: String?,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "histories")
    val registeredMeals: List<RegisteredMealResponse>,
    @Json(name = "no_meal")
    val noMeal: NoMealResponse
)
