/*
 * Robolectric tests that drive the premium purchase flows end to end, with the app talking to the
 * test backend's server and to PlayStore, whose billing client builder is shadowed through the
 * Config annotation. Before each test PlayStore is reset against this test's server, and after
 * each test the backend is stopped. Outcomes are checked through the server's "purchase" records
 * for the signed-in user and through PlayStore's counters and owned purchases. premiumPage is the
 * shared route into a purchase: it taps the menu's suggestion row, follows into
 * PremiumWebViewActivity, waits for the store's product query and returns the page's JavaScript
 * bridge. Tests then call that bridge by reflection, in the same way the page's script would.
 */
package com.telletia.android.billing

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.paid.FoodPercentFragment
import com.telletia.android.ui.fragment.dialog.FoodNumberPickFragment
import com.telletia.android.paidnew.FoodPaidRegisterActivity
import com.telletia.android.paidnew.FoodPaidSuggestionActivity
import com.telletia.android.start.StartSteps
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps.stop
import com.telletia.android.vital.premium.PremiumVitalSteps.subscribe
import com.telletia.android.vital.premium.PremiumVitalSteps.tapMenuRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 89-93: premium plans and Play Billing, with the Play store stand-in [PlayStore]. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStore.Builder::class])
class PremiumJobsTest {
    /**
     * Built as the test instance is created, and JUnit creates a fresh instance for every test, so
     * no backend is shared between tests.
     */
    private val backend = StartSteps.backend()

    /**
     * Clears what PlayStore recorded (detailsQueries, launchedProduct, owned purchases, in-app
     * message count) and ties it to this test's server; aPurchaseGooglePlayDoesNotKnowIsRefused
     * resets it again with null.
     */
    @Before
    fun setUp() = PlayStore.reset(backend.server)

    @After
    fun tearDown() = stop(backend)

    /**
     * A getter, so the application is looked up again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Queries the server on every call, so a waitFor around it sees records added after the wait
     * began; the user id is read from the app's stored id string and turned into a Long.
     */
    private fun purchases() = backend.server.records(CaloUtils.getUserId(app).toLong(), "purchase")

