package com.telletia.android.exercise

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.exercise.ExerciseEditActivity
import com.telletia.android.ui.activity.login.exercise.ExerciseRecordActivity
import com.telletia.android.ui.activity.login.exercise.UserExerciseCreateOrEditActivity
import com.telletia.android.ui.activity.login.exercise.UserExerciseListActivity
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExerciseTabTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    private fun exercises() = backend.server.records(backend.server.userIdForMail("user@example.com"), "exercise")

    private fun exerciseTab(): MainActivity {
        val main = VitalSteps.main(backend).get()
        tap(main.findViewById(R.id.action_exercise))
        return main
    }

    private fun tab(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ExerciseFragment")!!.requireView()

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
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_top))
        assertTrue(record.get().isFinishing)
        record.pause().stop().destroy()
        settle()
    }

    private fun <T : Activity> openFirstExercise(main: MainActivity): T {
        val list = tab(main).findViewById<RecyclerView>(R.id.recycler_view_exercise)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rl_whole))
        return AppStart.follow<T>(main).get()
    }

    @Test
    fun aRecordedExerciseCountsInTheDaysBurnedCalories() {
        val main = exerciseTab()
        val record = recordManual(main, "Swim", "250")
        assertEquals("250", exercises().single()["calorie"].toString())
        backToMain(record)
        assertEquals("250", tab(main).findViewById<TextView>(R.id.tv_exercise_calorie).text.toString())
    }

    @Test
    fun aManualExerciseWithoutCaloriesIsRefused() {
        val record = recordManual(exerciseTab(), "Swim", "0").get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(record.getString(R.string.txt_exercise_failed_not_exercise_calorie),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(exercises().isEmpty())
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
        create.findViewById<EditText>(R.id.et_calorie).setText("120")
        tap(create.findViewById(R.id.btn_record))
        val saved = backend.server.records(backend.server.userIdForMail("user@example.com"), "exercise_manual").single()
        assertEquals("Stretch", saved["exercise_name"])
    }
}
