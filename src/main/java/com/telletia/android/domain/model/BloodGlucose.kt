package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * One blood-glucose record of the day. The screens edit a record in place before sending it, so
 * the fields are writable, and a blank record stands for a list's section header.
 */
data class BloodGlucose(
    @Json(name = "bloodglucose_id") var bloodGlucoseId: String? = null,
    @Json(name = "bloodglucose_level") var bloodGlucoseLevel: String? = null,
    @Json(name = "measure_datetime") var measureDatetime: String? = null,
    @Json(name = "measure_timing") var measureTiming: String? = null,
    @Json(name = "measure_timezone") var measureTimezone: String? = null,
    @Json(name = "bloodglucose_level_exceed") var bloodGlucoseLevelExceed: String? = null
)
