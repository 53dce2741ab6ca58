/*
 * Drives the weight record flow through the real screens against the local back end. A signed-in
 * user opens the Vital tab, taps its button to reach the record screen, and enters a morning
 * weight. Each test then checks what reached the server and what the tab shows. The private
 * helpers share one path: open the tab, open the record screen, type a weight, tap record. The
 * results are read back from the server's stored weight records.
 */
package com.telletia.android.vital

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.telletia.android.R
import com.telletia.android.anthropometric.vital.VitalRecordActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.fragment.vital.VitalWeightBfpFragment
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VitalJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and a fresh
     * user.
     */
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    /**
     * Reads the server's weight records for the default mail address that signUp uses.
     */
    private fun weights() = backend.server.records(backend.server.userIdForMail("user@example.com"), "weight")

    /** The weight page, a page of the Vital tab's pager (the tab's own fragments). */
    private fun weightTab(main: MainActivity) = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<VitalWeightBfpFragment>().single().requireView()

    /** Opens the vital tab (the weight page shows first) and the record screen from its button, set to the morning reading. */
    private fun openRecord(main: MainActivity): ActivityController<VitalRecordActivity> {
        tap(main.findViewById(R.id.action_vital))
        tap(weightTab(main).findViewById(R.id.fab_register))
        // After the record screen is built, the morning button is tapped so the reading is
        // recorded as the morning weight.
        return AppStart.follow<VitalRecordActivity>(main).also { tap(it.get().findViewById(R.id.rb_weight_morning)) }
    }

    private fun record(record: VitalRecordActivity, weight: String) {
        record.findViewById<EditText>(R.id.et_weight).setText(weight)
        tap(record.findViewById(R.id.btn_vital_record))
    }

    @Test
    fun aRecordedWeightShowsInTheTrendAndTheGraph() {
        val main = VitalSteps.main(backend).get()
        val screen = openRecord(main)
        // Its date picker opens on today.
        tap(screen.get().findViewById(R.id.tv_date))
        // The dialog is dismissed first, but its view keeps the picker's values, which are read
        // afterwards.
        val picker = ShadowDialog.getLatestDialog().apply { dismiss() }.findViewById<DatePicker>(R.id.dialog_datepicker)
        // DatePicker months start at 0, so 1 is added to compare with LocalDate.
        assertEquals(LocalDate.now(), LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
        record(screen.get(), "65.5")
        // The record screen finishes itself once the save is done, so finishing is the signal that
        // the server has the record.
        VitalSteps.waitFor { screen.get().isFinishing }
        // Exactly one record of type 1 must exist, and it must hold the text as typed.
        assertEquals("65.5", weights().single { it["type"] == "1" }["value"])
        assertTrue(screen.get().isFinishing)
        // The finished screen is taken down through its lifecycle before the tab is read again.
        screen.pause().stop().destroy()
        settle()
        val tab = weightTab(main)
        val chart = tab.findViewById<CombinedChart>(R.id.chart_weight_bfp)
        // Collects the y value of every entry in every data set; a chart with no data gives an
        // empty list.
        fun values() = chart.data?.dataSets.orEmpty().flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        // Both the trend text and the chart are filled in asynchronously, so the test waits until
        // both show the new weight.
        VitalSteps.waitFor { tab.findViewById<TextView>(R.id.tv_morning_weight).text.startsWith("65") && 65.5f in values() }
        assertTrue(tab.findViewById<TextView>(R.id.tv_morning_weight).text.startsWith("65"))
        assertTrue(values().toString(), 65.5f in values())
    }

    @Test
    fun theWeightForecastOpensFromTheMenu() {
        val main = VitalSteps.main(backend).get()
        tap(VitalSteps.menuRow(main, R.string.txt_menu_basic_functions, R.id.ll_weight_prediction))
        val page = AppStart.follow<TelletiaWebViewActivity>(main).get()
        // The forecast page opens in the app's web view with a URL on the server's web address.
        assertTrue(page.intent.getStringExtra("TELLETIA_WEB_VIEW_URL")!!.startsWith(backend.server.webUrl() + "app/web/predict/weight?"))
    }

    @Test
    fun anOutOfRangeWeightIsNotTakenOrStored() {
        val screen = openRecord(VitalSteps.main(backend).get()).get()
        record(screen, "400")
        // A value the screen does not accept is cleared from the field, and nothing is sent to the
        // server.
        assertEquals("", screen.findViewById<EditText>(R.id.et_weight).text.toString())
        assertTrue(weights().isEmpty())
    }

    @Test
    fun aRecordedWeightIsDeletedFromTheRecordScreen() {
        val main = VitalSteps.main(backend).get()
        val first = openRecord(main)
        record(first.get(), "65.5")
        VitalSteps.waitFor { first.get().isFinishing }
        first.pause().stop().destroy()
        settle()
        val again = openRecord(main).get()
        // The Delete button appears only once the record screen has loaded the day's existing
        // record, so the test waits for it among the touchable views.
        VitalSteps.waitFor { again.window.decorView.touchables.any { it is Button && it.text == again.getString(R.string.delete) } }
        // single fails if the screen shows more than one button with the delete label.
        val remove = again.window.decorView.touchables.filterIsInstance<Button>().single { it.text == again.getString(R.string.delete) }
        assertEquals(View.VISIBLE, remove.visibility)
        tap(remove)
        VitalSteps.waitFor { weights().isEmpty() }
        assertTrue(weights().isEmpty())
    }
}
