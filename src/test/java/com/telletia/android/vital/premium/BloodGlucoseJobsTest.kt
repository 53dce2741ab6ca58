/*
 * Drives the blood glucose screens as a signed-in user against the local back end. Most tests
 * subscribe the user, open the hub from the Menu tab, and go on through the list, graph, report,
 * output and setting screens. Readings are seeded straight on the server, or entered through the
 * entry dialog. Results are checked either in the server's stored records or in what a screen
 * shows once idleUntil sees it loaded.
 */
package com.telletia.android.vital.premium

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseGraphActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseListActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseOutputActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseReportActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseSettingActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseTopActivity
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseCombineChartFragment
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseCombineChartPeriodOfTimeFragment
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseScatterChartFragment
import com.telletia.android.ui.fragment.vital.VitalBloodGlucoseFragment
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseEnterFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BloodGlucoseJobsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = stop(backend)

    /**
     * The user id is read back from the app's settings, where signUp stored it.
     */
    private fun userId() = CaloUtils.getUserId(RuntimeEnvironment.getApplication()).toLong()

    private fun readings() = backend.server.records(userId(), "bloodglucose")

    /** A subscriber opens the blood glucose hub from the Menu tab. */
    private fun hub(): BloodGlucoseTopActivity {
        val main = signedIn(backend)
        // The subscription is set before the menu row is tapped; without it the row opens the
        // premium screen, as the next test shows.
        subscribe(backend, "blood_glucose.ao")
        return openFromMenu(main, R.id.ll_premium_blood_glucose)
    }

    private fun enterDialog(activity: FragmentActivity) = dialogOf(activity, BloodGlucoseEnterFragment::class.java)

    private fun list(hub: BloodGlucoseTopActivity): BloodGlucoseListActivity {
        tap(hub, R.id.btn_bg_list)
        return follow(hub)
    }

    /** A reading before a meal (measure_timing 1) on [day] at [time]. */
    private fun seed(level: String, time: String = "07:30:00", day: LocalDate = LocalDate.now()) {
        // Seeding goes straight to the server, so a screen opened afterwards loads the reading as
        // existing data.
        post(backend, "bloodglucose/create", "bloodglucose_level" to level, "measure_timing" to "1",
            "measure_datetime" to "$day $time")
    }

    @Test
    fun withoutASubscriptionTheMenuOpensThePremiumScreen() {
        val main = signedIn(backend)
        // tapMenuRow returns the intent the tap started, so only the target class is compared and
        // no premium screen is built.
        assertEquals(PremiumWebViewActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_blood_glucose).component!!.className)
    }

    @Test
    fun theVitalTabsBloodGlucosePageRecordsAReading() {
        val main = signedIn(backend)
        subscribe(backend, "blood_glucose.ao")
        // The Vital tab's blood glucose page is found by its fragment type, and its register
        // button opens the entry dialog.
        tap(vitalPage(main, R.id.tv_tab_blood_glucose) { it is VitalBloodGlucoseFragment }.findViewById(R.id.fab_register))
        val dialog = enterDialog(main)
        dialog.findViewById<EditText>(R.id.et_blood_glucose).setText("121")
        tap(dialog.findViewById(R.id.btn_register))
        idleUntil { readings().isNotEmpty() }
        assertEquals("121", readings().single()["bloodglucose_level"])
    }

    @Test
    fun aSubscriberRecordsAReadingBeforeAMeal() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        dialog.findViewById<EditText>(R.id.et_blood_glucose).setText("98")
        // Choosing the before-meal button is what gives the stored reading measure_timing 1.
        tap(dialog.findViewById(R.id.btn_before_meal))
        tap(dialog.findViewById(R.id.btn_register))
        idleUntil { readings().isNotEmpty() }
        assertEquals("98", readings().single()["bloodglucose_level"])
        assertEquals("1", readings().single()["measure_timing"])
    }

    @Test
    fun anEmptyLevelIsRefused() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        tap(dialog.findViewById(R.id.btn_register))
        // Refusing the empty level opens a new alert over the entry dialog, so the wait is for the
        // latest dialog to change.
        idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("Please enter the blood glucose level"))
        assertTrue(readings().isEmpty())
    }

    @Test
    fun aReadingIsEditedThenDeletedFromItsDialog() {
        val hub = hub()
        // The reading is seeded after the hub opens but before the list does, so the list loads
        // it.
        seed("117")
        val list = list(hub)
        tap(listRow(list, "117").findViewById(R.id.ll_whole))
        val dialog = enterDialog(list)
        dialog.findViewById<EditText>(R.id.et_blood_glucose).setText("112")
        tap(dialog.findViewById(R.id.btn_update))
        idleUntil { readings().single()["bloodglucose_level"] == "112" }
        // The row is found again by its new level, which also shows that the list reloaded after
        // the update.
        tap(listRow(list, "112").findViewById(R.id.ll_whole))
        tap(enterDialog(list).findViewById(R.id.btn_delete))
        idleUntil { readings().isEmpty() }
    }

    @Test
    fun theListShowsEachDaysReadingsAndOneIsSwipedAway() {
        val hub = hub()
        seed("101", day = LocalDate.now().minusDays(1))
        seed("117")
        val list = list(hub)
        // The result is unused; the step looks up yesterday's row before today's row is swiped.
        listRow(list, "101")
        swipeLeft(listRow(list, "117"))
        idleUntil { readings().size == 1 }
        assertEquals("101", readings().single()["bloodglucose_level"])
    }

    @Test
    fun theChartsPlotTheReadingsByDayByTimeOfDayAndAgainstWeight() {
        val hub = hub()
        seed("104")
        tap(hub, R.id.rl_day_transition)
        // Each follow names the activity it expects the tap to have started.
        val graph = follow<BloodGlucoseGraphActivity>(hub)
        plots(graph, BloodGlucoseCombineChartFragment::class.java, 104f)
        // The right button moves the graph to its next chart page; the seeded 104 must show on
        // each of the three pages.
        tap(graph, R.id.btn_graph_right)
        plots(graph, BloodGlucoseCombineChartPeriodOfTimeFragment::class.java, 104f)
        tap(graph, R.id.btn_graph_right)
        plots(graph, BloodGlucoseScatterChartFragment::class.java, 104f)
    }

    @Test
    fun theReportShowsTheServersAverageBeforeMeals() {
        val hub = hub()
        // Both readings are seeded before a meal on the same day, so the average before meals is
        // (100 + 110) / 2 = 105.
        seed("100", "07:00:00")
        seed("110", "08:00:00")
        tap(hub, R.id.btn_bg_report)
        val report = follow<BloodGlucoseReportActivity>(hub)
        val average = report.findViewById<TextView>(R.id.tv_average_all_before_meal)
        idleUntil { average.text.toString() == "105" }
        val slash = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        // The period covers seven days inclusive: today minus 6 days through today, with 〜 between
        // the two dates.
        assertEquals("${LocalDate.now().minusDays(6).format(slash)} 〜 ${LocalDate.now().format(slash)}", report.findViewById<TextView>(R.id.tv_period).text.toString())
    }

    @Test
    fun readingsAreExportedByMail() {
        val hub = hub()
        seed("104")
        tap(hub, R.id.btn_bg_output)
        val output = follow<BloodGlucoseOutputActivity>(hub)
        output.findViewById<EditText>(R.id.et_email_address).setText("me@example.com")
        tap(output, R.id.btn_out_put_data)
        // The server stores the mail it would send as an export record, holding the address and
        // the body with the readings.
        idleUntil { backend.server.records(userId(), "export").isNotEmpty() }
        val export = backend.server.records(userId(), "export").single()
        assertEquals("me@example.com", export["mail_address"])
        assertTrue(export["body"].toString().contains("104"))
    }

    @Test
    fun theTargetsAreSavedWithTheMorningHoursAsShown() {
        val hub = hub()
        tap(hub, R.id.btn_bg_setting)
        val setting = follow<BloodGlucoseSettingActivity>(hub)
        val fasting = setting.findViewById<EditText>(R.id.et_fasting_bg_level)
        // The form is filled in from the server, so the test waits for the fasting target to
        // appear before checking or editing.
        idleUntil { fasting.text.toString() == "110" }
        assertEquals("04:00", setting.findViewById<TextView>(R.id.tv_morning_start_time).text.toString())
        fasting.setText("100")
        tap(setting, R.id.btn_register)
        idleUntil { setting.isFinishing }
        val saved = backend.server.userProperties(userId())
        assertEquals("100", saved["bg_target_fasting_bloodglucose_level"])
        // The morning start shown as 04:00 is saved as 0400, without the colon.
        assertEquals("0400", saved["bg_morning_start_time"])
    }
}
