package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BPBaseData(
    @Json(name = "available_carbohydrate") val availableCarbohydrate: Float?,
    @Json(name = "calorie") val calorie: Float?,
    @Json(name = "date") val date: String?,
    @Json(name = "diastolic_bloodpressure") val diastolicBloodPressure: Int?,
    @Json(name = "fiber") val fiber: Float?,
    @Json(name = "lipid") val lipid: Float?,
    @Json(name = "protein") val protein: Float?,
    @Json(name = "salt_amount") val saltAmount: Float?,
    @Json(name = "systolic_bloodpressure") val systolicBloodPressure: Int?,
    @Json(name = "temperature") val temperature: Float?,
    @Json(name = "weight") val weight: Float?
)
