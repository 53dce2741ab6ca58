package com.telletia.android.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.profile.ProfileActivity
import com.telletia.android.profile.ProfileTopActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LoginActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Jobs 8 and 94: the first profile after sign-up, and editing it from Menu → Profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun <T : Activity> next(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A new account logs in from the launch screen; having no profile, it lands on ProfileActivity. */
    private fun firstProfileScreen(): ProfileActivity {
        backend.signUp(RuntimeEnvironment.getApplication())
        val launch = AppStart.launch().get()
        launch.findViewById<View>(R.id.rl_address).performClick()
        val login = AppStart.follow<LoginActivity>(launch).get()
        login.type(R.id.et_address, "user@example.com")
        login.type(R.id.et_password, "secret12")
        login.findViewById<View>(R.id.btn_login).performClick()
        val profile = next<ProfileActivity>(login)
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
        val props = backend.server.userProperties(CaloUtils.getUserId(main).toLong())!!
        assertEquals("Hana", props["name"])
        assertEquals("55", props["weight"])
    }

    @Test
    fun anEmptyWeightIsRefused() {
        val profile = firstProfileScreen()
        profile.type(R.id.et_name, "Hana")
        profile.type(R.id.et_height, "160")
        profile.type(R.id.et_weight, "")
        profile.findViewById<View>(R.id.btn_register).performClick()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(shadowOf(profile).peekNextStartedActivity())
    }

    @Test
    fun editProfileFromTheMenu() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        val userId = CaloUtils.getUserId(main).toLong()
        // The user set a profile up after signing up (initialProfileSetup covers that screen).
        postProfile("name" to "Hana", "sex" to "2", "birth_day" to "19900101", "height" to "160", "weight" to "55",
            "activity_level" to "1", "breakfast" to "3", "lunch" to "3", "dinner" to "3", "snack" to "1")
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
        menu.findPreference<Preference>(main.getString(R.string.txt_menu_profile))!!.performClick()
        val top = next<ProfileTopActivity>(main)
        waitFor { top.findViewById<EditText>(R.id.et_weight).text.isNotEmpty() }
        top.type(R.id.et_weight, "53.5")
        top.findViewById<View>(R.id.btn_register).performClick()
        waitFor { top.isFinishing }
        assertTrue(top.isFinishing)
        assertEquals("53.5", backend.server.userProperties(userId)!!["weight"])
    }

    private fun postProfile(vararg fields: Pair<String, String>) {
        val context = RuntimeEnvironment.getApplication()
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
            .apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(backend.server.apiUrl() + "user/edit_profile")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body).build()
        OkHttpClient().newCall(request).execute().close()
    }
}
