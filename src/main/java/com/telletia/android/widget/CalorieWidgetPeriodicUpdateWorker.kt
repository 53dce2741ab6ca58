/*
 * Refreshes the widget each time the periodic job fires and skips the refresh if the work was
 * stopped; it always reports success, so it never retries.
 */
package com.telletia.android.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class CalorieWidgetPeriodicUpdateWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * This must be assigned before doWork runs, or reading it throws.
     */
    lateinit var calorieWidgetStatic: CalorieWidgetStatic

    override fun doWork(): Result {
        if (!isStopped) {
            calorieWidgetStatic.updateWidget(context)
        }
        return Result.success()
    }

    companion object
}
