/*
 * Checks the app's dynamic launcher shortcuts after a signed-in start: there are three, each with
 * the simple class name of its target activity as its id. Each test launches a shortcut's intent
 * through a Robolectric activity controller and checks that the screen stays open rather than
 * finishing. For the meal shortcut it also checks that the register screen opens on today's date.
 */
package com.telletia.android.notification

import android.content.pm.ShortcutManager
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.anthropometric.vital.VitalRecordActivity
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.vital.VitalSteps.settle
import com.telletia.android.ui.activity.login.exercise.ExerciseRecordActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    /**
     * The application context, from which ShortcutManager is read.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theRecordWeightAndExerciseShortcutsOpenTheirScreens() {
        AppStart.signedIn(backend)
        val shortcuts = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // Exactly three shortcuts: weight, exercise and the meal one used by the next test.
        assertEquals(3, shortcuts.size)
        val weight = shortcuts.first { it.id == VitalRecordActivity::class.java.simpleName }

        val opened = Robolectric.buildActivity(VitalRecordActivity::class.java, weight.intent).setup().get()
        // Idling the main looper runs anything posted during start-up, such as a finish, before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(opened.isFinishing)
        val exercise = shortcuts.first { it.id == ExerciseRecordActivity::class.java.simpleName }
        val exerciseScreen = Robolectric.buildActivity(ExerciseRecordActivity::class.java, exercise.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(exerciseScreen.isFinishing)
    }

    @Test
    fun theRecordMealShortcutOpensRegistrationForToday() {
        AppStart.signedIn(backend)
        val meal = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.first { it.id == MealRegisterActivity::class.java.simpleName }
        val register = Robolectric.buildActivity(MealRegisterActivity::class.java, meal.intent).setup().get()
        // Lets the register screen finish loading before its state is read.
        settle()
        assertFalse(register.isFinishing)
        // The title must show today's date as getTitleDate formats it.
        val today = SimpleDateFormatUtils.getTitleDate(SimpleDateFormatUtils.getDateTodayYYYYMMDD())
        assertEquals(today, register.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
