/*
 * Holds one step-count record; Moshi annotations map each property to a snake_case JSON key and
 * request a generated adapter.
 */
package com.telletia.android.omron

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmronStepParams(
    @Json(name = "exercise_date") val exerciseDate: String,
    @Json(name = "step") val step: Float,
    @Json(name = "input_source") val inputSource: String,
    @Json(name = "input_device") val inputDevice: String,
    @Json(name = "input_serial_number") val inputSerialNumber: String
)
