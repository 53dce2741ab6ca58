package com.telletia.android.debugmenu

import android.view.View
import com.telletia.android.R
import com.telletia.android.notification.openTab
import com.telletia.android.notification.preferenceRow
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** A user whom Remote Config lists for the debug rows opens the app and the Menu tab. */
    private fun debugUserOnMenu(): MainActivity {
        val userId = backend.signUp(context)
        PreferenceUtils.setLoggedIn(context)
        val console = AppStart.CONSOLE + ("forced_display_network_ads_user_id" to """{"userIDs":["$userId"]}""")
        val main = AppStart.follow<MainActivity>(AppStart.launch(console).get()).get()
        openTab(main, R.id.action_menu)
        return main
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun aListedUserTurnsOnAdClickToastsAndOpensTheDebugMenu() {
        val main = debugUserOnMenu()
        preferenceRow(main, context.getString(R.string.feature_menu_key_ad_log_toast_flag)).performClick()
        assertTrue(PreferenceUtils.getBoolean(context, "adToastShowOrNot"))

        preferenceRow(main, context.getString(R.string.feature_menu_key_go_to_debug_menu)).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.any { it is DebugMenuFragment })
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test(expected = NoSuchElementException::class)
    fun aUserNotListedHasNoDebugRows() {
        val main = AppStart.signedIn(backend).get()
        openTab(main, R.id.action_menu)
        preferenceRow(main, context.getString(R.string.txt_menu_data_relationship))
        preferenceRow(main, context.getString(R.string.feature_menu_key_go_to_debug_menu))
    }
}
