/*
 * Covers the profile form in two places: the first profile a new account fills in after log-in,
 * and the profile and activity-level screens reached from the Menu tab. Values are typed into the
 * form's EditTexts and saved with the register button. They are then read back from the user
 * properties on the test server, so each test checks the stored value and not only the screen.
 */
package com.telletia.android.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.telletia.android.R
import com.telletia.android.profile.ProfileActivity
import com.telletia.android.profile.ProfileTopActivity
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 8 and 94: the first profile after sign-up, and editing it from Menu → Profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A new account logs in from the launch screen; having no profile, it lands on ProfileActivity. */
    private fun firstProfileScreen(): ProfileActivity {
        backend.signUp(RuntimeEnvironment.getApplication())
        val profile = StartSteps.logInWithMail("user@example.com", "secret12") as ProfileActivity
        // The year field is filled only after the screen opens, so waiting for it ensures the form
        // has loaded before the test types over it.
        waitFor { !profile.findViewById<EditText>(R.id.et_year).text.isNullOrEmpty() }
        return profile
    }

    @Test
    fun initialProfileSetup() {
        val profile = firstProfileScreen()
        profile.type(R.id.et_name, "Hana")
        profile.type(R.id.et_height, "160")
        profile.type(R.id.et_weight, "55")
        profile.findViewById<View>(R.id.btn_register).performClick()
        val main = next<Activity>(profile)
        assertTrue(main is MainActivity)
        // The properties are looked up under the id the app stored, so both the session and the
        // save are checked together.
        val props = backend.server.userProperties(CaloUtils.getUserId(main).toLong())!!
        assertEquals("Hana", props["name"])
        assertEquals("55", props["weight"])
    }

    @Test
    fun anEmptyWeightIsRefused() {
        val profile = firstProfileScreen()
        profile.type(R.id.et_name, "Hana")
        profile.type(R.id.et_height, "160")
        // An empty weight must be refused with a dialog, and with no next screen started the form
        // has not moved on.
        profile.type(R.id.et_weight, "")
        profile.findViewById<View>(R.id.btn_register).performClick()
        assertTrue(dialogShown())
        assertNull(shadowOf(profile).peekNextStartedActivity())
    }

    @Test
    fun editProfileFromTheMenu() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        val userId = CaloUtils.getUserId(main).toLong()
        openMenu(main).tap(R.string.txt_menu_profile)
        val top = next<ProfileTopActivity>(main)
        // The weight field fills once the server's profile has arrived; only then do the date
        // fields hold loaded values.
        waitFor { top.findViewById<EditText>(R.id.et_weight).text.isNotEmpty() }
        // The birthday is split into year, month and day fields, with the day keeping its leading
        // zero.
        assertEquals(listOf("1990", "4", "01"), listOf(R.id.et_year, R.id.et_month, R.id.et_day).map { top.findViewById<EditText>(it).text.toString() })
        top.type(R.id.et_weight, "53.5")
        top.findViewById<View>(R.id.btn_register).performClick()
        // A successful save makes the screen finish itself, which is what the wait and the
        // assertion check.
        waitFor { top.isFinishing }
        assertTrue(top.isFinishing)
        assertEquals("53.5", backend.server.userProperties(userId)!!["weight"])
    }

    @Test
    fun activityLevelFromTheMenu() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        val userId = CaloUtils.getUserId(main).toLong()
        // Posted after sign-in, so the server holds a full profile for the activity-level screen
        // to update.
        StartSteps.postProfile(backend)
        openMenu(main).tap(R.string.feature_menu_key_active_level)
        // The choice is a Compose element, found by its displayed text, the high activity level
        // string.
        StartSteps.tapCompose(main, main.getString(R.string.feature_active_level_high))
        // The save reaches the server asynchronously, so the stored level is polled before the
        // assertion.
        waitFor { backend.server.userProperties(userId)!!["activity_level"] == "7" }
        assertEquals("7", backend.server.userProperties(userId)!!["activity_level"])
    }
}
