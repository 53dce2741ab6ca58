/*
 * Runs the account flows end to end against the test server: mail log-in, sign-up confirmed by a
 * PIN, password reset, starting without an account, and later tying that account to a mail address
 * or Facebook. Screens are chained with next(), which waits for an activity start and then starts
 * that activity. PINs and user ids are read back from the server, both to act on them and to
 * verify them. A refused input shows as a dialog, with no activity started.
 */
package com.telletia.android.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.telletia.android.R
import com.telletia.android.profile.ProfileActivity
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.okDialog
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.init.LoginActivity
import com.telletia.android.ui.activity.init.NewUserActivity
import com.telletia.android.ui.activity.init.PasswordResetActivity
import com.telletia.android.ui.activity.init.PasswordSettingActivity
import com.telletia.android.ui.activity.init.PinCodeActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.nologin.NoLoginNewUserActivity
import com.telletia.android.ui.activity.nologin.NoLoginRegisterActivity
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

/** Jobs 2 and 4-7: log in with mail, sign up with PIN, reset the password, start without an account and keep it (mail or Facebook). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Sets the text of the EditText with this id; the id must exist in the activity's current
     * layout, or the call fails on a null view.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The launch screen's mail row leads to LoginActivity, which follow starts from the launch
     * screen's pending intent.
     */
    private fun openLogin(): LoginActivity {
        val launch = AppStart.launch().get()
        launch.findViewById<View>(R.id.rl_address).performClick()
        return AppStart.follow<LoginActivity>(launch).get()
    }

    @Test
    fun logInWithMail() {
        val userId = backend.signUp(RuntimeEnvironment.getApplication(), "mail@example.com", "secret12")
        // Without a stored profile, a log-in lands on ProfileActivity instead of the main screen,
        // so a profile is posted first.
        StartSteps.postProfile(backend)
        val main = StartSteps.logInWithMail("mail@example.com", "secret12")
        assertTrue(main is MainActivity)
        // The user id the app keeps after log-in must be the one the server issued at sign-up.
        assertEquals(userId.toInt(), CaloUtils.getUserId(main))
    }

    @Test
    fun aMistypedMailIsRefused() {
        val login = openLogin()
        // The address has no at sign; dialogShown is read at once, without waiting, so the refusal
        // must be shown synchronously on the tap.
        login.type(R.id.et_address, "mail.example.com")
        login.type(R.id.et_password, "secret12")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(dialogShown())
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    private fun registerUntilPin(mail: String): PinCodeActivity {
        val login = openLogin()
        login.findViewById<View>(R.id.btn_register).performClick()
        val register = AppStart.follow<NewUserActivity>(login).get()
        register.type(R.id.et_address, mail)
        register.type(R.id.et_password, "secret12")
        register.type(R.id.et_password_confirm, "secret12")
        register.findViewById<View>(R.id.btn_register).performClick()
        // The confirmation dialog comes after the registration request returns; pressing its OK
        // button leads on to the PIN screen.
        waitFor { dialogShown() }
        okDialog()
        return next(register)
    }

    @Test
    fun signUpWithMailAndPin() {
        val pin = registerUntilPin("new@example.com")
        // Types the PIN the server last issued for this mail; no button is tapped, so filling the
        // view is what submits it.
        pin.type(R.id.pin_view, backend.server.lastPinCode("new@example.com"))
        val profile = next<Activity>(pin)
        assertTrue(profile is ProfileActivity)
        assertEquals(backend.server.userIdForMail("new@example.com").toInt(), CaloUtils.getUserId(profile))
    }

    @Test
    fun aWrongPinIsRefused() {
        val pin = registerUntilPin("new@example.com")
        // Picks a code that cannot equal the issued one: if the server issued six zeros, six ones
        // are typed, otherwise six zeros.
        val wrong = if (backend.server.lastPinCode("new@example.com") == "000000") "111111" else "000000"
        pin.type(R.id.pin_view, wrong)
        waitFor { dialogShown() }
        assertNull(shadowOf(pin).peekNextStartedActivity())
        // userIdForMail gives 0 for a mail with no account, so the account must not exist after a
        // wrong PIN.
        assertEquals(0L, backend.server.userIdForMail("new@example.com"))
    }

    @Test
    fun resetPassword() {
        backend.signUp(RuntimeEnvironment.getApplication(), "mail@example.com", "secret12")
        val login = openLogin()
        login.findViewById<View>(R.id.txt_password_forget).performClick()
        val reset = AppStart.follow<PasswordResetActivity>(login).get()
        reset.type(R.id.et_reset_address, "mail@example.com")
        reset.findViewById<View>(R.id.btn_password_reset).performClick()
        waitFor { dialogShown() }
        okDialog()
        val pin = next<PinCodeActivity>(reset)
        pin.type(R.id.pin_view, backend.server.lastPinCode("mail@example.com"))
        val setting = next<PasswordSettingActivity>(pin)
        setting.type(R.id.et_password, "newpass34")
        setting.type(R.id.et_password_confirm, "newpass34")
        setting.findViewById<View>(R.id.btn_send).performClick()
        waitFor { dialogShown() }
        // The dialog marks the end of the save; the check then logs in on the server directly with
        // the new password, without the app.
        assertTrue(StartSteps.logInOnServer(backend, "mail@example.com", "newpass34"))
    }

    @Test
    fun startWithoutAnAccount() {
        val main = StartSteps.startNow()
        assertTrue(main is MainActivity)
        val props = backend.server.userProperties(CaloUtils.getUserId(main).toLong())!!
        // startNow typed 170 for the height, and the onboarding property holds, as JSON, the
        // answers the web page had checked.
        assertEquals("170", props["height"])
        assertEquals("{\"purpose\":\"1\"}", props["onboarding"])
    }

    @Test
    fun upgradeATemporaryUserToMail() {
        val main = StartSteps.startNow() as MainActivity
        StartSteps.finishOnboarding(main)
        // The temporary account's id is read before the upgrade, because that same id must end up
        // owning the new mail address.
        val userId = CaloUtils.getUserId(main).toLong()
        openMenu(main).tap(R.string.feature_save_important_data)
        val register = next<NoLoginRegisterActivity>(main)
        register.findViewById<View>(R.id.btn_address).performClick()
        val newUser = next<NoLoginNewUserActivity>(register)
        newUser.type(R.id.et_address, "keep@example.com")
        newUser.type(R.id.et_password, "secret12")
        newUser.type(R.id.et_password_confirm, "secret12")
        newUser.findViewById<View>(R.id.btn_register).performClick()
        waitFor { dialogShown() }
        okDialog()
        val pin = next<PinCodeActivity>(newUser)
        pin.type(R.id.pin_view, backend.server.lastPinCode("keep@example.com"))
        assertTrue(next<Activity>(pin) is MainActivity)
        assertEquals(userId, backend.server.userIdForMail("keep@example.com"))
    }

    @Test
    fun keepATemporaryUsersDataWithFacebook() {
        // From here on the server accepts this token, and signInToFacebook hands the same token
        // back as Facebook's answer.
        backend.server.registerFacebookToken("fb-token")
        val main = StartSteps.startNow() as MainActivity
        StartSteps.finishOnboarding(main)
        val userId = CaloUtils.getUserId(main).toLong()
        openMenu(main).tap(R.string.feature_save_important_data)
        val register = next<NoLoginRegisterActivity>(main)
        StartSteps.signInToFacebook(register, R.id.btn_fb, "fb-token")
        assertTrue(next<Activity>(register) is MainActivity)
        // The same id with log-in type facebook means the temporary user's data stays with one
        // account.
        assertEquals(userId, CaloUtils.getUserId(register).toLong())
        assertEquals("facebook", CaloUtils.getLoginType(register))
    }

    @Test
    fun logInWithFacebook() {
        backend.server.registerFacebookToken("fb-token")
        val profile = StartSteps.logInWithFacebook("fb-token")
        // A first Facebook log-in has no profile yet, so it must land on the profile screen.
        assertEquals(ProfileActivity::class.java, profile.javaClass)
        // The log-in type is stored after the screen opens, so it is polled instead of read at
        // once.
        waitFor { CaloUtils.getLoginType(profile) != null }
        assertEquals("facebook", CaloUtils.getLoginType(profile))
        assertTrue(backend.server.userProperties(CaloUtils.getUserId(profile).toLong()) != null)
    }
}
