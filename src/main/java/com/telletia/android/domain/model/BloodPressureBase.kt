package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BloodPressureBase(
    @Json(name = "all") val all: List<BPBaseData>?,
    @Json(name = "month") val month: BPTimeDataByPeriod?,
    @Json(name = "month_date") val monthDate: String?,
    @Json(name = "morning") val morning: List<BPBaseData>?,
    @Json(name = "night") val night: List<BPBaseData>?,
    @Json(name = "setting") val pBPSetting: PBPSetting?,
    @Json(name = "quarter") val quarter: BPTimeDataByPeriod?,
    @Json(name = "quarter_date") val quarterDate: String?,
    @Json(name = "week") val week: BPTimeDataByPeriod?,
    @Json(name = "week_date") val weekDate: String?
)
