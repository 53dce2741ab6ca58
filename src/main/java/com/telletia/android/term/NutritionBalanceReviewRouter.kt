/*
 * Declares the destinations reachable from the nutrition balance review: two info pages, and meal
 * recording for a given date.
 */
package com.telletia.android.term

import androidx.fragment.app.FragmentActivity

interface NutritionBalanceReviewRouter {
  fun goToChojiriInfo(activity: FragmentActivity)

  fun goToMealRecordingsInfo(activity: FragmentActivity)

  fun goToMealRecording(activity: FragmentActivity, date: String)
}
