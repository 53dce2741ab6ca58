/*
 * Moshi-generated JSON model for one period: its BPTimeData list, criteria value and start and end
 * date strings, all nullable and null by default.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BPTimeDataByPeriod(
    @Json(name = "data") var bPTimeData: List<BPTimeData>? = null,
    @Json(name = "criteria_value") var criteriaValue: Int? = null,
    @Json(name = "end_date") var endDate: String? = null,
    @Json(name = "start_date") var startDate: String? = null
)
