package com.telletia.android.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Steps the start/account tests share: waiting for the in-process server, dialogs, the Menu tab. */
object StartSteps {
    /** Idles the main looper until [done] holds (the server answers on OkHttp's threads). */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    fun dialogShown(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** Taps the positive button of the dialog on screen. */
    fun okDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [from] starts an activity, then starts that one as Android would. */
    fun <T : Activity> next(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    /** Taps the Menu tab of the bottom navigation once MainActivity has set its tabs up. */
    fun openMenu(main: MainActivity): PreferenceFragmentCompat {
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
    }

    /** Taps the preference row whose key is the string [key]. */
    fun PreferenceFragmentCompat.tap(key: Int) {
        findPreference<Preference>(getString(key))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The profile a user enters after signing up (ProfileJobsTest.initialProfileSetup covers that screen). */
    fun postProfile(backend: TestBackend) {
        val context = RuntimeEnvironment.getApplication()
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
        listOf("name" to "Hana", "sex" to "2", "birth_day" to "19900101", "height" to "160", "weight" to "55",
            "activity_level" to "1", "breakfast" to "3", "lunch" to "3", "dinner" to "3", "snack" to "1")
            .forEach { body.add(it.first, it.second) }
        val request = Request.Builder().url(backend.server.apiUrl() + "user/edit_profile")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body.build()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** Whether the server takes this mail and password at log-in now. */
    fun logInOnServer(backend: TestBackend, mail: String, password: String): Boolean {
        val body = FormBody.Builder().add("mail_address", mail).add("password", password).build()
        val request = Request.Builder().url(backend.server.apiUrl() + "login/mail_address").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("result") == "ok" }
    }
}
