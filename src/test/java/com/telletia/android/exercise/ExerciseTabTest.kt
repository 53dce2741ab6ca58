/*
 * Drives the exercise tab of the main screen against a local backend from VitalSteps, and checks
 * each user action both on screen and in the records the backend stores for the test user. The
 * shared helpers run in a fixed chain: open the tab, start the record screen, follow the activity
 * that the tap launched with AppStart.follow, then return to main through the result dialog. Each
 * screen only exists after the tap before it, so tests call them in that order. Server replies and
 * UI updates land asynchronously, so checks wait through waitFor and settle. The backend is
 * stopped after every test.
 */
package com.telletia.android.exercise

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.network.Networks
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.exercise.ExerciseEditActivity
import com.telletia.android.ui.activity.login.exercise.ExerciseRecordActivity
import com.telletia.android.ui.activity.login.exercise.UserExerciseCreateOrEditActivity
import com.telletia.android.ui.activity.login.exercise.UserExerciseListActivity
import com.telletia.android.ui.fragment.exercise.ExerciseEditFragment
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.VitalSteps.waitFor
import com.telletia.android.pref.PreferenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Runs on Robolectric so activities, dialogs and views work on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseTabTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own backend from
     * VitalSteps.backend(), and tearDown stops it.
     */
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    /**
     * Exercise records that the backend holds for the signed-in test user. The app posts them
     * asynchronously, so tests read this inside waitFor before asserting.
     */
    private fun exercises() = backend.server.records(backend.server.userIdForMail("user@example.com"), "exercise")

    /**
     * By default this first starts a signed-in main screen. Tests that need its controller pass in
     * their own activity.
     */
    private fun exerciseTab(main: MainActivity = VitalSteps.main(backend).get()): MainActivity {
        tap(main.findViewById(R.id.action_exercise))
        return main
    }

    /**
     * The fragment is found by its tag. The !! and requireView make the test fail at once if the
     * tab was never opened.
     */
    private fun tab(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ExerciseFragment")!!.requireView()

    /**
     * Fills in the record screen's manual entry mode and submits it. The calorie is text, so tests
     * can pass values such as zero that must be refused. The controller is returned so the caller
     * can read the dialog or finish the activity's lifecycle.
     */
    private fun recordManual(main: MainActivity, name: String, calorie: String): ActivityController<ExerciseRecordActivity> {
        tap(tab(main).findViewById(R.id.fab_register))
        val controller = AppStart.follow<ExerciseRecordActivity>(main)
        val record = controller.get()
        tap(record.findViewById(R.id.rb_manual_entry))
        record.findViewById<EditText>(R.id.et_exercise_manual).setText(name)
        record.findViewById<EditText>(R.id.et_calorie).setText(calorie)
        tap(record.findViewById(R.id.btn_record))
        return controller
    }

    /** The user leaves the result dialog for the main screen: the record screen closes. */
    private fun backToMain(record: ActivityController<ExerciseRecordActivity>) {
        // The dialog only appears after the server replies, so this polls until its button exists
        // rather than reading the latest dialog at once.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_go_to_top) != null }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_top))
        assertTrue(record.get().isFinishing)
        // Robolectric does not drive the finishing activity's lifecycle by itself, so it is
        // paused, stopped and destroyed here before main settles.
        record.pause().stop().destroy()
        settle()
    }

    private fun <T : Activity> openFirstExercise(main: MainActivity): T = followFirstExercise<T>(main).get()

    private fun <T : Activity> followFirstExercise(main: MainActivity): ActivityController<T> {
        val list = tab(main).findViewById<RecyclerView>(R.id.recycler_view_exercise)
        // A RecyclerView binds no rows until it is measured and laid out. Each poll therefore lays
        // it out in a 1000 by 2000 box and checks whether the first row has arrived from the
        // server.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.rl_whole) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rl_whole))
        // The tap started a new activity from main; follow builds that started activity so the
        // caller can drive it.
        return AppStart.follow<T>(main)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRecordedExerciseCountsInTheDaysBurnedCalories() {
        // Worked case: swimming category, the first item of the list dialog, and 1 h 15 min on the
        // time picker. The server stores 433.1 and the tab shows 433, without the decimal.
        val main = exerciseTab()
        // An hour and a quarter of leisure swimming (6 METs) at 55 kg.
        tap(tab(main).findViewById(R.id.fab_register))
        val record = AppStart.follow<ExerciseRecordActivity>(main)
        tap(record.get().findViewById(R.id.ll_category_swimming))
        tap(record.get().findViewById(R.id.tv_category_time_exercise))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The list pick opens a time picker dialog, which only becomes the latest dialog after
        // settling.
        settle()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = 1; minute = 15 }
        tap(picker.findViewById(R.id.btn_positive))
        tap(record.get().findViewById(R.id.btn_record))
        waitFor { exercises().isNotEmpty() }
        // The stored calorie is compared as a string, so its exact decimal form is checked.
        assertEquals("433.1", exercises().single()["calorie"].toString())
        backToMain(record)
        // The tab total only refreshes after the record screen closes and main reloads, so it is
        // polled.
        waitFor { tab(main).findViewById<TextView>(R.id.tv_exercise_calorie).text.toString() == "433" }
        assertEquals("433", tab(main).findViewById<TextView>(R.id.tv_exercise_calorie).text.toString())
        // The day's figures are on screen below the list, not pushed out of it
        settle()
        // getGlobalVisibleRect returns false when no part of a view is on screen. This catches
        // figures that the list has pushed out of view.
        assertTrue(listOf(R.id.tv_basal_metabolism_activity_calorie, R.id.tv_exercise_calorie, R.id.tv_exercise_consumption_calorie)
            .all { tab(main).findViewById<View>(it).run { isShown && getGlobalVisibleRect(Rect()) } })
    }

    @Test
    fun aManualExerciseWithoutCaloriesIsRefused() {
        // A zero calorie entry must be refused with the calorie error message.
        val record = recordManual(exerciseTab(), "Swim", "0").get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(record.getString(R.string.txt_exercise_failed_not_exercise_calorie),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No record reaches the backend, so the refusal happens before any save.
        assertTrue(exercises().isEmpty())
    }

    @Test
    fun theEditScreenShowsOneEditorAfterARotation() {
        val main = exerciseTab()
        backToMain(recordManual(main, "Swim", "250"))
        // recreate simulates a configuration change. The restored fragment manager already holds
        // the editor, so the activity must not add a second one.
        val edit = followFirstExercise<ExerciseEditActivity>(main).recreate()
        settle()
        assertEquals(1, edit.get().supportFragmentManager.fragments.count { it is ExerciseEditFragment })
    }

    @Test
    fun aRecordedExerciseIsDeletedFromItsEditScreen() {
        val main = exerciseTab()
        backToMain(recordManual(main, "Swim", "250"))
        val edit = openFirstExercise<ExerciseEditActivity>(main)
        // Delete first asks for confirmation. The positive button confirms, and the record then
        // disappears from the backend asynchronously.
        tap(edit.findViewById(R.id.btn_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { exercises().isEmpty() }
        assertTrue(exercises().isEmpty())
    }

    @Test
    fun aTrainerExerciseIsUpdatedFromItsEditScreen() {
        // The exercise is created through the app's network layer rather than the UI. The tab
        // therefore opens with one record of register_type 4 and 3 sets.
        val main = VitalSteps.main(backend).get()
        var done = false
        Networks.postExerciseCreate(main, mapOf("exercise_date" to SimpleDateFormatUtils.getDateTodayYYYYMMDD(), "register_type" to "4",
            "exercise_id" to "101", "exercise_set_count" to "3", "calorie" to "120"), object : Networks.NetworksCallback {
            override fun onFailed() {}
            override fun onFinished(response: String) { done = true }
        })
        // done is set in the callback; polling it makes sure the record exists before the tab
        // loads its list.
        waitFor { done }
        tap(main.findViewById(R.id.action_exercise))
        val edit = openFirstExercise<ExerciseEditActivity>(main)
        // Updating with nothing changed must keep the stored set count of 3.
        tap(edit.findViewById(R.id.btn_update))
        waitFor { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals("3", exercises().single()["exercise_set_count"])
    }

    /** The Compose dialog's node that has [action], and whose text is [label] when given. */
    private fun <T> node(action: SemanticsPropertyKey<T>, label: String? = null): T {
        // A Compose host view implements ViewRootForTest. Other view groups are searched child by
        // child, and plain views yield nothing.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
            it.config.getOrNull(action) != null && (label == null || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true)
        }.config[action]
    }

    @Test
    fun stepsEnteredByHandAreStoredForTheDay() {
        // The hand entry is offered to users of a company programme, when the console turns it on
        val controller = VitalSteps.main(backend, AppStart.CONSOLE + ("feature_flag_show_input_steps_by_hand" to "true"))
        waitFor { PreferenceUtils.getString(controller.get(), "PREF_APP_INFO") != null } // the start's init/resume is in, so the resume below asks again
        // Enrolment changes only on the server here, so the app only sees it once the next resume
        // reloads the user's status.
        backend.server.enrolInCompanyProgramme(backend.server.userIdForMail("user@example.com"))
        controller.pause().resume()
        settle()
        val main = controller.get()
        tap(main.findViewById(R.id.action_exercise))
        val list = tab(main).findViewById<RecyclerView>(R.id.recycler_view_exercise)
        // The add-step button only appears in the first row once the flag and the enrolment both
        // apply, so the list is laid out again on each poll until it shows.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.addStepButton) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.addStepButton))
        // The SetText action types 8000 into the dialog's field as the user would. settle lets the
        // state update before OK is pressed.
        node(SemanticsActions.SetText).action!!.invoke(AnnotatedString("8000"))
        settle()
        // The OK node is matched by the app's ok string, so no other clickable node in the dialog
        // is pressed.
        node(SemanticsActions.OnClick, main.getString(R.string.ok)).action!!.invoke()
        waitFor { exercises().isNotEmpty() }
        assertEquals("8000", exercises().single()["step"])
    }

    @Test
    fun theRectangleAdJoinsTheListWhenTheConsoleTurnsItOn() {
        val controller = VitalSteps.main(backend)
        val main = exerciseTab(controller.get())
        backToMain(recordManual(main, "Swim", "250"))
        val list = tab(main).findViewById<RecyclerView>(R.id.recycler_view_exercise)
        // The width is exact and the height unspecified, so every adapter row is bound and
        // childCount equals the number of rows in the list.
        fun rows(): Int { list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); return list.childCount }
        waitFor { rows() == 1 }
        // The console turns the rectangle ad on while the list shows: the next resume puts the ad and its spacer below the exercise
        waitFor { PreferenceUtils.getString(main, "PREF_APP_INFO") != null }
        FirebaseRemoteConfig.publish(mapOf("ad_control_exercise_tab_rectangle_show" to "true"))
        controller.pause().resume()
        // The exercise row alone gives 1; with the ad and its spacer it becomes 3.
        waitFor { rows() == 3 }
        assertEquals(3, rows())
    }

    @Test
    fun aLinkedFitbitsDataIsPulledFromTheExerciseTab() {
        val controller = VitalSteps.main(backend)
        val main = controller.get()
        // The user has linked Fitbit on its web page
        backend.server.registerWearableSignIn(CaloUtils.getUserId(main).toLong(), "fitbit")
        OkHttpClient().newCall(Request.Builder().url(backend.server.apiUrl() + "fitbit/auth?user_id=" +
            CaloUtils.getUserId(main) + "&token=" + CaloUtils.getAccessToken(main)).build()).execute().close()
        // A pause and resume makes main reload the user's status and pick up the new link.
        controller.pause().resume()
        settle()
        tap(main.findViewById(R.id.action_exercise))
        // The mini wearable icon asks for confirmation; confirming makes the app ask the backend
        // to import today's data.
        tap(tab(main).findViewById(R.id.iv_fitbit_mini))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { backend.server.records(backend.server.userIdForMail("user@example.com"), "wearable_import").isNotEmpty() }
        val pulled = backend.server.records(backend.server.userIdForMail("user@example.com"), "wearable_import").single()
        // The stored date may contain dashes, so they are stripped before comparing it with today
        // in YYYYMMDD form.
        assertEquals(SimpleDateFormatUtils.getDateTodayYYYYMMDD(), pulled["date"].toString().replace("-", ""))
    }

    @Test
    fun anOwnExerciseTypeIsSavedFromTheRecordScreen() {
        val main = exerciseTab()
        tap(tab(main).findViewById(R.id.fab_register))
        val record = AppStart.follow<ExerciseRecordActivity>(main).get()
        tap(record.findViewById(R.id.rl_user_exercise))
        val list = AppStart.follow<UserExerciseListActivity>(record).get()
        tap(list.findViewById(R.id.btn_right))
        val create = AppStart.follow<UserExerciseCreateOrEditActivity>(list).get()
        create.findViewById<EditText>(R.id.et_exercise_name).setText("Stretch")
        tap(create.findViewById(R.id.rb_per_a_time))
        // A calorie of only a decimal point is refused as an empty one.
        create.findViewById<EditText>(R.id.et_calorie).setText(".")
        // The refusal shows the empty-calorie dialog. It is dismissed before the valid value is
        // entered.
        tap(create.findViewById(R.id.btn_record))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(create.getString(R.string.dialog_exercise_create_list_empty_calorie),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        create.findViewById<EditText>(R.id.et_calorie).setText("120")
        tap(create.findViewById(R.id.btn_record))
        // An own exercise type is stored as an exercise_manual record, separate from the exercise
        // records above.
        waitFor { backend.server.records(backend.server.userIdForMail("user@example.com"), "exercise_manual").isNotEmpty() }
        val saved = backend.server.records(backend.server.userIdForMail("user@example.com"), "exercise_manual").single()
        assertEquals("Stretch", saved["exercise_name"])
    }
}
