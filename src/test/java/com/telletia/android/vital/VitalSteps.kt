/*
 * Gives the Vital tests shared steps that pace the app the way a device would. backend and main
 * build a signed-in main screen, tap and menuRow act on views, and settle and waitFor let both the
 * main looper and the OkHttp threads make progress. tap sleeps past the app's one-second tap
 * guard, then settles, so each tap's effects are in place when the next step runs.
 */
package com.telletia.android.vital

import android.os.Looper
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import butterknife.internal.DebouncingOnClickListener
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Steps the exercise, weight, graph and goal tests share. */
object VitalSteps {
    /** The back-end stand-in; clicks start enabled. */
    fun backend(): TestBackend {
        // The flag is set before the TestBackend is built; its init block sets it as well.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        return TestBackend()
    }

    /** Lets the main looper and the server's replies (on OkHttp's threads) run for a while. */
    fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(30) }

    /**
     * Polls for up to 250 rounds, at least 12.5 seconds of real time, and returns quietly on
     * timeout; callers assert afterwards to catch a failure.
     */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Taps as a user does: the app drops taps less than a second apart. */
    fun tap(view: View) {
        // 1100 ms is safely over the one-second gap the app needs between taps.
        Thread.sleep(1100)
        view.performClick()
        settle()
    }

    /** A signed-in user's main screen once it has set its tabs up; Remote Config's console holds [console]. */
    fun main(backend: TestBackend, console: Map<String, String> = AppStart.CONSOLE): ActivityController<MainActivity> {
        val controller = AppStart.signedIn(backend, console)
        // The main screen counts as ready once its Menu tab fragment has been added under the tag
        // MenuFragment.
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        return controller
    }

    /** The Menu tab, scrolled to the preference [key]'s row; returns that row's view [id]. */
    fun menuRow(main: MainActivity, key: Int, id: Int): View {
        tap(main.findViewById(R.id.action_menu))
        // Scrolling to the row makes the list bind it, so its view can be found by id.
        menu(main).scrollToPreference(main.getString(key))
        waitFor { main.findViewById<View>(id) != null }
        return main.findViewById(id)
    }

    /**
     * The cast throws if the Menu fragment has not been added yet.
     */
    fun menu(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
}
