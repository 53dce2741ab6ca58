package com.telletia.android.webview

import android.view.View
import com.telletia.android.R
import com.telletia.android.notification.openTab
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment
import com.telletia.android.util.common.OnBoardingType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun aNewPrivacyPolicyAsksTheUserToAgreeAgain() {
        val main = AppStart.signedIn(backend).get()
        backend.server.publishPrivacyPolicy("2")
        openTab(main, R.id.action_menu)
        val shown = { main.supportFragmentManager.fragments.filterIsInstance<DialogOnboardingFragment>().firstOrNull() }
        repeat(100) { if (shown() == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        assertEquals(1, PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY"))
        assertEquals(OnBoardingType.PRIVACY_POLICY.typeNum, shown()!!.requireArguments().getInt("DIALOG_ON_BOARDING_FRAGMENT_TYPE"))
    }
}
