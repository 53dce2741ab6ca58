/*
 * Connects Firebase Cloud Messaging to the app. The service is Dagger-injected on creation. Token
 * refreshes lead to a background post for a signed-in user. Every incoming message goes to the
 * static showNotification, which the companion exposes so other code can post the same
 * notification. The tap intent carries the message's data map unchanged as extras for MainActivity
 * to read.
 */
package com.telletia.android.presentation.feature.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telletia.android.R
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * Receives pushes: each message is shown as a notification whose tap opens MainActivity with the
 * message's data as extras (screen, date, notice_id, param_at_open …). A new token is sent to the
 * server for a signed-in user.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var repository: TelletiaRepository

    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        // Injection runs before super.onCreate, so the repositories are set before any callback
        // can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        // A user id of zero or below means no one is signed in, so there is nothing to post.
        if (DataCenter.getUserId() <= 0) return
        // The post runs off the main thread; any failure is only logged and is not retried here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.postFirebaseMessagingId()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every message is shown, whether it carries a notification part or only data.
        showNotification(
            this,
            remoteMessage.data,
            remoteMessage.notification,
            remoteConfigRepository,
            debugMenuValuesRepository,
            firebaseEvent
        )
    }

    companion object {
        /**
         * Every notification from this service is posted to this channel id.
         */
        @JvmStatic
        val CHANNEL_ID = "telletia_notification"

        /**
         * The intent a tapped push opens: MainActivity, reused when it is running, with every
         * data entry as a string extra.
         */
        @JvmStatic
        fun makeNotificationTappedIntent(context: Context, data: Map<String, String>): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // Each entry becomes a string extra under its own key, so data {"screen": "x"} arrives
            // as the extra screen = "x".
            data.forEach { (key, value) -> intent.putExtra(key, value) }
            // CLEAR_TOP with SINGLE_TOP closes any activities above a running MainActivity and
            // delivers the intent to that instance instead of starting a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        /**
         * Shows the push. Its title and text come from the notification part, else from the
         * data's "title" and "body".
         */
        @JvmStatic
        fun showNotification(
            context: Context,
            data: Map<String, String>,
            notification: RemoteMessage.Notification?,
            remoteConfigRepository: RemoteConfigRepository,
            debugMenuValuesRepository: DebugMenuValuesRepository,
            firebaseEvent: FirebaseEvent,
        ) {
            // Taken from the current time and used as both the request code and the notification
            // id, so pushes at different moments do not replace one another.
            val id = Date().hashCode()
            val pendingIntent = PendingIntent.getActivity(
                context,
                id,
                makeNotificationTappedIntent(context, data),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setColor(context.getColor(R.color.feature_color29b183))
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(notification?.title ?: data["title"])
                .setContentText(notification?.body ?: data["body"])
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
            try {
                // Posting can throw a SecurityException; it is logged rather than allowed to end
                // the service.
                NotificationManagerCompat.from(context).notify(id, builder.build())
            } catch (e: SecurityException) {
                Timber.e(e)
            }
        }
    }
}
