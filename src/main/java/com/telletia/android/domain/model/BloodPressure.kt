package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * One blood-pressure record of the day. The screens edit a record in place before sending it, so
 * the fields are writable, and a blank record stands for a list's section header.
 */
data class BloodPressure(
    @Json(name = "bloodpressure_id") var bloodPressureId: String? = null,
    @Json(name = "systolic_bloodpressure") var systolicBloodPressure: String? = null,
    @Json(name = "diastolic_bloodpressure") var diastolicBloodPressure: String? = null,
    @Json(name = "pulse") var pulse: String? = null,
    @Json(name = "measure_datetime") var measureDatetime: String? = null,
    @Json(name = "temperature") var temperature: String? = null,
    @Json(name = "weather") var weather: String? = null,
    @Json(name = "morning_or_night") var morningOrNight: String? = null,
    @Json(name = "systolic_bloodpressure_exceed") var systolicBloodPressureExceed: String? = null,
    @Json(name = "diastolic_bloodpressure_exceed") var diastolicBloodPressureExceed: String? = null
)
