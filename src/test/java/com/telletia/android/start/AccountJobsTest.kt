/*
 * Walks the account jobs end to end: from the signed-in main screen through the Menu tab into
 * SettingAccountActivity's preference list, then through each screen that follows. The StartSteps
 * helpers chain the screens: next(activity) returns the activity the given one started, tap picks
 * an entry by string resource, and okDialog confirms the latest dialog. Outcomes are checked on
 * the server with logInOnServer and userProperties, or in stored preferences, not on screen alone.
 * openAccount stores the login type and mail before AppStart, so the app starts as a mail user.
 */
package com.telletia.android.start

import com.telletia.android.ui.activity.login.menu.setting.ChangeLoginTypeToAddressActivity
import com.telletia.android.ui.activity.login.menu.setting.PinCodeForChangeLoginTypeActivity
import com.telletia.android.ui.activity.login.menu.setting.PasswordSettingForChangeLoginTypeActivity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.okDialog
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.init.PasswordResetActivity
import com.telletia.android.ui.activity.init.PasswordSettingActivity
import com.telletia.android.ui.activity.init.PinCodeActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.ChangeAddressOrPasswordActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAccountActivity
import com.telletia.android.ui.activity.login.menu.setting.WithdrawalOrDeleteDataProcessActivity
import com.telletia.android.util.common.CaloUtils
import android.widget.TextView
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

