package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BPTimeDataByPeriod(
    @Json(name = "data") val bPTimeData: List<BPTimeData>?,
    @Json(name = "criteria_value") val criteriaValue: Int?,
    @Json(name = "end_date") val endDate: Int?,
    @Json(name = "start_date") val startDate: String?
)
