/*
 * Robolectric tests that drive the signed-in app against a local back end and check what each
 * action leaves behind: started intents, shared preferences, views, and the rows that back end
 * stores for the user. Each test starts the app through AppStart or VitalSteps and acts through
 * Compose taps, menu preferences or a WebView's JavaScript bridge. It then waits with
 * VitalSteps.waitFor or settle before asserting. The back end is created with the test instance
 * and stopped after every test, so no test sees another's server state.
 */
package com.telletia.android.notification

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.preference.Preference
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telletia.android.R
import com.telletia.android.debugmenu.DebugMenuFragment
import com.telletia.android.log.data.AdEventType
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.menu.GamAdPreference
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewFragment
import com.telletia.android.start.StartSteps
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 105, 113-116, 120: notices and missions, ads, the in-app browser, pop-up pages, re-agreeing the privacy policy, the debug menu. */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    /**
     * The Robolectric application, used to read shared preferences and resource strings for
     * preference keys.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 makes a new instance of the class for every test method, so each test gets its own
     * back end from this initialiser.
     */
    private val backend = VitalSteps.backend()

    /**
     * Stops the back end this instance created, once its single test has finished.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun noticesAndMissionsOpenFromTheToolbarInTheInAppBrowser() {
        // Adds feature_show_mission set to "true" to the default console parameters, so the second
        // toolbar item tapped below can be reached.
        val main = AppStart.signedIn(backend, AppStart.CONSOLE + ("feature_show_mission" to "true")).get()
        StartSteps.tapCompose(main, "お知らせ"); VitalSteps.settle()
        // Robolectric opens nothing. It records the started intent, and nextStartedActivity hands
        // back the oldest one not yet read and removes it.
        val notices = shadowOf(main).nextStartedActivity
        // Only the part up to the query is compared. Whatever follows "?" is not checked.
        assertTrue(notices.getStringExtra("TELLETIA_WEB_VIEW_URL")!!.startsWith(backend.server.webUrl() + "app/web/notice?"))
        StartSteps.tapCompose(main, "ミッション"); VitalSteps.settle()
        val missions = shadowOf(main).nextStartedActivity
        assertTrue(missions.getStringExtra("TELLETIA_WEB_VIEW_URL")!!.startsWith(backend.server.webUrl() + "app/web/ad?"))
    }

    @Test
    fun aNewPrivacyPolicyIsAgreedToAtTheNextStart() {
        // The first start only signs a user in and stores the user id. Its activity is not used.
        AppStart.signedIn(backend)
        // Read now, because the server's user properties are looked up by this id after the
        // agreement is sent.
        val userId = DataCenter.getUserId().toLong()
        // Publishing version "2" is what the next launch must react to. The wait below expects the
        // re-agree flag to turn to 1 before the main screen is taken.
        backend.server.publishPrivacyPolicy("2")
        val launch = AppStart.launch().get()
        VitalSteps.waitFor { PreferenceUtils.getInt(context, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY") == 1 }
        val main = StartSteps.next<MainActivity>(launch)

        // The onboarding step is found through a view id inside it, and requireView throws if its
        // view has not been created yet.
        val agree = StartSteps.onboardingStep(main, R.id.check_box_agree_privacy_policy).requireView()
        agree.findViewById<CheckBox>(R.id.check_box_agree_privacy_policy).isChecked = true
        // The agreement box is ticked first, then the start button is clicked.
        agree.findViewById<View>(R.id.btn_start).performClick()
        // The flag going back to 0 marks the agreement as handled. After that, both ends are
        // checked: the server holds version "2" for the user, and the local flag stays 0.
        VitalSteps.waitFor { PreferenceUtils.getInt(context, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY") == 0 }
        assertEquals("2", backend.server.userProperties(userId)!!["privacy_policy_version"])
        assertEquals(0, PreferenceUtils.getInt(context, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY"))
    }

    @Test
    fun aListedUserOpensTheDebugMenuAndAnUnlistedOneSeesNoDebugRows() {
        // The first start uses the default console, where no user id is listed, so the debug row
        // must be present but hidden.
        val first = VitalSteps.main(backend).get()
        VitalSteps.tap(first.findViewById(R.id.action_menu))
        assertFalse(VitalSteps.menu(first).findPreference<Preference>(context.getString(R.string.feature_menu_key_debug))!!.isVisible)

        // The value is JSON holding the current user's id, e.g. {"userIDs":["42"]} for user 42.
        // Listing the id is what this second launch differs by before the test clicks the ad-log
        // and debug-menu rows.
        val listed = AppStart.CONSOLE + ("forced_display_network_ads_user_id" to """{"userIDs":["${DataCenter.getUserId()}"]}""")
        val main = StartSteps.next<MainActivity>(AppStart.launch(listed).get())
        // The menu tab is tapped only once MenuFragment has been added.
        VitalSteps.waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        VitalSteps.tap(main.findViewById(R.id.action_menu))
        val menu = VitalSteps.menu(main)
        // Clicking the ad-log toast row must turn on the adToastShowOrNot preference.
        menu.findPreference<Preference>(context.getString(R.string.feature_menu_key_ad_log_toast_flag))!!.performClick()
        assertTrue(PreferenceUtils.getBoolean(context, "adToastShowOrNot"))
        menu.findPreference<Preference>(context.getString(R.string.feature_menu_key_go_to_debug_menu))!!.performClick()
        VitalSteps.settle()
        // The debug menu is looked for among the child fragments of the navigation host in
        // mainNavContainer, not among the activity's own fragments.
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        assertTrue(host.childFragmentManager.fragments.any { it is DebugMenuFragment })
        // While the debug menu shows, the bottom navigation must be GONE.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
    }

    @Test
    fun theMenuOpensWithoutDebugRowsWhenTheServerListsNoDebugUsers() {
        // A parameter absent on the server reads as an empty string.
        val main = VitalSteps.main(backend, AppStart.CONSOLE + ("forced_display_network_ads_user_id" to "")).get()
        // With an empty list value, the menu must still open, with its debug row present but
        // hidden.
        VitalSteps.tap(main.findViewById(R.id.action_menu))
        assertFalse(VitalSteps.menu(main).findPreference<Preference>(context.getString(R.string.feature_menu_key_debug))!!.isVisible)
    }

    @Test
    fun aPageInTheBrowserClosesItAndOpensTheScreenItNames() {
        val main = VitalSteps.main(backend).get()
        VitalSteps.tap(main.findViewById(R.id.action_menu))
        // The privacy policy row opens TelletiaWebViewActivity, whose WebView must have last
        // loaded a URL ending in privacy_policy.
        VitalSteps.menu(main).findPreference<Preference>(context.getString(R.string.txt_setting_privacy_policy))!!.performClick()
        val web = StartSteps.next<TelletiaWebViewActivity>(main)
        val page = web.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("privacy_policy"))

        // What the page's script does: window.TelletiaWebInterface.closeWebView(json).
        val bridge = shadowOf(page).getJavascriptInterface("TelletiaWebInterface")
        // The object registered under TelletiaWebInterface is called by reflection with a JSON
        // screen number. Per the assertions below, screen "40" must close the browser and select
        // the exercise tab.
        bridge.javaClass.getMethod("closeWebView", String::class.java).invoke(bridge, """{"screen":"40"}""")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The tab change is waited for before asserting that the browser activity is finishing.
        VitalSteps.waitFor { tabs.selectedItemId == R.id.action_exercise }
        assertTrue(web.isFinishing)
        assertEquals(R.id.action_exercise, tabs.selectedItemId)
    }

    @Test
    fun aPopUpPublishedOnTheServerOpensAsAWebDialogAtStart() {
        // Published before the main screen starts, since the pop-up is expected as part of
        // start-up.
        backend.server.publishPopUp(backend.server.webUrl() + "app/web/campaign", 5, true)
        val main = VitalSteps.main(backend).get()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        // The pop-up dialog is a child fragment of the navigation host, so it is searched there
        // and then taken with single.
        VitalSteps.waitFor { host.childFragmentManager.fragments.any { it is DialogPopUpWebViewFragment } }
        val popUp = host.childFragmentManager.fragments.single { it is DialogPopUpWebViewFragment }
        val page = popUp.requireView().findViewById<WebView>(R.id.web_view)
        val url = shadowOf(page).lastLoadedUrl
        // The loaded URL is the published one with the user id added as its first query parameter.
        assertTrue(url.startsWith(backend.server.webUrl() + "app/web/campaign?user_id="))

        // A link on the page leads to another site, whose script gets no bridge; back on the app's own page it works again.
        val bridge = shadowOf(page).getJavascriptInterface("TelletiaWebInterface")
        val openBrowser = { bridge.javaClass.getMethod("openBrowser", String::class.java).invoke(bridge, """{"url":"https://www.example.com/"}""") }
        // Clears intents started so far, so a null result below means the bridge call itself
        // started nothing.
        shadowOf(main).clearNextStartedActivities()
        // Telling the WebViewClient that an outside page has started is enough for the next
        // openBrowser call to start no activity.
        shadowOf(page).webViewClient.onPageStarted(page, "https://www.example.com/", null)
        openBrowser()
        assertNull(shadowOf(main).nextStartedActivity)
        // Reporting the original URL as started again restores the bridge. The next call must
        // start an intent whose data is the url from the JSON.
        shadowOf(page).webViewClient.onPageStarted(page, url, null)
        openBrowser()
        assertEquals("https://www.example.com/", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aFreeUserHasABannerRequestedOnTheMenuThatLoadsNothing() {
        val main = VitalSteps.main(backend).get()
        VitalSteps.tap(main.findViewById(R.id.action_menu))
        val ad = VitalSteps.menu(main).findPreference<GamAdPreference>(context.getString(R.string.feature_gam_ad_preference_key))!!
        // Scrolling makes the list bind the ad row. The container is looked up through a lambda
        // each time because the row's view can be created or rebound after the scroll.
        VitalSteps.menu(main).scrollToPreference(ad)
        val container = { VitalSteps.menu(main).listView.findViewById<FrameLayout>(R.id.adViewContainer) }
        // The wait ends once an AdView is the container's first child. The asserts check only that
        // it was added and that the container is visible, not that an ad was shown.
        VitalSteps.waitFor { container()?.getChildAt(0) is AdView }
        assertEquals(View.VISIBLE, container().visibility)
        assertTrue(container().getChildAt(0) is AdView)
    }

    @Test
    fun aPrBannerFromTheServerIsChosenForTheMealTabAndItsImpressionLogged() {
        // The last argument is a page on the local server. The test name ties this banner to the
        // meal tab.
        backend.server.publishPrBanner("pr-1", "30", "30_middle", backend.server.webUrl() + "app/web/pr/")
        VitalSteps.main(backend)
        val userId = DataCenter.getUserId().toLong()
        // Waits for the first ad_log row for the user. The first row must carry the banner id
        // "pr-1".
        VitalSteps.waitFor { backend.server.records(userId, "ad_log").isNotEmpty() }
        val impression = backend.server.records(userId, "ad_log").first()
        assertEquals("pr-1", impression["advertisement_id"])
        // Compared against the enum's apiParameter, so the test follows whatever value the app
        // sends for an impression.
        assertEquals(AdEventType.Impression.apiParameter, impression["event_type"])
    }
}
