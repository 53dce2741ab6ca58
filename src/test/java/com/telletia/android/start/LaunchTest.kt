/*
 * Checks where a launch leads. With no stored account, the launch screen starts nothing and shows
 * its start button. A signed-in launch opens the main screen with the meal tab selected.
 */
package com.telletia.android.start

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aNewInstallStaysOnTheLaunchScreenWithItsLogInChoices() {
        val launch = AppStart.launch().get()
        // Null means the launch screen started no other activity, so it stays as the first screen.
        assertNull(shadowOf(launch).nextStartedActivity)
        assertEquals(View.VISIBLE, launch.findViewById<View>(R.id.btn_start).visibility)
    }

    @Test
    fun aSignedInUserIsRoutedToTheMainScreen() {
        val main = AppStart.signedIn(backend).get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(R.id.action_meal, tabs.selectedItemId)
    }
}
