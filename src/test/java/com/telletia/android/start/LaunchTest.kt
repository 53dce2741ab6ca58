package com.telletia.android.start

import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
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
    fun launcherStarts() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val controller = AppStart.launch()
        val next = shadowOf(controller.get()).nextStartedActivity
        println("NEXT: " + next)
    }
}
