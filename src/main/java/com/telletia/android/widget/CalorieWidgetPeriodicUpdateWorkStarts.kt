/*
 * Schedules a daily WorkManager job for the calorie widget and cancels it once no widget remains.
 * The start call computes a per-user initial delay that lands between 00:00:00 and 00:02:59. It
 * then enqueues a 24-hour periodic request under a unique name. The cancel call finds the same job
 * by the tag both calls share.
 */
package com.telletia.android.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telletia.android.util.DataCenter
import java.util.Calendar
import java.util.concurrent.TimeUnit

object CalorieWidgetPeriodicUpdateWorkStarts {

    //    ユーザーIDで0時から3分以内に実行時刻を分散させる　delayの時間を作る
    private fun getMenuRemindWorkDuration(userId: Int): Long {
        val min = (userId % (60 * 3)) / 60
        val sec = (userId % (60 * 3)) % 60
        val calendarLong = Calendar.getInstance(DataCenter.getLocale())
        val currentLong = calendarLong.timeInMillis

        calendarLong[Calendar.HOUR_OF_DAY] = 0
        calendarLong[Calendar.MINUTE] = min
        calendarLong[Calendar.SECOND] = sec
        calendarLong[Calendar.MILLISECOND] = 0
        // If today's slot has already passed, it moves to tomorrow so the delay stays positive.
        if (calendarLong.before(Calendar.getInstance())) {
            calendarLong.add(Calendar.DAY_OF_MONTH, 1)
        }

        val delay = calendarLong.timeInMillis - currentLong

        return delay
    }

    fun removeCalorieWidgetPeriodicUpdateWorkIfNotExist(
        context: Context,
        calorieWidgetStatic: CalorieWidgetStatic
    ) {
        // The job is cancelled only when no widget instance exists, so calling this while widgets
        // are placed does nothing.
        if (!calorieWidgetStatic.isWidgetExist(context)) {
            WorkManager.getInstance(context)
                .cancelAllWorkByTag("periodicUpdateWorkerTag")
        }
    }

    fun startCalorieWidgetPeriodicUpdateWork(
        context: Context,
        userId: Int
    ) {
        val menuWorkLongDelay = getMenuRemindWorkDuration(userId)
        val workRequest = PeriodicWorkRequest.Builder(
            CalorieWidgetPeriodicUpdateWorker::class.java,
            24L,
            TimeUnit.HOURS
        )
            .setInitialDelay(menuWorkLongDelay, TimeUnit.MILLISECONDS)
            .addTag("periodicUpdateWorkerTag")
            .build()

        // REPLACE cancels any job already scheduled under this name, so each call restarts the
        // timer from the new delay instead of adding a second job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CalorieWidgetPeriodicUpdateWorker::class.java.simpleName,
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }
}
