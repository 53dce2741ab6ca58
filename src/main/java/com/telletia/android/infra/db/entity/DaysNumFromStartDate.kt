/*
 * Wraps the day count between now and startDate, as computed by PrBannerShowDate.calculateDay.
 */
package com.telletia.android.infra.db.entity

import java.util.Date

data class DaysNumFromStartDate (val day: Long) {

    companion object {
        fun newInstance(
            now: Date,
            startDate: Date
        ) = DaysNumFromStartDate(
            day = PrBannerShowDate.calculateDay(now, startDate)
        )
    }
}
