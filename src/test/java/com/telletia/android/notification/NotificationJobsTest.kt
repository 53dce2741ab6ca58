/*
 * Drives two notification paths end to end under Robolectric against a TestBackend. In the first,
 * a push message handled by the messaging service is posted, tapped, and its open is logged on the
 * server. In the second, a daily reminder chosen in the menu is enqueued as unique work, run
 * through startScheduledWorker and posted. Both tests read posted notifications from the shadow
 * NotificationManager and expect exactly one. Before each test WorkManager's delegate is cleared
 * so no instance from an earlier test carries over, and after each test the backend is stopped.
 */
package com.telletia.android.notification

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.telletia.android.R
import com.telletia.android.notification.feature.menu.remind.RemindNotificationWorker
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()
    /**
     * A getter rather than a stored value, so each read asks the current application for the
     * service.
     */
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() = WorkManagerImpl.setDelegate(null)

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls up to 100 times, draining the main looper before each check and sleeping 50 ms after a
     * failed one, so it gives up silently after about five seconds; callers assert afterwards, and
     * that is where a timeout shows.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aTappedPushOpensItsScreenAndIsLogged() {
        // The activity controller is kept so the tapped notification's intent can be delivered to
        // the same running activity.
        val controller = AppStart.signedIn(backend)
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The data payload carries the title and body for the notification, a screen to open, and
        // param_at_open, which the test later expects as the data of the logged open.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Time to move").addData("body", "Log today's walk")
                .addData("screen", "40").addData("param_at_open", "campaign-7").build()
        )
        // single() fails the test if the service posted no notification or more than one.
        val push = shadowOf(notifications).allNotifications.single()
        assertEquals("Time to move", push.extras.getString(android.app.Notification.EXTRA_TITLE))

        // The content PendingIntent is unwrapped to its saved Intent and handed to the running
        // activity as a new intent, which is what a tap does while the activity is already open.
        controller.newIntent(shadowOf(push.contentIntent).savedIntent)
        ShadowLooper.idleMainLooper()
        // The payload's screen value is expected to select the exercise tab of the bottom
        // navigation.
        assertEquals(R.id.action_exercise, controller.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        val userId = DataCenter.getUserId().toLong()
        // The open is logged asynchronously, so first wait for any log record carrying the
        // campaign value, then check log_place and data together in the assertion.
        waitFor { backend.server.records(userId, "log").any { it["data"] == "campaign-7" } }
        assertTrue(backend.server.records(userId, "log").any { it["log_place"] == "push_open_app" && it["data"] == "campaign-7" })
    }

    @Test
    fun theDailyReminderSetInTheMenuPostsANotification() {
        val main = VitalSteps.main(backend).get()
        VitalSteps.tap(VitalSteps.menuRow(main, R.string.feature_txt_menu_remind, R.id.rl_remind_container))
        // The latest shown dialog is taken to be the time picker the reminder row opened.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 30)
        // Choosing 21:30 and pressing the positive button is what enqueues the reminder work.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The work is unique work named after the worker class's simple name; single() requires
        // exactly one entry for that name.
        val work = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(RemindNotificationWorker::class.java.simpleName).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // Rather than waiting for the scheduled time, the worker is built and started directly,
        // and get() blocks until it returns its result.
        startScheduledWorker(context, RemindNotificationWorker::class.java).get()
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(context.getString(R.string.feature_remind_notification_title),
            posted.extras.getString(android.app.Notification.EXTRA_TITLE))
        // Tapping the reminder opens LaunchActivity rather than a feature screen.
        assertEquals(LaunchActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
