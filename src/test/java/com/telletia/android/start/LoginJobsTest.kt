package com.telletia.android.start

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialog
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.nologin.NoLoginNewUserActivity
import com.telletia.android.ui.activity.nologin.NoLoginRegisterActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LoginActivity
import com.telletia.android.ui.activity.init.NewUserActivity
import com.telletia.android.ui.activity.init.PasswordResetActivity
import com.telletia.android.ui.activity.init.PasswordSettingActivity
import com.telletia.android.ui.activity.init.PinCodeActivity
import com.telletia.android.profile.ProfileActivity
import com.telletia.android.util.common.CaloUtils
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** Idles the main looper until [done] holds (the in-process server answers on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun openLogin(): LoginActivity {
        val launch = AppStart.launch().get()
        launch.findViewById<android.view.View>(R.id.rl_address).performClick()
        return AppStart.follow<LoginActivity>(launch).get()
    }

    @Test
    fun logInWithMail() {
        val userId = backend.signUp(RuntimeEnvironment.getApplication(), "mail@example.com", "secret12")
        val login = openLogin()
        login.findViewById<EditText>(R.id.et_address).setText("mail@example.com")
        login.findViewById<EditText>(R.id.et_password).setText("secret12")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        var next: android.content.Intent? = null
        waitFor { shadowOf(login).peekNextStartedActivity()?.also { next = it } != null }
        assertNotNull(next)
        println("NEXT " + next)
        assertEquals(userId.toInt(), com.telletia.android.util.common.CaloUtils.getUserId(login))
    }

    private fun okDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Activity> next(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    private fun registerUntilPin(mail: String): PinCodeActivity {
        val login = openLogin()
        login.findViewById<View>(R.id.btn_register).performClick()
        val register = AppStart.follow<NewUserActivity>(login).get()
        register.findViewById<EditText>(R.id.et_address).setText(mail)
        register.findViewById<EditText>(R.id.et_password).setText("secret12")
        register.findViewById<EditText>(R.id.et_password_confirm).setText("secret12")
        register.findViewById<View>(R.id.btn_register).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        okDialog()
        return next(register)
    }

    @Test
    fun signUpWithMailAndPin() {
        val pin = registerUntilPin("new@example.com")
        pin.findViewById<EditText>(R.id.pin_view).setText(backend.server.lastPinCode("new@example.com"))
        val profile = next<Activity>(pin)
        assertTrue(profile is ProfileActivity)
        assertEquals(backend.server.userIdForMail("new@example.com").toInt(), CaloUtils.getUserId(profile))
    }

    @Test
    fun aWrongPinIsRefused() {
        val pin = registerUntilPin("new@example.com")
        val wrong = if (backend.server.lastPinCode("new@example.com") == "000000") "111111" else "000000"
        pin.findViewById<EditText>(R.id.pin_view).setText(wrong)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(pin).peekNextStartedActivity())
        assertEquals(0L, backend.server.userIdForMail("new@example.com"))
    }

    @Test
    fun resetPassword() {
        backend.signUp(RuntimeEnvironment.getApplication(), "mail@example.com", "secret12")
        val login = openLogin()
        login.findViewById<View>(R.id.txt_password_forget).performClick()
        val reset = AppStart.follow<PasswordResetActivity>(login).get()
        reset.findViewById<EditText>(R.id.et_reset_address).setText("mail@example.com")
        reset.findViewById<View>(R.id.btn_password_reset).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        okDialog()
        val pin = next<PinCodeActivity>(reset)
        pin.findViewById<EditText>(R.id.pin_view).setText(backend.server.lastPinCode("mail@example.com"))
        val setting = next<PasswordSettingActivity>(pin)
        setting.findViewById<EditText>(R.id.et_password).setText("newpass34")
        setting.findViewById<EditText>(R.id.et_password_confirm).setText("newpass34")
        setting.findViewById<View>(R.id.btn_send).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** "Start now" on the launch screen: the onboarding page, then the profile dialog; returns the next screen. */
    private fun startNow(): Activity {
        val launch = AppStart.launch().get()
        launch.findViewById<View>(R.id.btn_start).performClick()
        waitFor { launch.supportFragmentManager.fragments.any { it is WebViewDialog } }
        val page = launch.supportFragmentManager.fragments.first { it is WebViewDialog } as WebViewDialog
        val web = page.requireDialog().findViewById<WebView>(R.id.web_view)
        val js = shadowOf(web).getJavascriptInterface("TelletiaWebInterface")
        // The onboarding page's script calls closeWebView with the answers it collected.
        js.javaClass.getMethod("closeWebView", String::class.java).invoke(js, "{\"purpose\":\"1\"}")
        ShadowLooper.idleMainLooper()
        val profile = launch.supportFragmentManager.findFragmentByTag("DialogInfoFragment") as DialogFragment
        profile.requireDialog().findViewById<EditText>(R.id.et_height).setText("170")
        profile.requireDialog().findViewById<EditText>(R.id.et_weight).setText("65")
        profile.requireDialog().findViewById<View>(R.id.btn_start).performClick()
        return next(launch)
    }

    @Test
    fun startWithoutAnAccount() {
        val main = startNow()
        assertTrue(main is MainActivity)
        val props = backend.server.userProperties(CaloUtils.getUserId(main).toLong())!!
        assertEquals("170", props["height"])
    }

    @Test
    fun upgradeATemporaryUserToMail() {
        val main = startNow() as MainActivity
        val userId = CaloUtils.getUserId(main).toLong()
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
        menu.findPreference<Preference>(main.getString(R.string.feature_save_important_data))!!.performClick()
        val register = next<NoLoginRegisterActivity>(main)
        register.findViewById<View>(R.id.btn_address).performClick()
        val newUser = next<NoLoginNewUserActivity>(register)
        newUser.findViewById<EditText>(R.id.et_address).setText("keep@example.com")
        newUser.findViewById<EditText>(R.id.et_password).setText("secret12")
        newUser.findViewById<EditText>(R.id.et_password_confirm).setText("secret12")
        newUser.findViewById<View>(R.id.btn_register).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        okDialog()
        val pin = next<PinCodeActivity>(newUser)
        pin.findViewById<EditText>(R.id.pin_view).setText(backend.server.lastPinCode("keep@example.com"))
        assertTrue(next<Activity>(pin) is MainActivity)
        assertEquals(userId, backend.server.userIdForMail("keep@example.com"))
    }
}
