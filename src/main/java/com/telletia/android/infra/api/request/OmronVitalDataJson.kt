/*
 * Describes one vital-data record exchanged as JSON, with each property mapped to a key of the
 * same name.
 */
package com.telletia.android.infra.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a plain class instead of a data class, instances compare by identity and get no generated
 * copy or toString. Start and end times are kept twice, as startDate/endDate and
 * startDateLocal/endDateLocal, all as Long.
 */
@JsonClass(generateAdapter = true)
class OmronVitalDataJson(
    @Json(name = "indexId")
    val indexId: Int,
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "startDate")
    val startDate: Long,
    @Json(name = "endDate")
    val endDate: Long,
    @Json(name = "timeZone")
    val timeZone: String,
    @Json(name = "measurement")
    val measurement: Int,
    @Json(name = "exponent")
    val exponent: Int,
    @Json(name = "unit")
    val unit: Int,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "serialId")
    val serialId: String,
    @Json(name = "startDateLocal")
    val startDateLocal: Long,
    @Json(name = "endDateLocal")
    val endDateLocal: Long,
    @Json(name = "dividedVitalData")
    val dividedVitalData: String
)
