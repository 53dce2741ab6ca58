/*
 * Handles the support plan link tap from the exercise list: sends two analytics events through the
 * fragment, then opens the premium web view activity for the SupportPlan billing item.
 */
package com.telletia.android.ui.fragment.exercise

import android.os.Bundle
import com.telletia.android.adapter.exercise.ExerciseAdapter
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.const_.BillingConst

class SupportPlanLinkClickListener internal constructor(private val fragment: ExerciseFragment) :
    ExerciseAdapter.OnSupportPlanLinkClickListener {
    override fun onClick() {
        // Events go out before the launch, so they are logged even if starting the activity fails.
        fragment.firebaseEvent.sendCustomEvent("c_button_placed_below_rectangle", Bundle())
        fragment.firebaseEvent.sendEventButtonTap("exercise_support_plan")

        PremiumWebViewActivity.startPremiumWebViewActivity(
            fragment.requireActivity(),
            BillingConst.KnownBillingItem.SupportPlan,
            "40",
            "under_rectangle_adnw"
        )
    }

}
