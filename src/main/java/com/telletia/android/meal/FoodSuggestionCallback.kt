/*
 * Handles the result of a purchase-info request for a meal's food suggestion. On success it sends
 * two analytics events tagged with the foodType, then opens the paid suggestion screen for the
 * date stored under PREF_DATE_AT_CLICK_ADD. On failure it routes to the premium web view for the
 * FoodMenuSuggestion billing item.
 */
package com.telletia.android.meal

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.telletia.android.MainApplication
import com.telletia.android.const_.BillingConst
import com.telletia.android.paidnew.FoodPaidSuggestionActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.food.getMealTimingNameFA

class FoodSuggestionCallback(
    private val activity: Activity,
    private val foodType: Int,
    private val mealFragment: MealFragment
) : CaloUtils.PurchaseInfoRequestCallBack {

    override fun onSuccess() {
        // Skips the events and navigation when the activity is already closing.
        if (activity.isFinishing) {
            return
        }
        (activity.application as MainApplication).sendFACustomEvent(
            "original_meal_flow",
            null,
            foodType.toString(),
            "food_suggestion",
            "meal"
        )
        (activity.application as MainApplication).sendFAClickEvent(
            "meal_menu_suggestion",
            "tap",
            getMealTimingNameFA(foodType.toString())
        )
        // The !! below throws if this preference was never stored.
        val selectedDate = PreferenceUtils.getString(activity, "PREF_DATE_AT_CLICK_ADD")
        FoodPaidSuggestionActivity.startFoodPaidSuggestionActivity(
            activity,
            selectedDate!!,
            CaloUtils.convertToString(foodType)
        )
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws.
     */
    override fun onFailed() {
        mealFragment.router.routeToPremiumWebView(
                activity as FragmentActivity,
                BillingConst.KnownBillingItem.FoodMenuSuggestion,
                "30",
                ""
            )
    }
}
