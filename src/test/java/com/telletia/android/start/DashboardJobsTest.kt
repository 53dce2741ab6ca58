package com.telletia.android.start

import android.view.View
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the main screen's date bar switches the day shown. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePreviousDayArrowSwitchesTheDate() {
        val main: MainActivity = AppStart.signedIn(backend).get()
        val title = main.findViewById<TextView>(R.id.toolbar_title)
        waitFor { title.text.contains("/") }
        val today = title.text.toString()
        main.findViewById<View>(R.id.iv_left_second).performClick()
        waitFor { title.text.toString() != today }
        assertTrue(title.text.contains("/"))
        assertNotEquals(today, title.text.toString())
    }
}