/** Jobs 96, 97 and 99: the account hub (Menu → Account), log-out, password and mail change, withdrawal. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val backend = StartSteps.backend()
    /**
     * The account's mail; these tests take secret12 as its current password.
     */
    private val mail = "user@example.com"

    @After
    fun tearDown() = backend.stop()

    /** A mail user opens Menu → Account from the bottom navigation. */
    private fun openAccount(): SettingAccountActivity {
        val context = RuntimeEnvironment.getApplication()
        // Both values are stored before the app starts, so they are in place when it reads them.
        CaloUtils.setLoginType(context, "mail_address")
        CaloUtils.setMailAddress(context, mail)
        val main: MainActivity = AppStart.signedIn(backend).get()
        openMenu(main).tap(R.string.feature_txt_account_not_login_with_free)
        return next(main)
    }

    private fun SettingAccountActivity.fragment() =
        supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat

    @Test
    fun logOutFromTheAccountHub() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_logout)
        okDialog()
        // The next screen is taken as a plain Activity so that its type can be asserted
        // afterwards.
        val launch = next<android.app.Activity>(account)
        assertTrue(launch is LaunchActivity)
        // A stored user id of 0 shows that log-out cleared the account.
        assertEquals(0, CaloUtils.getUserId(launch))
    }

    @Test
    fun changePassword() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_password_change)
        val change = next<ChangeAddressOrPasswordActivity>(account)
        change.findViewById<EditText>(R.id.et_current_password).setText("secret12")
        change.findViewById<EditText>(R.id.et_new_password).setText("newpass34")
        change.findViewById<EditText>(R.id.et_new_password_confirm).setText("newpass34")
        change.findViewById<View>(R.id.btn_register).performClick()
        // The dialog shows that the server has answered; logging in with the new password then
        // confirms the change.
        waitFor { dialogShown() }
        assertTrue(StartSteps.logInOnServer(backend, mail, "newpass34"))
    }

    @Test
    fun forgotPasswordFromTheAccountHubSetsANewOne() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_password_change)
        // The forgotten-password link starts the reset flow.
        val change = next<ChangeAddressOrPasswordActivity>(account).apply { findViewById<View>(R.id.tv_password_forget).performClick() }
        val reset = next<PasswordResetActivity>(change)
        reset.findViewById<EditText>(R.id.et_reset_address).setText(mail)
        reset.findViewById<View>(R.id.btn_password_reset).performClick()
        waitFor { dialogShown() }
        okDialog()
        // The PIN is taken from the last one the server issued for this mail.
        next<PinCodeActivity>(reset).findViewById<EditText>(R.id.pin_view).setText(backend.server.lastPinCode(mail))
        // The password setting screen is looked up as started from the account activity, not from
        // the PIN screen.
        val setting = next<PasswordSettingActivity>(account)
        setting.findViewById<EditText>(R.id.et_password).setText("newpass34")
        setting.findViewById<EditText>(R.id.et_password_confirm).setText("newpass34")
        setting.findViewById<View>(R.id.btn_send).performClick()
        waitFor { dialogShown() }
        assertTrue(StartSteps.logInOnServer(backend, mail, "newpass34"))
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_password_change)
        val change = next<ChangeAddressOrPasswordActivity>(account)
        change.findViewById<EditText>(R.id.et_current_password).setText("wrong123")
        change.findViewById<EditText>(R.id.et_new_password).setText("newpass34")
        change.findViewById<EditText>(R.id.et_new_password_confirm).setText("newpass34")
        change.findViewById<View>(R.id.btn_register).performClick()
        waitFor { dialogShown() }
        // The old password still logs in, so the refused request changed nothing.
        assertTrue(StartSteps.logInOnServer(backend, mail, "secret12"))
    }

    @Test
    fun changeMailAddress() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_address_change)
        val change = next<ChangeAddressOrPasswordActivity>(account)
        change.findViewById<EditText>(R.id.et_address).setText("other@example.com")
        change.findViewById<View>(R.id.btn_register).performClick()
        waitFor { dialogShown() }
        // The latest dialog's message must include the new address.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("other@example.com"))
        // The user opens the link mailed to the new address.
        OkHttpClient().newCall(Request.Builder().url(backend.server.lastPinCode("other@example.com")!!).build()).execute().close()
        assertTrue(StartSteps.logInOnServer(backend, "other@example.com", "secret12"))
    }

    @Test
    fun withdraw() {
        val account = openAccount()
        // The id is read before withdrawing so the server can be checked for it afterwards.
        val userId = CaloUtils.getUserId(account).toLong()
        account.fragment().tap(R.string.withdraw)
        val withdraw = next<WithdrawalOrDeleteDataProcessActivity>(account)
        withdraw.findViewById<CheckBox>(R.id.check_box_withdraw).isChecked = true
        withdraw.findViewById<View>(R.id.btn_withdraw).performClick()
        // Withdrawal asks twice, and each okDialog confirms one of the questions.
        okDialog()
        okDialog()
        val launch = next<android.app.Activity>(withdraw)
        assertTrue(launch is LaunchActivity)
        // A null from userProperties shows that the server no longer knows the user.
        assertNull(backend.server.userProperties(userId))
    }

    @Test
    fun withdrawalNeedsTheCheckBox() {
        val account = openAccount()
        account.fragment().tap(R.string.withdraw)
        val withdraw = next<WithdrawalOrDeleteDataProcessActivity>(account)
        withdraw.findViewById<View>(R.id.btn_withdraw).performClick()
        // Without the check box, a dialog appears, and peekNextStartedActivity returning null
        // shows that no screen was started.
        assertTrue(dialogShown())
        assertNull(shadowOf(withdraw).peekNextStartedActivity())
    }

    @Test
    fun switchFacebookLogInToMail() {
        // The server must know the token before the log-in can succeed.
        backend.server.registerFacebookToken("fb-token")
        val profile = StartSteps.logInWithFacebook("fb-token")
        // The profile load stores the login type, which the main screen's menu reads.
        waitFor { CaloUtils.getLoginType(profile) != null }
        profile.findViewById<EditText>(R.id.et_name).setText("Hana")
        profile.findViewById<EditText>(R.id.et_height).setText("160")
        profile.findViewById<EditText>(R.id.et_weight).setText("55")
        profile.findViewById<View>(R.id.btn_register).performClick()
        // Registering the profile leads to the main screen, where the Menu tab is opened.
        val main = next<MainActivity>(profile)
        openMenu(main).tap(R.string.feature_txt_account_not_login_with_free)
        val account = next<SettingAccountActivity>(main)
        account.fragment().tap(R.string.txt_change_login_type)
        val change = next<ChangeLoginTypeToAddressActivity>(account)
        change.findViewById<EditText>(R.id.et_address).setText("fb@example.com")
        change.findViewById<View>(R.id.btn_register).performClick()
        waitFor { dialogShown() }
        okDialog()
        val pin = next<PinCodeForChangeLoginTypeActivity>(change)
        // The PIN is the last one the server issued for the new address.
        pin.findViewById<EditText>(R.id.pin_view).setText(backend.server.lastPinCode("fb@example.com"))
        val password = next<PasswordSettingForChangeLoginTypeActivity>(pin)
        password.findViewById<EditText>(R.id.et_password).setText("secret12")
        password.findViewById<EditText>(R.id.et_password_confirm).setText("secret12")
        password.findViewById<View>(R.id.btn_send).performClick()
        // The password is saved asynchronously, so the log-in is polled until it works and then
        // asserted once more.
        waitFor { StartSteps.logInOnServer(backend, "fb@example.com", "secret12") }
        assertTrue(StartSteps.logInOnServer(backend, "fb@example.com", "secret12"))
    }
}
