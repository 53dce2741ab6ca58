/*
 * Refreshes every placed calorie widget with today's calorie total from the repository. doWork
 * looks up the widget ids and fetches the value once. For each id it then builds RemoteViews on
 * the main thread with the date, the value and a tap intent, sizes the icon to the widget height
 * where the platform reports sizes, and pushes the views. Any exception leads to a retry, and to
 * failure after repeated attempts. Because the constructor takes a repository, WorkManager must
 * build this worker through a factory that supplies it.
 */
package com.telletia.android.widget

import android.appwidget.AppWidgetManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SizeF
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.telletia.android.R
import com.telletia.android.infra.repository.WidgetRepository
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.util.DataCenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalorieWidgetWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val widgetRepository: WidgetRepository
) : CoroutineWorker(appContext, params) {

    companion object

    /**
     * Runs only on Android 12 and later, where widget options carry reported sizes. It converts
     * the first size's height to pixels, subtracts room for the text and a 24dp row, and sizes the
     * square icon from what remains.
     */
    private fun adjustUiIfPossible(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val sizes = appWidgetManager.getAppWidgetOptions(appWidgetId)
            .getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES)
        if (sizes.isNullOrEmpty()) return

        val densityMetrics = context.resources.displayMetrics
        val widgetDesiredHeightDp = sizes[0].height * densityMetrics.density

        // 文字の高さとアイコンの高さを引いた残りの高さ
        val availableHeightOfWidgetInDp =
            widgetDesiredHeightDp -
                    41 * densityMetrics.scaledDensity * 1.5f -
                    24 * densityMetrics.density

        // When at least 24dp plus a 4dp margin remain, the icon gets its full 24dp.
        if (availableHeightOfWidgetInDp - 24 * densityMetrics.density >= 4 * densityMetrics.density) {
            val iconSizeFittedToAvailableSize =
                24 * densityMetrics.density

            remoteViews.setViewLayoutHeight(R.id.appwidget_icon, iconSizeFittedToAvailableSize, TypedValue.COMPLEX_UNIT_PX)
            remoteViews.setViewLayoutWidth(R.id.appwidget_icon, iconSizeFittedToAvailableSize, TypedValue.COMPLEX_UNIT_PX)
            return
        }

        val adjustedIconSizeInDp = availableHeightOfWidgetInDp - 4 * densityMetrics.density

        // With density and scaledDensity of 2 and a 100dp height, 200 - 123 - 48 leaves 29px,
        // which fails the test above (it needs 56px); 29 - 8 gives 21px, which is clamped up to
        // the 12dp minimum of 24px.
        val iconSizeFittedToAvailableSize: Float = when {
            adjustedIconSizeInDp < 12 * densityMetrics.density -> {
                12 * densityMetrics.density
            }
            adjustedIconSizeInDp > 24 * densityMetrics.density -> {
                24 * densityMetrics.density
            }
            else -> {
                adjustedIconSizeInDp
            }
        }

        remoteViews.setViewLayoutHeight(R.id.appwidget_icon, iconSizeFittedToAvailableSize, TypedValue.COMPLEX_UNIT_PX)
        remoteViews.setViewLayoutWidth(R.id.appwidget_icon, iconSizeFittedToAvailableSize, TypedValue.COMPLEX_UNIT_PX)
    }

    private suspend fun getCalorieValue(): String {
        // This is today's date key as yyyyMMdd; the locale fixes the format, and the default time
        // zone decides which day it is.
        val date = SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(Date())

        val userId = DataCenter.getUserId().toString()

        val script = widgetRepository.getOneDayNutrition(userId, date)

        // A missing calorie value is shown as "0".
        return script.calorie ?: "0"
    }

    private suspend fun updateAppWidget(
        context:Context,
        calorieValue: String,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        //Updating the text UI in the Main thread
        return withContext(Dispatchers.Main) {

            val dateText = SimpleDateFormat("yyyy年MM月dd日 (E)", Locale.JAPAN).format(Date())

            val updateViews = RemoteViews(context.packageName, R.layout.calorie_widget)
            updateViews.setTextViewText(R.id.appwidget_date, dateText)

            Intent(context, LaunchActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("screen", "31")
                // Request code 0 with the same intent for every widget yields one shared
                // PendingIntent, and UPDATE_CURRENT refreshes its extras.
                updateViews.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getActivity(
                    context,
                    0,
                    this,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ))
            }
            updateViews.setTextViewText(R.id.appwidget_text, calorieValue)

            // The size change goes into the same RemoteViews before the single updateAppWidget
            // call, so the text and icon change together.
            adjustUiIfPossible(context, updateViews, appWidgetManager, appWidgetId)

            appWidgetManager.updateAppWidget(appWidgetId, updateViews)
        }
    }

    override suspend fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(applicationContext, CalorieWidgetProvider::class.java)
        )
        // With no placed widgets there is nothing to refresh, so the work succeeds without
        // fetching.
        if (ids.isEmpty()) {
            return Result.success()
        }

        try {
            // The value is fetched once and reused for every widget id. An exception partway
            // through the loop leaves the earlier widgets updated, and the attempt is retried.
            val calorieValue = getCalorieValue()
            ids.forEach { appWidgetId ->
                updateAppWidget(applicationContext, calorieValue, appWidgetManager, appWidgetId)
            }
            return Result.success()
        } catch(e: Exception) { }

        // runAttemptCount starts at 0, so failed runs 0 through 3 retry and the fifth failure
        // gives up.
        return if (runAttemptCount > 3) {
            Result.failure()
        } else {
            Result.retry()
        }
    }
}
