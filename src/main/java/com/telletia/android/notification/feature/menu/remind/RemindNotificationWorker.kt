/*
 * WorkManager worker that posts one local reminder notification on each run, using the channel
 * named by MyFirebaseMessagingService.CHANNEL_ID. Tapping the notification opens LaunchActivity.
 * The work always reports success, including when it was stopped before posting or when posting
 * throws a SecurityException.
 */
package com.telletia.android.notification.feature.menu.remind

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telletia.android.R
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService
import com.telletia.android.ui.activity.init.LaunchActivity
import timber.log.Timber
import java.util.Date

/**
 * 리마인드 알림 푸시 생성 Worker
 */
class RemindNotificationWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * 로컬 알림 Notification 메시지 생성 및 요청 등록 
     */
    private fun makeStatusNotification(title: String, message: String) {
        val intent = Intent(context, LaunchActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing LaunchActivity in the task instead
        // of stacking a new copy on top.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat
            .Builder(context, MyFirebaseMessagingService.CHANNEL_ID)
            .setColor(context.getColor(R.color.feature_color29b183))
            .setColorized(true)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(title)
            .setContentText(message)

            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        with(NotificationManagerCompat.from(context)) {
            try {
                // The id comes from the hash of the current time, so runs at different moments
                // normally post separate notifications rather than replacing one another.
                notify(Date().hashCode(), builder.build())
            } catch (e: SecurityException) {
                Timber.e(e)
            }
        }
    }

    override fun doWork(): Result {
        val title = context.getString(R.string.feature_remind_notification_title)
        val message = context.getString(R.string.feature_remind_notification_message)

        // A stopped worker skips posting but still returns success.
        if (!isStopped) makeStatusNotification(title, message)

        return Result.success()
    }
}
