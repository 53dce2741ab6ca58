package com.telletia.android.start

import android.view.View
import android.widget.CheckBox
import com.telletia.android.R
import com.telletia.android.start.StartSteps.dialogShown
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment
import com.telletia.android.util.common.CaloUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 9: the onboarding that MainActivity opens after the first log-in (terms first). */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val backend = StartSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun onboardingAfterLogIn(): DialogOnboardingFragment {
        backend.signUp(RuntimeEnvironment.getApplication())
        StartSteps.postProfile(backend)
        val main = StartSteps.logInWithMail("user@example.com", "secret12") as MainActivity
        waitFor { main.supportFragmentManager.fragments.any { it is DialogOnboardingFragment } }
        val onboarding = main.supportFragmentManager.fragments.first { it is DialogOnboardingFragment } as DialogOnboardingFragment
        waitFor { onboarding.view?.findViewById<View>(R.id.check_box_agree_privacy_policy) != null }
        return onboarding
    }

    @Test
    fun agreeingToTheTermsRegistersThePolicyVersion() {
        val onboarding = onboardingAfterLogIn()
        val userId = CaloUtils.getUserId(onboarding.requireContext()).toLong()
        onboarding.requireView().findViewById<CheckBox>(R.id.check_box_agree_privacy_policy).isChecked = true
        onboarding.requireView().findViewById<View>(R.id.btn_start).performClick()
        waitFor { backend.server.userProperties(userId)!!.containsKey("privacy_policy_version") }
        assertTrue(backend.server.userProperties(userId)!!.containsKey("privacy_policy_version"))
    }

    @Test
    fun theTermsMustBeTicked() {
        val onboarding = onboardingAfterLogIn()
        val userId = CaloUtils.getUserId(onboarding.requireContext()).toLong()
        onboarding.requireView().findViewById<View>(R.id.btn_start).performClick()
        assertTrue(dialogShown())
        assertFalse(backend.server.userProperties(userId)!!.containsKey("privacy_policy_version"))
    }
}
