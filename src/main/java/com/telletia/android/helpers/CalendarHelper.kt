/*
 * Each call builds a new Calendar, so callers may change it freely. tomorrowZeroTime adds one day
 * to today's midnight, rolling over the month and year when needed.
 */
package com.telletia.android.helpers

import java.util.Calendar

/**
 * Calendars at midnight (00:00:00.000) in the default time zone.
 */
object CalendarHelper {
    fun todayZeroTime(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun tomorrowZeroTime(): Calendar = todayZeroTime().apply { add(Calendar.DAY_OF_MONTH, 1) }
}
