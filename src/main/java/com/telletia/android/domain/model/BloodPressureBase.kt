/*
 * Moshi model that groups BPBaseData lists (all, morning, night) and BPTimeDataByPeriod series for
 * week, month and quarter. Each series has its own date string, and the PBPSetting is read from
 * the key setting.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any key missing from the answer leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class BloodPressureBase(
    @Json(name = "all") var all: List<BPBaseData>? = null,
    @Json(name = "month") var month: BPTimeDataByPeriod? = null,
    @Json(name = "month_date") var monthDate: String? = null,
    @Json(name = "morning") var morning: List<BPBaseData>? = null,
    @Json(name = "night") var night: List<BPBaseData>? = null,
    @Json(name = "setting") var pBPSetting: PBPSetting? = null,
    @Json(name = "quarter") var quarter: BPTimeDataByPeriod? = null,
    @Json(name = "quarter_date") var quarterDate: String? = null,
    @Json(name = "week") var week: BPTimeDataByPeriod? = null,
    @Json(name = "week_date") var weekDate: String? = null
)
