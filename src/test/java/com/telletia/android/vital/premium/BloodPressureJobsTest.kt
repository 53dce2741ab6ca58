/*
 * Drives the blood pressure screens under Robolectric as a user would, and checks what reaches the
 * test backend's server. Most tests follow the same path: `hub()` signs in, buys the product and
 * opens the hub. They then tap through the entry dialog, the list, the charts, the report, the
 * export or the settings using the `PremiumVitalSteps` helpers. Results are read back from
 * `backend.server` (records or user properties), not from app state. Readings are seeded by
 * posting straight to the API, so the list, chart and report tests do not depend on the entry
 * dialog. Every asynchronous step is awaited with `idleUntil`, and `tearDown` stops the backend
 * after each test.
 */
package com.telletia.android.vital.premium

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import androidx.fragment.app.FragmentActivity
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureGraphActivity
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureListActivity
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureOutputActivity
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureReportActivity
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureSettingActivity
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureCombineChartFragment
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureCombineChartPeriodOfTimeFragment
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureScatterChartFragment
import com.telletia.android.ui.fragment.vital.VitalBloodPressureFragment
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureTopActivity
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureEnterFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.vital.premium.PremiumVitalSteps.dialogOf
import com.telletia.android.vital.premium.PremiumVitalSteps.follow
import com.telletia.android.vital.premium.PremiumVitalSteps.listRow
import com.telletia.android.vital.premium.PremiumVitalSteps.idleUntil
import com.telletia.android.vital.premium.PremiumVitalSteps.openFromMenu
import com.telletia.android.vital.premium.PremiumVitalSteps.plots
import com.telletia.android.vital.premium.PremiumVitalSteps.post
import com.telletia.android.vital.premium.PremiumVitalSteps.signedIn
import com.telletia.android.vital.premium.PremiumVitalSteps.stop
import com.telletia.android.vital.premium.PremiumVitalSteps.subscribe
import com.telletia.android.vital.premium.PremiumVitalSteps.swipeLeft
import com.telletia.android.vital.premium.PremiumVitalSteps.tap
import com.telletia.android.vital.premium.PremiumVitalSteps.tapMenuRow
import com.telletia.android.vital.premium.PremiumVitalSteps.texts
import com.telletia.android.vital.premium.PremiumVitalSteps.vitalPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The `h2000dp` qualifier gives the Robolectric device a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BloodPressureJobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own backend;
     * `tearDown` stops it.
     */
    private val backend = TestBackend()

    @After
    fun tearDown() = stop(backend)

    /**
     * This reads the stored user id on every call, so it only means something after `signedIn` has
     * run.
     */
    private fun userId() = CaloUtils.getUserId(RuntimeEnvironment.getApplication()).toLong()

    /**
     * This queries the server each time it is called, so the `idleUntil` lambdas poll fresh data
     * rather than a snapshot.
     */
    private fun readings() = backend.server.records(userId(), "bloodpressure")

    /** A subscriber opens the blood pressure hub from the Menu tab. */
    private fun hub(): BloodPressureTopActivity {
        // The order matters: `subscribe` posts as the signed-in user (`post` sends `CaloUtils`'
        // user id and token), so it must follow `signedIn`.
        val main = signedIn(backend)
        subscribe(backend, "blood_pressure.ao")
        return openFromMenu(main, R.id.ll_premium_blood_pressure)
    }

    /**
     * This waits until a `BloodPressureEnterFragment` is attached anywhere in the activity's
     * fragment tree, then returns its `Dialog`; the list also reuses it for editing.
     */
    private fun enterDialog(activity: FragmentActivity) = dialogOf(activity, BloodPressureEnterFragment::class.java)

    /**
     * The values are set as raw text with no checks, so a test can pass "" to exercise the app's
     * own validation.
     */
    private fun fill(dialog: Dialog, systolic: String, diastolic: String, pulse: String) {
        dialog.findViewById<EditText>(R.id.et_systolic_bp).setText(systolic)
        dialog.findViewById<EditText>(R.id.et_diastolic_bp).setText(diastolic)
        dialog.findViewById<EditText>(R.id.et_pulse).setText(pulse)
    }

    private fun seed(systolic: String, diastolic: String, at: String) {
        // Pulse is fixed at 70 and temperature at 21.5. `at` is built as `LocalDate`'s ISO
        // yyyy-MM-dd plus " HH:mm:ss", so each reading lands on a chosen day and time.
        post(backend, "bloodpressure/create", "systolic_bloodpressure" to systolic, "diastolic_bloodpressure" to diastolic,
            "pulse" to "70", "measure_datetime" to at, "temperature" to "21.5")
    }

    private fun list(hub: BloodPressureTopActivity): BloodPressureListActivity {
        tap(hub, R.id.btn_bp_list)
        // `follow` waits until the tap has recorded a started activity, then starts it and returns
        // it typed as the list screen.
        return follow(hub)
    }

    @Test
    fun withoutASubscriptionTheMenuOpensThePremiumScreen() {
        val main = signedIn(backend)
        // Without `subscribe`, the row's tap only records an intent for `PremiumWebViewActivity`.
        // The intent is checked, but that screen is never started.
        assertEquals(PremiumWebViewActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_blood_pressure).component!!.className)
    }

    @Test
    fun theVitalTabsBloodPressurePageRecordsAReading() {
        val main = signedIn(backend)
        subscribe(backend, "blood_pressure.ao")
        // `vitalPage` switches to the Vital tab and its blood pressure sub-tab, then returns the
        // `VitalBloodPressureFragment`'s view; its `fab_register` opens the entry dialog on `main`
        // itself.
        tap(vitalPage(main, R.id.tv_tab_blood_pressure) { it is VitalBloodPressureFragment }.findViewById(R.id.fab_register))
        val dialog = enterDialog(main)
        fill(dialog, "131", "85", "72")
        tap(dialog.findViewById(R.id.btn_register))
        idleUntil { readings().isNotEmpty() }
        // `single()` also asserts that exactly one record was created by one tap.
        assertEquals("131", readings().single()["systolic_bloodpressure"])
    }

    @Test
    fun aDigitTypedOverInsideAReadingIsTaken() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        fill(dialog, "131", "85", "72")
        // The user selects the 3 of 131 and types 2 over it.
        dialog.findViewById<EditText>(R.id.et_systolic_bp).text.replace(1, 2, "2")
        assertEquals("121", dialog.findViewById<EditText>(R.id.et_systolic_bp).text.toString())
        tap(dialog.findViewById(R.id.btn_register))
        idleUntil { readings().isNotEmpty() }
        // The server must store the edited "121", not the "131" first typed.
        assertEquals("121", readings().single()["systolic_bloodpressure"])
    }

    @Test
    fun aSubscriberRecordsAReadingFromTheHub() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        fill(dialog, "128", "82", "66")
        tap(dialog.findViewById(R.id.btn_register))
        idleUntil { readings().isNotEmpty() }
        val stored = readings().single()
        assertEquals("128", stored["systolic_bloodpressure"])
        assertEquals("82", stored["diastolic_bloodpressure"])
        assertEquals("66", stored["pulse"])
    }

    @Test
    fun anEmptySystolicValueIsRefused() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        fill(dialog, "", "82", "66")
        tap(dialog.findViewById(R.id.btn_register))
        // The refusal shows as a new dialog, so this waits until the latest dialog is no longer
        // the entry dialog.
        idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The message doubles as the assertion text, so a failure prints what was actually shown.
        assertTrue(message, message.startsWith("Please enter the blood pressure"))
        assertTrue(readings().isEmpty())
    }

    @Test
    fun aReadingIsEditedThenDeletedFromItsDialog() {
        val hub = hub()
        // The reading is seeded for today at 07:30; `list(hub)` must come after it so the list
        // loads it.
        seed("141", "92", "${LocalDate.now()} 07:30:00")
        val list = list(hub)
        // `listRow` matches any row whose text contains "141/92"; tapping its `ll_whole` opens the
        // entry dialog with the update and delete buttons.
        tap(listRow(list, "141/92").findViewById(R.id.ll_whole))
        val dialog = enterDialog(list)
        dialog.findViewById<EditText>(R.id.et_systolic_bp).setText("139")
        tap(dialog.findViewById(R.id.btn_update))
        // This polls until the server's single record reads 139. Only then does the test tap the
        // refreshed "139/92" row to delete it.
        idleUntil { readings().single()["systolic_bloodpressure"] == "139" }
        tap(listRow(list, "139/92").findViewById(R.id.ll_whole))
        tap(enterDialog(list).findViewById(R.id.btn_delete))
        idleUntil { readings().isEmpty() }
    }

    @Test
    fun anEditedReadingKeepsItsPlaceInTheList() {
        val hub = hub()
        // One reading today and one the day before, so the list holds rows from two days.
        seed("141", "92", "${LocalDate.now()} 07:30:00")
        seed("130", "85", "${LocalDate.now().minusDays(1)} 07:30:00")
        val list = list(hub)
        tap(listRow(list, "141/92").findViewById(R.id.ll_whole))
        val dialog = enterDialog(list)
        dialog.findViewById<EditText>(R.id.et_systolic_bp).setText("139")
        tap(dialog.findViewById(R.id.btn_update))
        // This waits until the list has refreshed to show "139/92" before its order is read.
        listRow(list, "139/92")
        val shown = texts(list.findViewById<RecyclerView>(R.id.recycler_view))
        // `indexOfFirst` gives -1 for a missing text, so a vanished "130/85" row makes the check
        // fail rather than pass.
        assertTrue(shown.toString(), shown.indexOfFirst { "139/92" in it } < shown.indexOfFirst { "130/85" in it })
    }

    @Test
    fun theListShowsEachDaysReadingsAndOneIsSwipedAway() {
        val hub = hub()
        seed("141", "92", "${LocalDate.now().minusDays(1)} 07:30:00")
        seed("122", "78", "${LocalDate.now()} 07:10:00")
        val list = list(hub)
        // This waits until today's row is laid out, so the list has loaded before the swipe.
        listRow(list, "122/78")
        swipeLeft(listRow(list, "141/92"))
        idleUntil { readings().size == 1 }
        // Only the swiped reading (141) is gone; the 122 reading stays on the server.
        assertEquals("122", readings().single()["systolic_bloodpressure"])
    }

    @Test
    fun theChartsPlotTheReadingsByDayByTimeOfDayAndByTemperature() {
        val hub = hub()
        seed("128", "82", "${LocalDate.now()} 07:30:00")
        tap(hub, R.id.rl_day_transition)
        val graph = follow<BloodPressureGraphActivity>(hub)
        // `plots` waits until the day chart's data sets hold both 128 and 82.
        plots(graph, BloodPressureCombineChartFragment::class.java, 128f, 82f)
        // This takes the left axis of the first `BloodPressureCombineChartFragment`'s `chart1`.
        val axis = graph.supportFragmentManager.fragments.first { it is BloodPressureCombineChartFragment }
            .requireView().findViewById<CombinedChart>(R.id.chart1).axisLeft
        // The upper target (135) lies above the reading, and its line must still be on the chart.
        assertTrue("${axis.axisMinimum} to ${axis.axisMaximum}", axis.axisMaximum >= 135f && axis.axisMinimum <= 85f)
        // `btn_graph_right` moves to the next chart: first the time-of-day chart, then the
        // temperature scatter chart. `tap` waits over a second before each tap, so the second tap
        // is not dropped.
        tap(graph, R.id.btn_graph_right)
        plots(graph, BloodPressureCombineChartPeriodOfTimeFragment::class.java, 128f, 82f)
        tap(graph, R.id.btn_graph_right)
        plots(graph, BloodPressureScatterChartFragment::class.java, 128f, 82f)
    }

    @Test
    fun theReportShowsTheServersMorningAverage() {
        val hub = hub()
        // Two morning readings on the same day: (130+120)/2 = 125 and (84+80)/2 = 82, which gives
        // "125/82".
        seed("130", "84", "${LocalDate.now()} 07:00:00")
        seed("120", "80", "${LocalDate.now()} 08:00:00")
        tap(hub, R.id.btn_bp_report)
        val report = follow<BloodPressureReportActivity>(hub)
        val average = report.findViewById<TextView>(R.id.tv_bp_morning_average)
        idleUntil { average.text.toString() == "125/82" }
        val slash = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        // The period covers seven days counting today: the date six days back and today, both as
        // yyyy/MM/dd, joined by " 〜 ".
        assertEquals("${LocalDate.now().minusDays(6).format(slash)} 〜 ${LocalDate.now().format(slash)}", report.findViewById<TextView>(R.id.tv_period).text.toString())
    }

    @Test
    fun readingsAreExportedByMail() {
        val hub = hub()
        seed("128", "82", "${LocalDate.now()} 07:30:00")
        tap(hub, R.id.btn_bp_output)
        val output = follow<BloodPressureOutputActivity>(hub)
        output.findViewById<EditText>(R.id.et_email_address).setText("me@example.com")
        tap(output, R.id.btn_out_put_data)
        // The mail request is stored by the server as an "export" record for the user; this waits
        // until it appears.
        idleUntil { backend.server.records(userId(), "export").isNotEmpty() }
        val export = backend.server.records(userId(), "export").single()
        assertEquals("me@example.com", export["mail_address"])
        assertTrue(export["body"].toString().contains("128"))
    }

    @Test
    fun theTargetsAreSavedWithTheMorningHoursAsShown() {
        val hub = hub()
        tap(hub, R.id.btn_bp_setting)
        val setting = follow<BloodPressureSettingActivity>(hub)
        val systolic = setting.findViewById<EditText>(R.id.et_systolic_bp)
        // The field showing "135" means the settings have loaded into the screen; editing earlier
        // could be overwritten.
        idleUntil { systolic.text.toString() == "135" }
        assertEquals("04:00", setting.findViewById<TextView>(R.id.tv_morning_start_time).text.toString())
        systolic.setText("130")
        tap(setting, R.id.btn_register)
        // The screen finishes after it saves, so the server's user properties are read only after
        // that.
        idleUntil { setting.isFinishing }
        val saved = backend.server.userProperties(userId())
        assertEquals("130", saved["bp_target_systolic_bloodpressure"])
        // The hour is shown as "04:00" but stored as "0400", without the colon.
        assertEquals("0400", saved["bp_morning_start_time"])
    }
}
