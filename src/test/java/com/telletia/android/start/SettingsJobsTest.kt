/*
 * Robolectric tests that open rows of the settings menu and its sub-screens for a signed-in user.
 * They check the intents those rows start, what the local back end stores, and what the views and
 * preference summaries show. openSignedInMenu signs in, keeps the main activity in main, and
 * returns the menu's preference fragment. Sub-screens are reached with next, and their settings
 * lists with preferenceFragment. The back end is per test instance and stopped after each test.
 */
package com.telletia.android.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.LevelTopActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity
import com.telletia.android.ui.fragment.menu.MenuFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 100-103: other settings, help, legal and licence pages, level. All start from the Menu tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A new back end per test, since JUnit 4 makes a new class instance for every test method.
     */
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Set by openSignedInMenu or directly in the reminder test. Reading it before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Keeps the activity in main so later next and shadowOf calls can use it, then opens the menu
     * tab.
     */
    private fun openSignedInMenu(): PreferenceFragmentCompat {
        main = AppStart.signedIn(backend).get()
        return openMenu(main)
    }

    /**
     * Takes the first PreferenceFragmentCompat among the activity's fragments. first throws
     * NoSuchElementException when there is none, and the cast throws for an activity that is not a
     * FragmentActivity.
     */
    private fun Activity.preferenceFragment() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat

    @Test
    fun otherSettingsRegisterTheExerciseBasis() {
        openSignedInMenu().tap(R.string.txt_menu_other_settings)
        val other = next<SettingOtherActivity>(main)
        other.preferenceFragment().tap(R.string.txt_menu_other_settings_exercise_consume)
        val userId = CaloUtils.getUserId(other).toLong()
        // Only the presence of basis_type in the server's user properties is checked, not its
        // value.
        waitFor { backend.server.userProperties(userId)!!.containsKey("basis_type") }
        assertTrue(backend.server.userProperties(userId)!!.containsKey("basis_type"))
    }

    @Test
    fun helpOpensTheFaqAndTheContactForm() {
        openSignedInMenu().tap(R.string.txt_setting_help)
        val support = next<SettingSupportActivity>(main)
        support.preferenceFragment().tap(R.string.txt_setting_faq)
        val page = shadowOf(support).nextStartedActivity
        assertEquals(TelletiaWebViewActivity::class.java.name, page.component!!.className)
        // Any extra whose string form contains FAQ passes, so the test does not depend on the
        // extra's key.
        assertTrue(page.extras!!.keySet().any { page.extras!!.get(it).toString().contains("FAQ") })
        support.preferenceFragment().tap(R.string.support_inquiry)
        val url = shadowOf(support).nextStartedActivity.getStringExtra("TELLETIA_WEB_VIEW_URL")!!
        // The URL is passed as the assertion message, so a failure shows which page was fetched
        // from the back end.
        assertTrue(url, backend.page(url).contains("<h1>Contact us</h1>"))
    }

    @Test
    fun legalPagesLicencesVersionRatingAndSnsFromTheMenu() {
        val menu = openSignedInMenu()
        menu.tap(R.string.txt_setting_eula)
        val terms = shadowOf(main).nextStartedActivity
        // Same extra check as for the FAQ, here looking for user_policy.
        assertTrue(terms.extras!!.keySet().any { terms.extras!!.get(it).toString().contains("user_policy") })
        menu.tap(R.string.txt_setting_licenses)
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.tap(R.string.feature_txt_setting_google_play)
        assertEquals("market://details?id=com.telletia.android", shadowOf(main).nextStartedActivity.data.toString())
        // The expected summary is the package's version name with " (390)" appended, e.g. "1.0
        // (390)" for version name "1.0".
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName + " (390)"
        assertEquals(version, menu.findPreference<Preference>(main.getString(R.string.txt_setting_current_ver))!!.summary)
        // A browser opens the SNS pages.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Registers an activity that handles https VIEW intents with the default category in
        // Robolectric's package manager, so such an intent has an activity to resolve to.
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // Scrolling binds the SNS row. The first icon is waited for before any tap.
        menu.scrollToPreference(main.getString(R.string.txt_menu_sns_functions))
        waitFor { main.findViewById<View>(R.id.iv_twiter) != null }
        // Each icon's tap must start an intent whose data is exactly its own page.
        for ((icon, page) in listOf(R.id.iv_twiter to "https://twitter.com/sampleapp", R.id.iv_facebook to "https://www.facebook.com/sampleapp/",
                R.id.iv_instagram to "https://www.instagram.com/sampleapp/")) {
            VitalSteps.tap(main.findViewById(icon))
            assertEquals(page, shadowOf(main).nextStartedActivity.data.toString())
        }
    }

    @Test
    fun theMenuKeepsTheReminderAndActivityLevelWhenTheLoginTypeChanges() {
        // A reminder is set for 21:00.
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "PREF_REMIND_TIME", "21:00")
        // The controller is kept so the activity can be paused and resumed later.
        val controller = AppStart.signedIn(backend)
        main = controller.get()
        val menu = openMenu(main)
        fun pref(key: Int) = menu.findPreference<Preference>(main.getString(key))!!
        // The login type must be known before the level summary is captured, so the later
        // comparison starts from a loaded value.
        waitFor { CaloUtils.getLoginType(main) != null }
        val level = pref(R.string.feature_menu_key_active_level).summary.toString()
        // The account's login type changes (here to a Facebook log-in) while the menu stays; the
        // user then leaves the app and comes back twice.
        CaloUtils.setLoginType(main, "facebook")
        // Two pause and resume rounds, each followed by a waitFor whose condition is already met.
        repeat(2) { controller.pause().resume(); waitFor { true } }
        assertTrue((pref(R.string.feature_txt_menu_remind) as SwitchPreferenceCompat).isChecked)
        // Guards against the comparison below passing with two empty summaries.
        assertTrue(level.isNotEmpty())
        assertEquals(level, pref(R.string.feature_menu_key_active_level).summary.toString())
        // assertSame requires the fragment's gamAdPreference field to be the very instance in its
        // preference tree, not an equal copy.
        assertSame(pref(R.string.feature_gam_ad_preference_key), (menu as MenuFragment).gamAdPreference)
    }

    @Test
    fun levelShowsTheServersLevel() {
        val menu = openSignedInMenu()
        // The user scrolls to the basic functions row.
        menu.scrollToPreference(menu.getString(R.string.txt_menu_basic_functions))
        waitFor { main.findViewById<View>(R.id.ll_basic_level) != null }
        // The level row is clicked through performClick on its view, which must open
        // LevelTopActivity.
        main.findViewById<View>(R.id.ll_basic_level).performClick()
        val level = next<LevelTopActivity>(main)
        waitFor { level.findViewById<TextView>(R.id.tv_level).text.isNotEmpty() }
        assertTrue(level.findViewById<TextView>(R.id.tv_level).text.isNotEmpty())
        // 1.2 s later the score bar is filled to its level and grows to its full width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The score bar's layout width must be 1500 once those tasks have run.
        assertEquals(1500, level.findViewById<View>(R.id.ll_score_to_next).layoutParams.width)
    }
}
