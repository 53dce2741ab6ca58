/*
 * Moshi model of one date's recorded values: nutrients eaten, blood pressure, temperature and
 * weight. Every field is nullable with a null default, so a key missing from the answer leaves
 * that field null.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each snake_case key to its camelCase property.
 */
@JsonClass(generateAdapter = true)
data class BPBaseData(
    @Json(name = "available_carbohydrate") var availableCarbohydrate: Float? = null,
    @Json(name = "calorie") var calorie: Float? = null,
    @Json(name = "date") var date: String? = null,
    @Json(name = "diastolic_bloodpressure") var diastolicBloodPressure: Int? = null,
    @Json(name = "fiber") var fiber: Float? = null,
    @Json(name = "lipid") var lipid: Float? = null,
    @Json(name = "protein") var protein: Float? = null,
    @Json(name = "salt_amount") var saltAmount: Float? = null,
    @Json(name = "systolic_bloodpressure") var systolicBloodPressure: Int? = null,
    @Json(name = "temperature") var temperature: Float? = null,
    @Json(name = "weight") var weight: Float? = null
)
