/*
 * Checks the calorie home-screen widget end to end. After sign-in, unique work named after
 * `CalorieWidgetWorker` must be enqueued, and running it fills the placed widget's text and date.
 * A click on the widget must start `LaunchActivity` with screen "31". Periodic work tagged
 * "periodicUpdateWorkerTag" must also exist.
 */
package com.telletia.android.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.telletia.android.R
import com.telletia.android.notification.startScheduledWorker
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalorieWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @Before
    fun setUp() {
        // This clears `WorkManagerImpl`'s static instance, so `getInstance` below builds one for
        // this test's application.
        WorkManagerImpl.setDelegate(null)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPlacedWidgetShowsTodaysCaloriesAndOpensTheMealRecord() {
        AppStart.signedIn(backend)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(CalorieWidgetProvider::class.java, R.layout.calorie_widget)
        val text = { widgets.getViewFor(id).findViewById<TextView>(R.id.appwidget_text).text.toString() }
        // The unique work is looked up by the worker's simple class name.
        val update = WorkManager.getInstance(context).getWorkInfosForUniqueWork(CalorieWidgetWorker::class.java.simpleName).get()
        assertFalse(update.isEmpty())
        val run = startScheduledWorker(context, CalorieWidgetWorker::class.java)
        // This waits both for the worker to finish and for the widget's text to be filled.
        waitFor { run.isDone && text().isNotEmpty() }

        assertEquals("0", text())
        assertFalse(widgets.getViewFor(id).findViewById<TextView>(R.id.appwidget_date).text.isNullOrEmpty())
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_container).performClick()
        // `nextStartedActivity` takes the intent the click recorded off Robolectric's queue.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertEquals("31", opened.getStringExtra("screen"))
        val daily = WorkManager.getInstance(context).getWorkInfosByTag("periodicUpdateWorkerTag").get()
        assertFalse(daily.isEmpty())
    }
}
