package com.telletia.android.webview

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telletia.android.R
import com.telletia.android.notification.openTab
import com.telletia.android.notification.preferenceRow
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewFragment
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** What the page's script does: window.TelletiaWebInterface.<method>(json). */
    private fun pageCalls(web: Activity, method: String, json: String) {
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("TelletiaWebInterface")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun aPageClosesTheBrowserAndOpensTheScreenItNames() {
        val main = AppStart.signedIn(backend).get()
        openTab(main, R.id.action_menu)
        preferenceRow(main, context.getString(R.string.txt_setting_privacy_policy)).performClick()
        val web = AppStart.follow<TelletiaWebViewActivity>(main).get()
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("privacy_policy"))

        pageCalls(web, "closeWebView", """{"screen":"40"}""")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        repeat(100) { if (tabs.selectedItemId != R.id.action_exercise) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertTrue(web.isFinishing)
        assertEquals(R.id.action_exercise, tabs.selectedItemId)
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun aPopUpPublishedOnTheServerOpensAsAWebDialogAtStart() {
        backend.server.publishPopUp(backend.server.webUrl() + "app/web/campaign", 5, true)
        val main = AppStart.signedIn(backend).get()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        repeat(100) { if (host.childFragmentManager.fragments.none { it is DialogPopUpWebViewFragment }) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        val popUp = host.childFragmentManager.fragments.single { it is DialogPopUpWebViewFragment }
        val url = shadowOf(popUp.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url.startsWith(backend.server.webUrl() + "app/web/campaign?user_id="))
    }
}
