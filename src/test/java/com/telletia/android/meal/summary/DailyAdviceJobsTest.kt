package com.telletia.android.meal.summary

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.menu.AnalysisActivity
import com.telletia.android.ui.activity.login.menu.AnalysisTopActivity
import com.telletia.android.ui.fragment.menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Jobs 41 and 44 from the Menu tab: the day's food advice page, and PFC look-back (premium). */
@Ignore("waits on the next start-up gap: a view model of the main screen reads an empty number (NumberFormatException in ViewModelFactory.create)")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DailyAdviceJobsTest {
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

    @Test
    fun theAnalysisMenuShowsYesterdaysFoodAdvice() {
        val main = AppStart.signedIn(backend).get()
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
        menu.listView.findViewById<View>(R.id.ll_basic_analysis).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val top = AppStart.follow<AnalysisTopActivity>(main).get()
        top.findViewById<View>(R.id.btn1).performClick()
        val advice = AppStart.follow<AnalysisActivity>(top).get()
        waitFor { advice.findViewById<TextView>(R.id.toolbar_analysis_date).text.isNotEmpty() }
        val page = shadowOf(advice.findViewById<WebView>(R.id.web_view)).lastLoadData.data
        assertTrue(String(android.util.Base64.decode(page, 0)).contains("Advice for"))
        assertEquals(View.GONE, advice.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun pfcLookBackIsForPremiumUsers() {
        val main = AppStart.signedIn(backend).get()
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
        menu.listView.findViewById<View>(R.id.ll_pfc_look_back).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PremiumWebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
