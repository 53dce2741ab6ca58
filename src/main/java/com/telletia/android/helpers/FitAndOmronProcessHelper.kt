/*
 * Computes the time window for fetching data. endDate is the last second of today, and
 * getStartDate picks a midnight zero to seven days back, based on how long ago the last update
 * ran.
 */
package com.telletia.android.helpers

import com.telletia.android.util.common.DateFormatUtils
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * FitAndTheOmronから体組成などのデータを取ってくるときに利用する便利classになります
 */

class FitAndOmronProcessHelper {

    /**
     * Tomorrow's midnight minus 1000 ms, which is 23:59:59 today.
     */
    val endDate: Long
        get() = CalendarHelper.tomorrowZeroTime().timeInMillis.minus(1000L)

    fun getStartDate(updatedTime: Long, lastUpdateDate: String?): Long {
        val currentTime = Calendar.getInstance()
        val latestUpdateCalendar = CalendarHelper.todayZeroTime()

        // Fractional days since updatedTime. For example, 36 hours gives 1.5, which the next line
        // maps to 1, and 60 hours gives 2.5, which roundToInt rounds to 3.
        val diffDays = (currentTime.timeInMillis.minus(updatedTime)) / (1000 * 24 * 60 * 60f)
        val diffDaysRound = if (diffDays > 0F && diffDays < 2F) 1 else diffDays.roundToInt()

        // An updatedTime of zero or less counts as no earlier update, so seven days are fetched.
        val resolveDiff = if (updatedTime > 0) diffDaysRound else 7

        // A negative gap, or a zero gap when today isn't yet recorded, falls back to one day. A
        // zero gap with lastUpdateDate today keeps 0, so the start is today's midnight.
        val latestFixDiff = when {
            resolveDiff < 0 -> 1
            noDiffsInToday(resolveDiff) && !alreadyUpdatedToday(lastUpdateDate) -> 1
            else -> resolveDiff
        }
        latestUpdateCalendar.add(Calendar.DATE, (if (latestFixDiff > 7) 7 else latestFixDiff) * -1) // 過去7日より前は取得しない

        return latestUpdateCalendar.timeInMillis
    }

    /** 取得間隔が同じ時間内になってしまった(起動直後など) **/
    private fun noDiffsInToday(latestFixDiff: Int) = latestFixDiff == 0

    /** 今日 既に更新済みか **/
    private fun alreadyUpdatedToday(lastUpdateDate: String?) =
        lastUpdateDate != null && DateFormatUtils.isToday(lastUpdateDate)
}