    /**
     * Yields null when there is no dialog or the latest one is no longer showing, so waits on
     * non-null mean a dialog is on screen now and a dismissed one reads as null.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Without a subscription the menu suggestion row opens the premium page; returns it and its script's bridge. */
    private fun premiumPage(main: MainActivity): Pair<PremiumWebViewActivity, Any> {
        // tapMenuRow returns the intent the row fired; it must name the premium page, because only
        // an unsubscribed user is sent there.
        assertEquals(PremiumWebViewActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_food_suggestion).component!!.className)
        // Count taken before the page opens, so the wait below only passes on a product query this
        // page made.
        val queries = PlayStore.detailsQueries
        val page = AppStart.follow<PremiumWebViewActivity>(main).get()
        val web = page.findViewById<WebView>(R.id.web_view)
        // The loaded URL doubles as the assertion message, so a failure shows which page was
        // loaded instead.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("purchase?path=food_menu_suggestion"))
        // The bridge calls in the tests come only after the page has queried the store's product
        // details.
        waitFor { PlayStore.detailsQueries > queries }
        // Returned as Any and called through reflection, since the test only knows the bridge by
        // its registered name.
        return page to shadowOf(web).getJavascriptInterface("TelletiaWebInterface")
    }

    @Test
    fun anUnpaidUserSubscribesOnThePremiumPage() {
        val main = VitalSteps.main(backend).get()
        val (page, js) = premiumPage(main)
        // The page's script: restore (nothing to restore yet), then buy the menu suggestion.
        js.javaClass.getMethod("purchaseRestore", String::class.java).invoke(js, "")
        // With nothing owned, the restore call ends in a dialog carrying the no_restore_item text.
        waitFor { dialogText() != null }
        assertEquals(app.getString(R.string.no_restore_item), dialogText())
        // Dismissed, so the later wait for the purchased text does not read this dialog.
        ShadowDialog.getLatestDialog().dismiss()
        // The function_name in the JSON picks the product: food_menu_suggestion is launched as
        // com.telletia.android.food_menu_suggestion, while the server records it as product_id
        // food_menu_suggestion without the prefix.
        js.javaClass.getMethod("setPurchaseStatus", String::class.java).invoke(js, "{\"function_name\":\"food_menu_suggestion\"}")
        waitFor { PlayStore.launchedProduct != null }
        assertEquals("com.telletia.android.food_menu_suggestion", PlayStore.launchedProduct)
        // Completes the pending purchase that the launch started, which sets off the app's
        // registration with the server.
        PlayStore.pay()
        waitFor { dialogText() == app.getString(R.string.dialog_purchased) }
        // single() fails on zero records as well as on more than one, so exactly one purchase must
        // have been registered.
        assertEquals("food_menu_suggestion", purchases().single()["product_id"])
        // The app must also have acknowledged the purchase with the store.
        assertTrue(PlayStore.owned.single().isAcknowledged)
        // From now on the server reports the subscription: the row opens the suggestions.
        page.finish()
        Thread.sleep(1100)
        // Same row as before; now that the server reports the subscription, its intent targets the
        // suggestion screen.
        assertEquals(FoodPaidSuggestionActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_food_suggestion).component!!.className)
    }

    @Test
    fun aPurchaseTheStoreHoldsIsRegisteredInTheBackground() {
        // Bought before (e.g. on another device): the store holds it, the server doesn't know it.
        PlayStore.own("com.telletia.android.premium_plan")
        AppStart.signedIn(backend).get()
        // Both effects of the start-up check are awaited: the server learns of the purchase and
        // the store is asked for in-app messages.
        waitFor { purchases().isNotEmpty() && PlayStore.inAppMessages > 0 }
        assertEquals("premium_plan", purchases().single()["product_id"])
        // The in-app message request is made once, not once per check.
        assertEquals(1, PlayStore.inAppMessages)
    }

    @Test
    fun aPurchaseGooglePlayDoesNotKnowIsRefused() {
        // Replaces the reset from setUp, so this test's store is not tied to the backend's server.
        PlayStore.reset(null) // a store whose purchases Google Play never made (e.g. a tampered one)
        // Only the bridge is needed here, so the page itself is dropped.
        val js = premiumPage(VitalSteps.main(backend).get()).second
        js.javaClass.getMethod("setPurchaseStatus", String::class.java).invoke(js, "{\"function_name\":\"food_menu_suggestion\"}")
        waitFor { PlayStore.launchedProduct != null }
        PlayStore.pay()
        waitFor { dialogText() != null }
        // The payment goes through on the store side, but the app shows this verification error
        // and registers nothing on the server.
        assertEquals("The receipt could not be verified.", dialogText())
        assertTrue(purchases().isEmpty())
    }

    @Test
    fun thePaymentScreenShowsWhatIsSubscribedAndOpensPlaysPage() {
        val main = AppStart.signedIn(backend).get()
        // The memo subscription is made on the server after sign-in, so the billing screen has to
        // load it.
        subscribe(backend, "memo")
        openMenu(main).tap(R.string.txt_menu_billing_setting)
        val billing = next<SettingBillingPreferencesActivity>(main)
        // The screen's preferences sit in its first PreferenceFragmentCompat; first throws if
        // there is none.
        val prefs = billing.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        // Preference keys are string resources, so each row is found by the resource's text and
        // read through its summary.
        fun summary(key: Int) = prefs.findPreference<Preference>(app.getString(key))!!.summary.toString()
        // Summaries are filled in asynchronously, so the memo row is polled until it reads
        // txt_using.
        waitFor { summary(R.string.feature_txt_memo) == app.getString(R.string.txt_using) }
        assertEquals(app.getString(R.string.txt_using), summary(R.string.feature_txt_memo))
        // A feature without a subscription shows txt_not_registered.
        assertEquals(app.getString(R.string.txt_not_registered), summary(R.string.feature_txt_premium_service_food_suggestion))
        prefs.tap(R.string.txt_manage_purchase_setting_item)
        // The manage row opens Google Play's subscriptions page as a URI intent instead of an
        // in-app screen.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(billing).nextStartedActivity.data.toString())
    }

    @Test
    fun aSubscriberRegistersASuggestedMenu() {
        val main = VitalSteps.main(backend).get()
        // Subscribing before the tap makes the row open the suggestion screen rather than the
        // premium page.
        subscribe(backend, "food_menu_suggestion")
        tapMenuRow(main, R.id.ll_premium_food_suggestion)
        val suggestion = AppStart.follow<FoodPaidSuggestionActivity>(main).get()
        val list = suggestion.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is filled asynchronously; itemCount counts as 0 while no adapter is set.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Confirming with nothing picked only asks the user to pick a menu first.
        VitalSteps.tap(suggestion.findViewById(R.id.iv_confirm))
        assertEquals(app.getString(R.string.fs_select_menu_first), ShadowToast.getTextOfLatestToast())
        // RecyclerView only creates view holders once it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null before that, so the list is given an
        // explicit 1000 by 2000 layout.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        VitalSteps.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_1))
        // One tapped menu raises the screen's pick count from 0 to 1, which lets the confirm
        // button move on.
        assertEquals(1, suggestion.sockMapAllCount)
        VitalSteps.tap(suggestion.findViewById(R.id.iv_confirm))
        val register = next<FoodPaidRegisterActivity>(suggestion)
        // The user enters 120 as the picked menu's amount in the percent picker.
        val rows = register.findViewById<RecyclerView>(R.id.recycler_view)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // A lambda, so the row's view is found again after rebinding rather than held from before
        // the amount changed.
        val percent = { rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_percent) }
        VitalSteps.tap(percent())
        // Tapping the percent opens a FoodPercentFragment dialog; single() requires exactly one.
        val picker = register.supportFragmentManager.fragments.filterIsInstance<FoodPercentFragment>().single().dialog!!
        // rb_enter leads to a second dialog, FoodNumberPickFragment, for typing the amount.
        VitalSteps.tap(picker.findViewById(R.id.rb_enter))
        val entry = register.supportFragmentManager.fragments.filterIsInstance<FoodNumberPickFragment>().single().dialog!!
        entry.findViewById<EditText>(R.id.et_number).setText("120")
        // The entry dialog is confirmed first, then the percent picker that opened it.
        VitalSteps.tap(entry.findViewById(R.id.btn_setting))
        VitalSteps.tap(picker.findViewById(R.id.btn_setting))
        // The row now shows percent_d formatted with 120.
        assertEquals(app.getString(R.string.percent_d, 120), percent().text.toString())
        VitalSteps.tap(register.findViewById(R.id.tv_register))
        val meals = { backend.server.records(CaloUtils.getUserId(app).toLong(), "meal") }
        waitFor { meals().isNotEmpty() }
        // Registering the one picked menu creates exactly one meal record on the server.
        assertEquals(1, meals().size)
    }

    @Test
    fun theSupportPlanAndLeanMethodRowsOpenTheirPremiumPages() {
        val main = AppStart.signedIn(backend).get()
        openMenu(main).tap(R.string.txt_premium_service_support_plan)
        val support = next<PremiumWebViewActivity>(main)
        // The menu row opens the premium page with the support_plan path, and its title comes from
        // feature_premium_support_plan.
        assertTrue(shadowOf(support.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("purchase?path=support_plan"))
        assertEquals(app.getString(R.string.feature_premium_support_plan), support.findViewById<TextView>(R.id.tv_title).text.toString())
        Thread.sleep(1100)
        // This row is tapped after more than a second of real time has passed since the previous
        // menu tap.
        val lean = tapMenuRow(main, R.id.ll_bazooka_lean_method)
        assertEquals(PremiumWebViewActivity::class.java.name, lean.component!!.className)
        // The extra's key is not known here, so every string extra is searched for the lean_method
        // path.
        assertTrue(lean.extras!!.keySet().any { lean.extras!!.getString(it)?.contains("purchase?path=lean_method") == true })
    }
}
