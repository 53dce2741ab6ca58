package com.telletia.android.meal.summary

import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.ui.activity.login.menu.AnalysisActivity
import com.telletia.android.ui.activity.login.menu.AnalysisTopActivity
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 38-45: nutrition summaries, reviews, advice and sharing. */
@RunWith(RobolectricTestRunner::class)
class SummaryJobsTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun job41_analysisMenuShowsYesterdaysFoodAdvice() {
        val main = VitalSteps.main(backend).get()
        VitalSteps.tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_basic_analysis))
        val top = next<AnalysisTopActivity>(main)
        top.findViewById<TextView>(R.id.btn1).performClick()
        val advice = next<AnalysisActivity>(top)
        waitFor { advice.findViewById<TextView>(R.id.toolbar_analysis_date).text.isNotEmpty() }
        val page = String(Base64.decode(shadowOf(advice.findViewById<WebView>(R.id.web_view)).lastLoadData.data, 0))
        assertTrue(page, page.contains("Advice for"))
    }
}
