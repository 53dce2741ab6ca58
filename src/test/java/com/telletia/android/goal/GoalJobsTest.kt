/*
 * Tests the goal screen of a signed-in main screen against a test backend. It covers setting a
 * goal weight, the fiber field's input limit, the PFC balance editor, refusal of a goal without
 * weight, review of a goal whose term has passed, and the paid weekly calorie budget entry.
 * goalScreen() opens the screen from the menu and waits on GoalViewModel until the goal has
 * loaded. register() waits the same way before tapping the register menu item. Results are read
 * from the backend's goal records, from dialogs and from the views in the navigation host.
 */
package com.telletia.android.goal

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.VitalSteps.waitFor
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoalJobsTest {
    /**
     * Each test gets its own backend, which tearDown stops.
     */
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    /**
     * Reads the server afresh on every call, which is why it is used inside waitFor.
     */
    private fun goals() = backend.server.records(backend.server.userIdForMail("user@example.com"), "goal")

    /** The goal screen has its goal and no load in flight (it ignores a register tap while loading). */
    private fun loaded(main: MainActivity) = ViewModelProvider(main)[GoalViewModel::class.java].let { it.goalWeight.value != null && it.isLoading.value == false }

    /** Menu → Targets: the goal screen in the main navigation host. */
    private fun goalScreen(main: MainActivity): View {
        tap(main.findViewById(R.id.action_menu))
        VitalSteps.menu(main).findPreference<Preference>(main.getString(R.string.txt_menu_target))!!.performClick()
        settle()
        waitFor { loaded(main) }
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        // single() requires exactly one GoalFragment among the host's child fragments.
        return host.childFragmentManager.fragments.filterIsInstance<GoalFragment>().single().requireView()
    }

    private fun register(main: MainActivity) {
        waitFor { loaded(main) }
        // Register sits in the activity's options menu, so it is clicked through the shadow and
        // not through a view.
        shadowOf(main).clickMenuItem(R.id.action_register)
        settle()
    }

    @Test
    fun aGoalWeightIsSetFromTheMenu() {
        val main = VitalSteps.main(backend).get()
        val goal = goalScreen(main)
        goal.findViewById<EditText>(R.id.goal_weight).setText("58.0")
        settle()
        register(main)
        waitFor { goals().isNotEmpty() }
        // The typed text is stored as the weight string exactly as entered.
        assertEquals("58.0", goals().single()["weight"])
    }

    @Test
    fun aSecondDecimalPointIsNotTakenInTheGoalFiber() {
        val fiber = goalScreen(VitalSteps.main(backend).get()).findViewById<EditText>(R.id.goal_fiber_input)
        fiber.setText("1")
        // Typed one key at a time: the point, then the point again.
        fiber.text.append(".")
        fiber.text.append(".")
        // The second point is rejected, so the field keeps a single trailing point.
        assertEquals("1.", fiber.text.toString())
    }

    /** Brings a percentage wheel to rest on [value], as a swipe leaves it (no fling: its animation never ends here). */
    private fun turn(picker: NumberPicker, value: Int) {
        // setValueInternal is private and is reached by reflection; passing true notifies the
        // value listener as a user change would.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
        settle()
    }

    /** Goal → PFC balance: the PFC editor in the main navigation host. */
    private fun pfcEditor(main: MainActivity): View {
        val goal = goalScreen(main)
        tap(goal.findViewById(R.id.goal_nutrition_pfc))
        tap(goal.findViewById(R.id.goal_preset_protein_percentage))
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        return host.childFragmentManager.fragments.filterIsInstance<PfcEditFragment>().single().requireView()
    }

    @Test
    fun anEditedPfcBalanceShowsOnTheGoal() {
        val main = VitalSteps.main(backend).get()
        val pfc = pfcEditor(main)
        val protein = pfc.findViewById<NumberPicker>(R.id.protein_rate_picker)
        val carbohydrate = pfc.findViewById<NumberPicker>(R.id.carbohydrate_rate_picker)
        turn(protein, protein.value + 1)
        // Protein +1 and carbohydrate -1 keep the total at 100; the goal then shows 16%, so
        // protein started at 15.
        turn(carbohydrate, carbohydrate.value - 1)
        tap(pfc.findViewById(R.id.pfc_register))
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        val back = host.childFragmentManager.fragments.filterIsInstance<GoalFragment>().single().requireView()
        assertEquals("16%", back.findViewById<TextView>(R.id.goal_preset_protein_percentage).text.toString())
    }

    @Test
    fun aPfcTotalOtherThan100IsWarned() {
        val pfc = pfcEditor(VitalSteps.main(backend).get())
        val protein = pfc.findViewById<NumberPicker>(R.id.protein_rate_picker)
        // Only protein moves, so the total becomes 101 and registering shows the warning.
        turn(protein, protein.value + 1)
        tap(pfc.findViewById(R.id.pfc_register))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Protein, fat and carbohydrate must add up to 100%.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aGoalWithoutWeightIsRefused() {
        val main = VitalSteps.main(backend).get()
        val goal = goalScreen(main)
        goal.findViewById<EditText>(R.id.goal_weight).setText("")
        settle()
        register(main)
        // Before the dialog appears, the safe calls yield null, and its toString() is "null", so
        // polling continues until the message matches.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == "weight is required" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("weight is required", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A refused goal leaves nothing on the server.
        assertTrue(goals().isEmpty())
    }

    @Test
    fun aPassedGoalDateIsMovedToTheRecommendedOne() {
        val controller = VitalSteps.main(backend)
        val context = controller.get()
        waitFor { PreferenceUtils.getString(context, "PREF_APP_INFO") != null } // the start's init/resume is in, so the resume below asks again
        // Creates a goal directly on the server with a term in the past, authenticated with the
        // app's access token instead of the UI.
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
            .add("weight", "58.0").add("term", "20200101").build()
        OkHttpClient().newCall(Request.Builder().url(backend.server.apiUrl() + "diet/create")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body).build()).execute().close()
        // Pausing and then resuming drives the lifecycle without recreating the activity.
        controller.pause().resume()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val review = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks position 1 in the review list; the next wait then requires the stored term to have
        // moved later.
        review.listView.performItemClick(null, 1, 1)
        // Plain string comparison orders these terms correctly only while both are digit strings
        // of the same length.
        waitFor { goals().single()["term"].toString() > "20200101" }
        assertTrue(goals().single()["term"].toString() > "20200101")
    }

    @Test
    fun theWeeklyCalorieBudgetOpensItsPlanPageUntilBoughtThenItsOwnPage() {
        val main = VitalSteps.main(backend).get()
        val next = PremiumVitalSteps.tapMenuRow(main, R.id.ll_week_calorie_freely)
        // Before the subscription, the row leads to the plan page in PremiumWebViewActivity.
        assertEquals(PremiumWebViewActivity::class.java.name, next.component!!.className)
        PremiumVitalSteps.subscribe(backend, "week_calorie_freely")
        val button = goalScreen(main).findViewById<TextView>(R.id.week_calorie_freely_button)
        assertEquals("Weekly calorie budget", button.text.toString())
        // Clears the activities started earlier, so nextStartedActivity returns the one this tap
        // starts.
        shadowOf(main).clearNextStartedActivities()
        tap(button)
        val page = shadowOf(main).nextStartedActivity.getStringExtra("TELLETIA_WEB_VIEW_URL")!!
        assertTrue(page, page.startsWith(backend.server.webUrl() + "app/web/week_calorie_freely?"))
    }
}
