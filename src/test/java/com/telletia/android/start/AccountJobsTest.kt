package com.telletia.android.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.ChangeAddressOrPasswordActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAccountActivity
import com.telletia.android.ui.activity.login.menu.setting.WithdrawalOrDeleteDataProcessActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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

/** Jobs 96, 97 and 99: the account hub (Menu → Account), log-out, password and mail change, withdrawal. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val backend = TestBackend()
    private val mail = "user@example.com"

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun dialogShown(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    private fun okDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Activity> next(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    private fun PreferenceFragmentCompat.tap(key: Int) {
        findPreference<Preference>(getString(key))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A mail user opens Menu → Account from the bottom navigation. */
    private fun openAccount(): SettingAccountActivity {
        val context = RuntimeEnvironment.getApplication()
        CaloUtils.setLoginType(context, "mail_address")
        CaloUtils.setMailAddress(context, mail)
        val main: MainActivity = AppStart.signedIn(backend).get()
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
        menu.tap(R.string.feature_txt_account_not_login_with_free)
        return next(main)
    }

    private fun SettingAccountActivity.fragment() =
        supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat

    private fun logInOnServer(password: String): Boolean {
        val body = FormBody.Builder().add("mail_address", mail).add("password", password).build()
        val request = Request.Builder().url(backend.server.apiUrl() + "login/mail_address").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("result") == "ok" }
    }

    @Test
    fun logOutFromTheAccountHub() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_logout)
        okDialog()
        val launch = next<Activity>(account)
        assertTrue(launch is LaunchActivity)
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
        waitFor { dialogShown() }
        assertTrue(logInOnServer("newpass34"))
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
        assertTrue(logInOnServer("secret12"))
    }

    @Test
    fun changeMailAddressMailsAPin() {
        val account = openAccount()
        account.fragment().tap(R.string.txt_address_change)
        val change = next<ChangeAddressOrPasswordActivity>(account)
        change.findViewById<EditText>(R.id.et_address).setText("other@example.com")
        change.findViewById<View>(R.id.btn_register).performClick()
        waitFor { backend.server.lastPinCode("other@example.com") != null && dialogShown() }
        assertTrue(backend.server.lastPinCode("other@example.com") != null)
    }

    @Test
    fun withdraw() {
        val account = openAccount()
        val userId = CaloUtils.getUserId(account).toLong()
        account.fragment().tap(R.string.withdraw)
        val withdraw = next<WithdrawalOrDeleteDataProcessActivity>(account)
        withdraw.findViewById<CheckBox>(R.id.check_box_withdraw).isChecked = true
        withdraw.findViewById<View>(R.id.btn_withdraw).performClick()
        okDialog()
        okDialog()
        val launch = next<Activity>(withdraw)
        assertTrue(launch is LaunchActivity)
        assertNull(backend.server.userProperties(userId))
    }

    @Test
    fun withdrawalNeedsTheCheckBox() {
        val account = openAccount()
        account.fragment().tap(R.string.withdraw)
        val withdraw = next<WithdrawalOrDeleteDataProcessActivity>(account)
        withdraw.findViewById<View>(R.id.btn_withdraw).performClick()
        assertTrue(dialogShown())
        assertNull(shadowOf(withdraw).peekNextStartedActivity())
    }
}
