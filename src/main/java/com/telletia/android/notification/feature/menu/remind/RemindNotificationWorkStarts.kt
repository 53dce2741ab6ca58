/*
 * Schedules and cancels a daily periodic WorkManager job that runs RemindNotificationWorker,
 * delaying the first run until the next occurrence of the chosen hour and minute. The worker's
 * simple class name serves as both the unique work name and the tag. So starting replaces any
 * earlier schedule, and stopping cancels it by tag.
 */
package com.telletia.android.notification.feature.menu.remind

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telletia.android.util.DataCenter
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 리마인드 알림 예약 PeriodicWorkRequest 관리
 */
class RemindNotificationWorkStarts {

    /**
     * 예약 알림시간과 현재시각 간 간격 계산
     * @param   hourOfDay    예약 알림 시 
     * @param   minute  예약 알림 분
     */
    private fun getMenuRemindWorkDuration(hourOfDay: Int, minute: Int): Long {
        val timeZoneLocale = Calendar.getInstance(DataCenter.getLocale())

        val remindTimeNow = timeZoneLocale.timeInMillis
        timeZoneLocale.set(Calendar.HOUR_OF_DAY, hourOfDay)
        timeZoneLocale.set(Calendar.MINUTE, minute)
        timeZoneLocale.set(Calendar.SECOND, 0)
        timeZoneLocale.set(Calendar.MILLISECOND, 0)

        val calToday = Calendar.getInstance()
        // A target already past today moves to tomorrow. At 21:30, a 9:05 target becomes
        // tomorrow's 9:05, giving a delay of about 11 h 35 min.
        if (timeZoneLocale.before(calToday)) timeZoneLocale.add(Calendar.DAY_OF_MONTH, 1)

        val remindTimeLater = timeZoneLocale.timeInMillis
        return remindTimeLater - remindTimeNow
    }

    /**
     * WorkManager 시작
     */
    fun startMenuRemindPreferenceWorker(context: Context, hourOfDay: Int, minute: Int) {
        val remindDuration = getMenuRemindWorkDuration(hourOfDay, minute)

        val menuRemindWorkRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                RemindNotificationWorker::class.java, 24, TimeUnit.HOURS
            )
                .setInitialDelay(remindDuration, TimeUnit.MILLISECONDS)
                .addTag(RemindNotificationWorker::class.java.simpleName)
                .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ RemindNotificationWorker::class.java.simpleName,
            /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.REPLACE,
            /* periodicWork = */ menuRemindWorkRequest
        )
    }

    /**
     * WorkManger 중단
     */
    fun stopMenuRemindPreferenceWorker(context: Context) {
        WorkManager.getInstance(context)
            .cancelAllWorkByTag(RemindNotificationWorker::class.java.simpleName)
    }

}
