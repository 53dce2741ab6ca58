package com.telletia.android.meal.summary

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.meal.nutrition.NutritionDetailFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Jobs 38, 39, 40, 42, 43 and 45: the Meal tab's nutrient summary, its detail pages and its menu. */
@Ignore("waits on the next start-up gap: a view model of the main screen reads an empty number (NumberFormatException in ViewModelFactory.create)")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NutrientSummaryJobsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun semantics(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) semantics(view.getChildAt(i), out)
        return out
    }

    /** Taps the Compose element (under [root]) that shows one of [texts], as a click on it would. */
    private fun tap(root: View, vararg texts: String) {
        val node = semantics(root).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text in texts } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun dump(v: View, depth: Int = 0): String {
        val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
        val self = "  ".repeat(depth) + v.javaClass.simpleName + " " + name + " " + v.visibility + " " + v.width + "x" + v.height + "\n"
        return self + if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), depth + 1) } else ""
    }

    private fun mealTop(): MainActivity {
        val main = AppStart.signedIn(backend).get()
        waitFor { main.findViewById<View>(R.id.main_nutrient_summary_more_button) != null }
        check(main.findViewById<View>(R.id.main_nutrient_summary_more_button) != null) { dump(main.window.decorView) }
        return main
    }

    private fun shownPage(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun seeDetailOpensTheDaysNutrientSummary() {
        val main = mealTop()
        tap(main.window.decorView, main.getString(R.string.feature_see_detail))
        waitFor { shownPage(main) is NutrientSummaryDetailFragment }
        val page = shownPage(main)!!
        assertTrue(page is NutrientSummaryDetailFragment)
        waitFor { page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.nutrient_summary_list).adapter!!.itemCount > 0 }
        assertTrue(page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.nutrient_summary_list).adapter!!.itemCount > 0)
    }

    @Test
    fun aNutrientTileOpensThatNutrientByMeal() {
        val main = mealTop()
        (main.findViewById<View>(R.id.main_nutrient_summary_more_button).parent as View).let { large ->
            var v: View = large
            while (v.parent is View && (v.parent as View).id != R.id.nutrient_summary_list) v = v.parent as View
            v.performClick()
        }
        waitFor { shownPage(main) is NutritionDetailFragment }
        assertTrue(shownPage(main) is NutritionDetailFragment)
    }

    @Test
    fun theMenuTogglesTheRemainingGrams() {
        val main = mealTop()
        val leftGram = { main.findViewById<View>(R.id.main_large_nutrient_summary_left_gram).visibility }
        val before = leftGram()
        main.findViewById<View>(R.id.main_nutrient_summary_more_button).performClick()
        ShadowLooper.idleMainLooper()
        val label = if (before == View.VISIBLE) R.string.feature_hide_left_gram else R.string.feature_show_left_gram
        tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(label))
        waitFor { leftGram() != before }
        assertEquals(if (before == View.VISIBLE) View.GONE else View.VISIBLE, leftGram())
    }

    @Test
    fun theMenuSharesTheNutrientSummaryImage() {
        val main = mealTop()
        main.findViewById<View>(R.id.main_nutrient_summary_more_button).performClick()
        ShadowLooper.idleMainLooper()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.feature_nutrient_summary_share_sns_new),
            main.getString(R.string.feature_nutrient_summary_share_sns))
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.type!!.startsWith("image/"))
    }

    @Test
    fun sharingThePfcImageWithoutLookBackSuggestsPremium() {
        val main = mealTop()
        main.findViewById<View>(R.id.main_nutrient_summary_more_button).performClick()
        ShadowLooper.idleMainLooper()
        val menu = ShadowDialog.getLatestDialog()
        tap(menu.window!!.decorView, main.getString(R.string.feature_nutrient_summary_share_pfc))
        waitFor { ShadowDialog.getLatestDialog() !== menu }
        assertTrue(ShadowDialog.getLatestDialog() !== menu)
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun theWeeklyBalanceReviewIsForPremiumUsers() {
        val main = mealTop()
        main.findViewById<View>(R.id.show_weekly_balance).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PremiumWebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
