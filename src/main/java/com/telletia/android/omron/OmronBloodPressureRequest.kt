/*
 * Carries systolic and diastolic readings, a measurement time and a data string; the first three
 * use snake_case JSON names.
 */
package com.telletia.android.omron

import com.squareup.moshi.Json

data class OmronBloodPressureRequest(
  @Json(name = "systolic_bloodpressure") val systolicBloodPressure: Int,
  @Json(name = "diastolic_bloodpressure") val diastolicBloodPressure: Int,
  @Json(name = "measure_datetime") val measureDatetime: String,
  val data: String
)
