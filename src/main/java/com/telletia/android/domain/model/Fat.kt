package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * The day's body-fat percentages, morning and night, as entered, with the change from the day
 * before and the goal, as Weight has them for weight.
 */
data class Fat(
    @Json(name = "morning") val morning: String?,
    @Json(name = "night") val night: String?,
    @Json(name = "the_day_before_ratio") val theDayBeforeRatio: String? = null,
    @Json(name = "goal") val goal: String? = null,
    @Json(name = "goal_direction") val goalDirection: Int = 0
)
