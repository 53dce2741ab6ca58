/*
 * Holds one blood pressure reading with its measurement time, input source, device and serial
 * number; each Json name maps a property to its snake_case key, and only pulse may be null.
 */
package com.telletia.android.omron

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmronBloodPressureParams(
    @Json(name = "systolic_bloodpressure")
    val systolicBloodPressure: Int,
    @Json(name = "diastolic_bloodpressure")
    val diastolicBloodPressure: Int,
    @Json(name = "pulse")
    val pulse: Int?,
    @Json(name = "measure_datetime")
    val measureDatetime: String,
    @Json(name = "input_source")
    val inputSource: String,
    @Json(name = "input_device")
    val inputDevice: String,
    @Json(name = "input_serial_number")
    val inputSerialNumber: String
)
