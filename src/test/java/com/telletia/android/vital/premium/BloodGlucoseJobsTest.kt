package com.telletia.android.vital.premium

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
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
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseEnterFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.vital.premium.PremiumVitalSteps.follow
import com.telletia.android.vital.premium.PremiumVitalSteps.idleUntil
import com.telletia.android.vital.premium.PremiumVitalSteps.openFromMenu
import com.telletia.android.vital.premium.PremiumVitalSteps.plotted
import com.telletia.android.vital.premium.PremiumVitalSteps.post
import com.telletia.android.vital.premium.PremiumVitalSteps.signedIn
import com.telletia.android.vital.premium.PremiumVitalSteps.stop
import com.telletia.android.vital.premium.PremiumVitalSteps.subscribe
import com.telletia.android.vital.premium.PremiumVitalSteps.tap
import com.telletia.android.vital.premium.PremiumVitalSteps.tapMenuRow
import com.telletia.android.vital.premium.PremiumVitalSteps.texts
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BloodGlucoseJobsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = stop(backend)

    private fun userId() = CaloUtils.getUserId(RuntimeEnvironment.getApplication()).toLong()

    private fun readings() = backend.server.records(userId(), "bloodglucose")

    /** A subscriber opens the blood glucose hub from the Menu tab. */
    private fun hub(): BloodGlucoseTopActivity {
        val main = signedIn(backend)
        subscribe(backend, "blood_glucose.ao")
        return openFromMenu(main, R.id.ll_premium_blood_glucose)
    }

    private fun enterDialog(activity: FragmentActivity): Dialog {
        idleUntil { activity.supportFragmentManager.fragments.any { it is BloodGlucoseEnterFragment } }
        return (activity.supportFragmentManager.fragments.first { it is BloodGlucoseEnterFragment } as DialogFragment).requireDialog()
    }

    /** A reading before a meal (measure_timing 1) today at [time]. */
    private fun seed(level: String, time: String = "07:30:00") {
        post(backend, "bloodglucose/create", "bloodglucose_level" to level, "measure_timing" to "1",
            "measure_datetime" to "${LocalDate.now()} $time")
    }

    @Test
    fun withoutASubscriptionTheMenuOpensThePremiumScreen() {
        val main = signedIn(backend)
        assertEquals(PremiumWebViewActivity::class.java.name, tapMenuRow(main, R.id.ll_premium_blood_glucose).component!!.className)
    }

    @Test
    fun aSubscriberRecordsAReadingBeforeAMeal() {
        val hub = hub()
        tap(hub, R.id.fab_register)
        val dialog = enterDialog(hub)
        dialog.findViewById<EditText>(R.id.et_blood_glucose).setText("98")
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
        idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("Please enter the blood glucose level"))
        assertTrue(readings().isEmpty())
    }

    @Test
    fun theReportShowsTheServersAverageBeforeMeals() {
        val hub = hub()
        seed("100", "07:00:00")
        seed("110", "08:00:00")
        tap(hub, R.id.btn_bg_report)
        val report = follow<BloodGlucoseReportActivity>(hub)
        val average = report.findViewById<TextView>(R.id.tv_average_all_before_meal)
        idleUntil { average.text.toString() == "105" }
    }

    @Test
    fun readingsAreExportedByMail() {
        val hub = hub()
        seed("104")
        tap(hub, R.id.btn_bg_output)
        val output = follow<BloodGlucoseOutputActivity>(hub)
        output.findViewById<EditText>(R.id.et_email_address).setText("me@example.com")
        tap(output, R.id.btn_out_put_data)
        idleUntil { backend.server.records(userId(), "export").isNotEmpty() }
        val export = backend.server.records(userId(), "export").single()
        assertEquals("me@example.com", export["mail_address"])
        assertTrue(export["body"].toString().contains("104"))
    }
}
