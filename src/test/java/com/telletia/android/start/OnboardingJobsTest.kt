/*
 * Checks the onboarding dialog that MainActivity shows first. After a mail log-in it opens on
 * photo access; for a user who started without an account it opens on the terms. onboardingStep
 * waits for the dialog fragment and for the step's view, and taps then go to that fragment's view.
 * Results are read from app preferences and from the user properties stored on the server.
 */
package com.telletia.android.start

import android.Manifest
import android.view.View
import android.widget.CheckBox
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: the onboarding MainActivity opens first: terms for a new user, photo access after a log-in. */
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
        val onboarding = StartSteps.onboardingStep(main, R.id.btn_on)
        // The user allows photo access when Android asks.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        onboarding.requireView().findViewById<View>(R.id.btn_on).performClick()
        // The push-permission step appearing as a child fragment proves the flow moved past photo
        // access.
        waitFor { onboarding.childFragmentManager.fragments.any { it is OnboardingPushPermissionFragment } }
        assertTrue(PreferenceUtils.getBoolean(context, "PREF_FOOD_ANALYSIS_STATUS"))
        assertTrue(onboarding.childFragmentManager.fragments.any { it is OnboardingPushPermissionFragment })
    }

    @Test
    fun aNewUserAgreesToTheTerms() {
        val main = StartSteps.startNow() as MainActivity
        val userId = CaloUtils.getUserId(main).toLong()
        val onboarding = StartSteps.onboardingStep(main, R.id.check_box_agree_privacy_policy)
        onboarding.requireView().findViewById<CheckBox>(R.id.check_box_agree_privacy_policy).isChecked = true
        onboarding.requireView().findViewById<View>(R.id.btn_start).performClick()
        // The agreement reaches the server asynchronously, so the user's properties are polled
        // until the policy version key appears.
        waitFor { backend.server.userProperties(userId)!!.containsKey("privacy_policy_version") }
        assertTrue(backend.server.userProperties(userId)!!.containsKey("privacy_policy_version"))
    }

    @Test
    fun theTermsMustBeTicked() {
        val main = StartSteps.startNow() as MainActivity
        val onboarding = StartSteps.onboardingStep(main, R.id.check_box_agree_privacy_policy)
        onboarding.requireView().findViewById<View>(R.id.btn_start).performClick()
        // Without the tick, a dialog shows at once and the server never receives a policy version
        // for this user.
        assertTrue(dialogShown())
        assertFalse(backend.server.userProperties(CaloUtils.getUserId(main).toLong())!!.containsKey("privacy_policy_version"))
    }
}
