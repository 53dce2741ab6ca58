/*
 * Holds one weight or body-fat reading for Moshi. Four keys are renamed to snake_case, and date
 * takes its default when omitted.
 */
package com.telletia.android.omron

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmronWeightAndFatParams(
    val value: Float,
    val type: Int,
    @Json(name = "measured_at") val measuredAt: Int,
    @Json(name = "input_source") val inputSource: String,
    @Json(name = "input_device") val inputDevice: String,
    @Json(name = "input_serial_number") val inputSerialNumber: String,
    @Json(name = "date") val date: String = ""
)
