/*
 * Each instance is one day's impression count for a banner and is replaced rather than changed,
 * since recordShow and getFirstImpressionInstance return new values. For isSamePeriod, with today
 * at day 10 and periodDay 7, days 4 to 10 match.
 */
package com.telletia.android.infra.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * How many times a banner was shown on one day, the day counted from the start date.
 */
@JsonClass(generateAdapter = true)
data class PrBannerShowDate(
    @Json(name = "day") val day: Long,
    @Json(name = "show_count") val showCount: Int
) {
    fun isSameDay(today: DaysNumFromStartDate): Boolean = day == today.day

    /**
     * True when this day lies in the periodDay days that end with today.
     */
    fun isSamePeriod(today: DaysNumFromStartDate, periodDay: Int): Boolean =
        day <= today.day && day > today.day - periodDay

    fun recordShow(): PrBannerShowDate = copy(showCount = showCount + 1)

    companion object {
        // Division truncates to whole days, so 36 hours after startDate is day 1 and 12 hours
        // before it is still day 0.
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        /**
         * Whole days from startDate to now.
         */
        fun calculateDay(now: Date, startDate: Date): Long = (now.time - startDate.time) / DAY_MILLIS

        // A banner's first showing on a day starts that day's count at 1.
        fun getFirstImpressionInstance(now: Date, startDate: Date): PrBannerShowDate =
            PrBannerShowDate(day = calculateDay(now, startDate), showCount = 1)
    }
}
