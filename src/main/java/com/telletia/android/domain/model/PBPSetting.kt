/*
 * Holds six nullable string settings, two time windows and two pressure targets, which Moshi maps
 * to and from snake_case JSON keys.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Mutable vars with null defaults let the adapter create an empty instance first and then set
 * fields.
 */
@JsonClass(generateAdapter = true)
class PBPSetting {
    @Json(name = "morning_end_time")
    var morningEndTime: String? = null

    @Json(name = "morning_start_time")
    var morningStartTime: String? = null

    @Json(name = "night_end_time")
    var nightEndTime: String? = null

    @Json(name = "night_start_time")
    var nightStartTime: String? = null

    @Json(name = "target_diastolic_bloodpressure")
    var targetDiastolicBloodPressure: String? = null

    @Json(name = "target_systolic_bloodpressure")
    var targetSystolicBloodPressure: String? = null
}
