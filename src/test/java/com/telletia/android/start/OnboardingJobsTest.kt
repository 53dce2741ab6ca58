package com.telletia.android.start

import android.Manifest
import android.view.View
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: the onboarding that MainActivity opens after a log-in (photo access, then push notices). */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun allowingPhotosTurnsImageAnalysisOnAndGoesOn() {
        val context = RuntimeEnvironment.getApplication()
        backend.signUp(context)
        StartSteps.postProfile(backend)
        val main = StartSteps.logInWithMail("user@example.com", "secret12") as MainActivity
        waitFor { main.supportFragmentManager.fragments.any { it is DialogOnboardingFragment } }
        val onboarding = main.supportFragmentManager.fragments.first { it is DialogOnboardingFragment } as DialogOnboardingFragment
        waitFor { onboarding.view?.findViewById<View>(R.id.btn_on) != null }
        // The user allows photo access when Android asks.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        onboarding.requireView().findViewById<View>(R.id.btn_on).performClick()
        waitFor { onboarding.childFragmentManager.fragments.any { it is OnboardingPushPermissionFragment } }
        assertTrue(PreferenceUtils.getBoolean(context, "PREF_FOOD_ANALYSIS_STATUS"))
        assertTrue(onboarding.childFragmentManager.fragments.any { it is OnboardingPushPermissionFragment })
    }
}
