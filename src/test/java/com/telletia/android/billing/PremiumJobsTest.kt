package com.telletia.android.billing

import android.webkit.WebView
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.paidnew.FoodPaidSuggestionActivity
import com.telletia.android.start.StartSteps
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.vital.premium.PremiumVitalSteps.stop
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

/** Jobs 89-93: premium plans and Play Billing, with the Play store stand-in [PlayStore]. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStore.Builder::class])
class PremiumJobsTest {
    private val backend = StartSteps.backend()

    @Before
    fun setUp() = PlayStore.reset()

    @After
    fun tearDown() = stop(backend)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun purchases() = backend.server.records(CaloUtils.getUserId(app).toLong(), "purchase")

    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun anUnpaidUserSubscribesOnThePremiumPage() {
        val main = AppStart.signedIn(backend).get()
        // Without a subscription the menu suggestion row opens the premium page.
        assertEquals(PremiumWebViewActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_food_suggestion).component!!.className)
        val queries = PlayStore.detailsQueries
        val page = AppStart.follow<PremiumWebViewActivity>(main).get()
        val web = page.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("purchase?path=food_menu_suggestion"))
        waitFor { PlayStore.detailsQueries > queries }
        // The page's script: restore (nothing to restore yet), then buy the menu suggestion.
        val js = shadowOf(web).getJavascriptInterface("TelletiaWebInterface")
        js.javaClass.getMethod("purchaseRestore", String::class.java).invoke(js, "")
        waitFor { dialogText() != null }
        assertEquals(app.getString(R.string.no_restore_item), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        js.javaClass.getMethod("setPurchaseStatus", String::class.java).invoke(js, "{\"function_name\":\"food_menu_suggestion\"}")
        waitFor { PlayStore.launchedProduct != null }
        assertEquals("com.telletia.android.food_menu_suggestion", PlayStore.launchedProduct)
        PlayStore.pay()
        waitFor { dialogText() == app.getString(R.string.dialog_purchased) }
        assertEquals("food_menu_suggestion", purchases().single()["product_id"])
        assertTrue(PlayStore.owned.single().isAcknowledged)
        // From now on the server reports the subscription: the row opens the suggestions.
        page.finish()
        Thread.sleep(1100)
        assertEquals(FoodPaidSuggestionActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_food_suggestion).component!!.className)
    }

    @Test
    fun aPurchaseTheStoreHoldsIsRegisteredInTheBackground() {
        // Bought before (e.g. on another device): the store holds it, the server doesn't know it.
        PlayStore.own("com.telletia.android.premium_plan")
        AppStart.signedIn(backend).get()
        waitFor { purchases().isNotEmpty() && PlayStore.inAppMessages > 0 }
        assertEquals("premium_plan", purchases().single()["product_id"])
        assertEquals(1, PlayStore.inAppMessages)
    }
}
