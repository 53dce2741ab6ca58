/*
 * Drives the signed-in app under Robolectric against a test backend to check the nutrient-summary
 * features: the day's detail page, calories by meal, the weekly balance review, the analysis
 * advice page, sharing and the grams-left option. Most tests begin with summary(), which starts
 * the main activity signed in and waits until the Meal tab's list has laid out the summary's menu
 * button. more() lays that list out again on every call so the button can be found, and
 * shownPage() reads whatever page the nav host shows now. Meals and purchases go straight to the
 * backend, and each screen is then polled with waitFor because loading is asynchronous.
 */
package com.telletia.android.meal.summary

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.RadarChart
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.image.ImageSteps.tapCompose
import com.telletia.android.meal.chart.NutritionChartItem
import com.telletia.android.meal.nutrition.NutritionDetailFragment
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.term.NutritionBalanceReviewFragment
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.AnalysisActivity
import com.telletia.android.ui.activity.login.menu.AnalysisTopActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Jobs 38-45: nutrition summaries, reviews, advice and sharing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SummaryJobsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own backend, which
     * tearDown stops afterwards.
     */
    private val backend = MyMenuSteps.backend()
    /**
     * Set only by summary(); tests that skip summary() (job41, job44) declare a local main instead
     * and must not touch these fields.
     */
    private lateinit var start: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @After
    fun tearDown() = backend.stop()

    /** The Meal tab once its nutrient summary (the day's calorie tile and its menu button) is laid out. */
    private fun summary(): View {
        start = AppStart.signedIn(backend)
        main = start.get()
        // The Meal fragment and its list fill in asynchronously, so the button is polled for
        // rather than read once.
        waitFor { more() != null }
        return more()!!
    }

    private fun more(): View? {
        // Returns null while the fragment, its view or the list is not there yet, which lets
        // waitFor keep polling instead of throwing.
        val list = main.supportFragmentManager.findFragmentByTag("MealFragment")?.view?.findViewById<RecyclerView>(R.id.meal_top) ?: return null
        // RecyclerView creates and binds its rows only during layout, so a fixed 1000 by 5000
        // layout pass is forced; without it findViewById finds no row.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewById(R.id.main_nutrient_summary_more_button)
    }

    /**
     * The nav host's primary navigation fragment is the page it last navigated to; the !! fails at
     * once if the nav container is missing.
     */
    private fun shownPage(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!.childFragmentManager.primaryNavigationFragment

    /** Today's breakfast of boiled white rice (234 kcal), recorded as the register screen records it (history/create). */
    private fun recordRice() = PremiumVitalSteps.post(backend, "history/create", "type" to "10", "general_menu_id" to "1")

    /** The row of the shown page's list [list] that shows all of [texts]. */
    private fun row(list: Int, vararg texts: String) = MyMenuSteps.row({ shownPage()!!.requireView().findViewById(list) }, texts.joinToString()) {
        // A row matches only if every one of the texts appears among its texts, so "776" and
        // "2,395" must both be in the same row.
        texts.all { text -> text in PremiumVitalSteps.texts(it) }
    }

    @Test
    fun job38_seeDetailOpensTheDaysNutrientSummary() {
        summary()
        // A boiled egg at breakfast, spaghetti at lunch and grilled salmon at dinner: 776 kcal.
        for ((type, food) in listOf("10" to "4", "20" to "13", "30" to "8")) PremiumVitalSteps.post(backend, "history/create", "type" to type, "general_menu_id" to food)
        // Taps the Compose text of the summary's detail link.
        tapCompose("See details")
        waitFor { shownPage() is NutrientSummaryDetailFragment }
        // The page itself is the failure message, so a failed check shows which page opened
        // instead.
        assertTrue(shownPage().toString(), shownPage() is NutrientSummaryDetailFragment)
        val list = shownPage()!!.requireView().findViewById<RecyclerView>(R.id.nutrient_summary_list)
        // The adapter is declared with a generic type, so the cast to the Groupie adapter is
        // unchecked.
        @Suppress("UNCHECKED_CAST") val items = list.adapter as GroupAdapter<GroupieViewHolder>
        // The calorie row sits below the chart (and the ad, when one shows): the user scrolls down to it.
        fun calories() = (0 until items.itemCount).firstOrNull { items.getItem(it) is NutrientSummaryItem }
        // Items are added only after the day's data loads, so the calorie item's position is
        // polled for.
        waitFor { calories() != null }
        // Scrolling binds the row into view; row() searches only laid-out children.
        list.scrollToPosition(calories()!!)
        row(R.id.nutrient_summary_list, "776", "2,395")
        // Its chart item, as its list binds it, plots each share of the targets on the rings' 0..5 scale.
        fun chart(): RadarChart? = (0 until items.itemCount).firstOrNull { items.getItem(it) is NutritionChartItem }?.let { at ->
            items.onCreateViewHolder(FrameLayout(main), items.getItemViewType(at)).also { items.onBindViewHolder(it, at, mutableListOf()) }.itemView.findViewById(R.id.radar_chart_v)
        }
        // Waits for a plotted value above 1, so a chart bound before the meals loaded (all zeros)
        // is not the one read.
        waitFor { (chart()?.data?.yMax ?: 0f) > 1f }
        // The y value of each entry of the first data set, in the order the chart plots them.
        val points = chart()!!.data.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        assertTrue(points.toString(), points.all { it in 0f..5f })
        // 776 of 2,395 kcal is 32%: calorie 2.
        assertEquals(2f, points[0])
    }

    @Test
    fun job39_theCalorieTileOpensCaloriesByMeal() {
        summary()
        recordRice()
        // The register screen leaves this mark for the Meal tab to reload the day on its return.
        PreferenceUtils.setBoolean(main, "MealHistoryUpdatedForMealTop", true)
        // Pausing and resuming lets the Meal tab see the mark and reload the day with the new
        // record.
        start.pause().resume()
        // The tile is the menu button's parent; 234 in it shows the rice was counted.
        waitFor { "234" in PremiumVitalSteps.texts(more()!!.parent as View) }
        // The whole tile is tapped, not its menu button, which opens calories by meal.
        VitalSteps.tap(more()!!.parent as View)
        waitFor { shownPage() is NutritionDetailFragment }
        assertTrue(shownPage().toString(), shownPage() is NutritionDetailFragment)
        row(R.id.nutrition_detail_list, "Boiled white rice(100%)", "234")
    }

    @Test
    fun job40_aPremiumUserReviewsTheWeeksBalance() {
        summary()
        // The plan is bought before the tap so the weekly balance opens the review rather than a
        // premium offer.
        PremiumVitalSteps.subscribe(backend, "premium_plan")
        VitalSteps.tap(main.findViewById(R.id.show_weekly_balance))
        waitFor { shownPage() is NutritionBalanceReviewFragment }
        assertTrue(shownPage().toString(), shownPage() is NutritionBalanceReviewFragment)
        // The week's calorie row: seven days of the 2,395 kcal daily budget.
        row(R.id.weekly_review_list, "16,765")
        // It shows this week (from Sunday, the user's first day).
        fun day(d: LocalDate) = "${d.year}年${d.monthValue}月${d.dayOfMonth}日"
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so modulo 7 is the days since
        // Sunday: a Wednesday (3) goes back 3 days, a Sunday (7) stays today.
        val sunday = LocalDate.now().let { it.minusDays(it.dayOfWeek.value % 7L) }
        fun term() = shownPage()!!.requireView().let { it.findViewById<TextView>(R.id.term_from).text.toString() to it.findViewById<TextView>(R.id.term_to).text.toString() }
        // The term labels are filled in after the review loads, so they are polled until both
        // match.
        waitFor { term() == day(sunday) to day(sunday.plusDays(6)) }
        assertEquals(day(sunday) to day(sunday.plusDays(6)), term())
    }

    @Test
    fun job41_analysisMenuShowsYesterdaysFoodAdvice() {
        // Starts its own main activity, so the class fields stay unset here.
        val main = VitalSteps.main(backend).get()
        VitalSteps.tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_basic_analysis))
        val top = next<AnalysisTopActivity>(main)
        // The first button on the analysis top screen opens the advice screen.
        top.findViewById<TextView>(R.id.btn1).performClick()
        val advice = next<AnalysisActivity>(top)
        // A non-empty toolbar date is the sign that the advice has loaded.
        waitFor { advice.findViewById<TextView>(R.id.toolbar_analysis_date).text.isNotEmpty() }
        // The WebView shadow keeps the data of the last loadData call, which arrives
        // Base64-encoded, so it is decoded with the default flags before the text check.
        val page = String(Base64.decode(shadowOf(advice.findViewById<WebView>(R.id.web_view)).lastLoadData.data, 0))
        assertTrue(page, page.contains("Advice for"))
    }

    @Test
    fun job42_theSummaryImageIsShared() {
        // summary() returns the menu button, and tapping it opens the menu holding the share
        // options.
        VitalSteps.tap(summary())
        tapCompose(main.getString(R.string.feature_nutrient_summary_share_sns))
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The started activity is a chooser; the send intent it offers rides in EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.type, share.type!!.startsWith("image/"))
    }

    @Test
    fun job43_sharingPfcWithoutLookBackSuggestsPremium() {
        VitalSteps.tap(summary())
        tapCompose(main.getString(R.string.feature_nutrient_summary_share_pfc))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A shown dialog, with no activity started, is the premium suggestion in place of the
        // share sheet.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun job44_pfcLookBackIsForPremiumUsers() {
        val controller = VitalSteps.main(backend)
        val main = controller.get()
        // tapMenuRow returns the intent that the tap started.
        val started = PremiumVitalSteps.tapMenuRow(main, R.id.ll_pfc_look_back)
        assertEquals(PremiumWebViewActivity::class.java.name, started.component!!.className)
        // Once bought (the app reads the purchase again on resume), the row opens the look-back page.
        PremiumVitalSteps.subscribe(backend, "pfc_look_back")
        controller.pause().resume()
        // The purchase is read again on resume, so this waits until the repository holds the
        // look-back info.
        waitFor { main.appMenuInfoRepository.getAppMenuInfo().pfcLookBack != null }
        Thread.sleep(1100)
        val page = PremiumVitalSteps.tapMenuRow(main, R.id.ll_pfc_look_back)
        // The look-back page is the backend's web URL plus the look-back path, followed by a
        // query.
        assertTrue(page.getStringExtra("TELLETIA_WEB_VIEW_URL")!!.startsWith(backend.server.webUrl() + "app/web/pfc_look_back?"))
    }

    @Test
    fun job45_theMenuShowsTheGramsLeft() {
        VitalSteps.tap(summary())
        tapCompose(main.getString(R.string.feature_show_left_gram))
        // The grams-left view lives in the same tile as the menu button, so it is looked up from
        // the button's parent.
        waitFor { (more()!!.parent as View).findViewById<View>(R.id.main_large_nutrient_summary_left_gram).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, (more()!!.parent as View).findViewById<View>(R.id.main_large_nutrient_summary_left_gram).visibility)
    }
}
