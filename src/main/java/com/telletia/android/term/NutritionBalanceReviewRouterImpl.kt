/*
 * Implements the router by starting activities straight from the given FragmentActivity. The two
 * info methods open fixed URLs in the web-view activity, and goToMealRecording opens the meal
 * register screen.
 */
package com.telletia.android.term

import androidx.fragment.app.FragmentActivity
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity

/**
 * Both info screens open in TelletiaWebViewActivity with an empty third argument; only the URL
 * differs.
 */
class NutritionBalanceReviewRouterImpl : NutritionBalanceReviewRouter {
  override fun goToChojiriInfo(activity: FragmentActivity) {
    TelletiaWebViewActivity.startTelletiaWebViewActivity(
        activity,
        "https://links.example/information_weekly2",
        ""
    )
  }

  /**
   * The date string goes to MealRegisterActivity unchanged, together with a fixed third argument
   * of 0.
   */
  override fun goToMealRecording(activity: FragmentActivity, date: String) {
    MealRegisterActivity.start(activity, date, 0)
  }

  override fun goToMealRecordingsInfo(activity: FragmentActivity) {
    TelletiaWebViewActivity.startTelletiaWebViewActivity(
        activity,
        "https://links.example/information_weekly",
        ""
    )
  }
}
