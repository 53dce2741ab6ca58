/*
 * Drives the main screen under Robolectric against the test server, covering the forced-update
 * notice, the previous-day arrow and the app-bar badge buttons. Each test launches the app or
 * signs in through AppStart, then polls with waitFor until asynchronous work has reached the UI.
 * It then checks either the started intents or the view text. The back end belongs to one test
 * instance and is stopped after each test, together with the Remote Config values that test
 * published.
 */
package com.telletia.android.start

import android.view.View
import android.widget.TextView
import com.telletia.android.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.okDialog
import com.telletia.android.start.StartSteps.tapCompose
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 10 and 11: the forced-update notice, and the main screen's date bar and app-bar badges. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() {
        // Publishing an empty map replaces whatever the update test published, so a required
        // version never reaches a later test's launch.
        FirebaseRemoteConfig.publish(emptyMap())
        backend.stop()
    }

    @Test
    fun aRequiredUpdateSendsTheUserToThePlayStore() {
        // Remote Config asks for a newer app version than this one.
        val launch = AppStart.launch(AppStart.CONSOLE + ("required_app_version" to "99999999")).get()
        // The notice appears only after asynchronous work, so the looper is idled until a dialog
        // shows; okDialog then taps its positive button.
        waitFor { dialogShown() }
        okDialog()
        assertEquals("market://details?id=com.telletia.android", shadowOf(launch).nextStartedActivity.data.toString())
    }

    @Test
    fun thePreviousDayArrowSwitchesTheDate() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        // Setting the tabs up shows the meal tab's toolbar again, with the day it opened on.
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        val title = main.findViewById<TextView>(R.id.toolbar_title)
        // A slash in the title shows that the date is on screen, not a placeholder; the text read
        // at that point is the reference day.
        waitFor { title.text.contains("/") }
        val today = title.text.toString()
        main.findViewById<View>(R.id.iv_left_second).performClick()
        // waitFor never fails by itself, so if the title never changes within its rounds, the
        // assertions below report it.
        waitFor { title.text.toString() != today }
        assertTrue(title.text.contains("/"))
        assertNotEquals(today, title.text.toString())
    }

    @Test
    fun theAppBarBadgeOpensTheNoticesOrTheTeamHelp() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        // On the dated tabs the badge area holds the notice button.
        tapCompose(main, "お知らせ")
        // nextStartedActivity removes the intent from Robolectric's queue, so the check after the
        // Team tap reads the help page's intent, not this one.
        assertTrue(shadowOf(main).nextStartedActivity.extras!!.getString("TELLETIA_WEB_VIEW_URL")!!.contains("app/web/notice?"))
        // The Team tab's app bar shows the help button instead.
        main.findViewById<View>(R.id.action_challenge).performClick()
        tapCompose(main, "?")
        assertTrue(shadowOf(main).nextStartedActivity.extras!!.getString("TELLETIA_WEB_VIEW_URL")!!.endsWith("android_team_information"))
    }
}
