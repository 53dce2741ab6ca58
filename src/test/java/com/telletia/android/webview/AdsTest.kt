package com.telletia.android.webview

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.telletia.android.R
import com.telletia.android.notification.openTab
import com.telletia.android.notification.preferenceRow
import com.telletia.android.presentation.feature.menu.GamAdPreference
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun aFreeUserGetsABannerRequestedOnTheMenu() {
        val main = AppStart.signedIn(backend).get()
        openTab(main, R.id.action_menu)
        repeat(40) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

        val container = preferenceRow(main) { it is GamAdPreference && it.isVisible }.findViewById<FrameLayout>(R.id.adViewContainer)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is AdView)
    }
}
