package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * One blood-pressure record of the day.
 */
data class BloodPressure(
    @Json(name = "bloodpressure_id") val bloodPressureId: String?,
    @Json(name = "systolic_bloodpressure") val systolicBloodPressure: String?,
    @Json(name = "diastolic_bloodpressure") val diastolicBloodPressure: String?,
    @Json(name = "pulse") val pulse: String?,
    @Json(name = "measure_datetime") val measureDatetime: String?
)
