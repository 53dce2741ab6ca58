package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * One blood-glucose record of the day.
 */
data class BloodGlucose(
    @Json(name = "bloodglucose_id") val bloodGlucoseId: String?,
    @Json(name = "bloodglucose_level") val bloodGlucoseLevel: String?,
    @Json(name = "measure_datetime") val measureDatetime: String?,
    @Json(name = "measure_timing") val measureTiming: String?
)
