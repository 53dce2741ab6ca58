/*
 * Receives the home-screen widget's broadcasts. Each broadcast is injected first, and then the
 * base class dispatches it to onUpdate, onEnabled or onDisabled. An update enqueues one uniquely
 * named one-off worker. Placing the first widget starts the periodic worker for the stored user
 * id, and removing the last widget hands the removal to CalorieWidgetPeriodicUpdateWorkStarts
 * together with the injected static.
 */
package com.telletia.android.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telletia.android.util.DataCenter
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The home-screen calorie widget. Its views are drawn by CalorieWidgetWorker; while a widget is
 * placed, CalorieWidgetPeriodicUpdateWorker redraws it once a day.
 */
class CalorieWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var calorieWidgetStatic: CalorieWidgetStatic

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must come before super.onReceive, because super calls the callbacks that read
        // calorieWidgetStatic; in the other order they would hit an uninitialised lateinit.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        calorieWidgetStatic.updateWidget(context)
    }

    override fun onEnabled(context: Context) {
        CalorieWidgetPeriodicUpdateWorkStarts.startCalorieWidgetPeriodicUpdateWork(context, DataCenter.getUserId())
    }

    override fun onDisabled(context: Context) {
        CalorieWidgetPeriodicUpdateWorkStarts.removeCalorieWidgetPeriodicUpdateWorkIfNotExist(context, calorieWidgetStatic)
    }

    /**
     * The widget's static side: redraw every placed widget now, and whether any is placed.
     */
    companion object : CalorieWidgetStatic {
        override fun updateWidget(context: Context) {
            // REPLACE under the worker's class name cancels a redraw that is still pending, so a
            // burst of updates leaves only one request queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                CalorieWidgetWorker::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(CalorieWidgetWorker::class.java).build()
            )
        }

        /**
         * Asks AppWidgetManager for the ids placed for this provider's component; an empty array
         * gives false.
         */
        override fun isWidgetExist(context: Context): Boolean =
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, CalorieWidgetProvider::class.java))
                .isNotEmpty()
    }
}
