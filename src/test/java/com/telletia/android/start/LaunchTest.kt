package com.telletia.android.start

import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    fun aNewInstallStaysOnTheLaunchScreen() {
        val launch = AppStart.launch().get()
        assertNull(shadowOf(launch).nextStartedActivity)
    }

    @Test
    fun aSignedInUserIsRoutedToTheMainScreen() {
        val main = AppStart.signedIn(backend).get()
        assertTrue(main is MainActivity)
    }
}
