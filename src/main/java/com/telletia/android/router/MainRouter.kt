/*
 * Declares the app's main navigation entry points, each taking the Activity, FragmentActivity or
 * Fragment it navigates from plus the data the target screen needs. Several destinations come as
 * overload pairs: one starts from an Activity and one from a Fragment, or one is keyed by a date
 * string and one by a MyPageIndexResponse.
 */
package com.telletia.android.router

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.const_.BillingConst
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.presentation.feature.meal.RegisterTab

interface MainRouter {
    fun routeToWebView(activity: FragmentActivity, webViewUrl: String, logoUrl: String?, hasAppBar: Boolean)
    fun routeToPremiumWebView(activity: FragmentActivity, billingItem: BillingConst.KnownBillingItem, screen: String, itemVariant: String)
    fun routeToMealRegisterActivity(activity: FragmentActivity, firstTab: RegisterTab)
    fun routeToMealRegisterActivity(activity: FragmentActivity)
    /**
     * Dates here are strings in the yyyyMmDd form the parameter name gives, and the meal timing is
     * passed as a String.
     */
    fun routeToBarcodeResultScreen(activity: Activity, barcodeString: String, dateYyyyMmDd: String, mealTimingNumber: String)
    fun routeToBarcodeResultScreen(fragment: Fragment, barcodeString: String, dateYyyyMmDd: String, mealTimingNumber: String)
    fun routeToNoticeNewFunctionFragment(activity: FragmentActivity, fromFragment: Fragment)
    fun routeToMealHistoryDetail(activity: FragmentActivity, item: RegisteredMealResponse, menuGroupMenuType: MenuGroupMenuType?)
    fun routeToNotificationWebView(activity: FragmentActivity, noticeId: String)
    fun routeToEditableMealDetailForRegister(activity: FragmentActivity, dateStr: String, mealTimingNumber: String)
    fun routeToGoal(activity: Activity, fromRecommendedSetGoal: Boolean)
    fun routeToGoal(fragment: Fragment, fromRecommendedSetGoal: Boolean)
    fun routeToNutrientSummaryDetailFragment(fragment: Fragment, dateStr: String, mealTimingNumber: Int)
    /**
     * The response is nullable, so callers may route before the index data has loaded. The meal
     * timing is an Int here, unlike the String timing used by the register and barcode routes.
     */
    fun routeToNutrientSummaryDetailFragment(fragment: Fragment, myPageIndexResponse: MyPageIndexResponse?, mealTimingNumber: Int)
    fun goToManageMyMenu(fragment: Fragment)
    fun routeToNutrientDetailFragment(fragment: Fragment, dateStr: String, mealTimingNumber: Int, nutritionId: String)
    fun routeToNutrientDetailFragment(fragment: Fragment, myPageIndexResponse: MyPageIndexResponse?, mealTimingNumber: Int, nutritionId: String)
    fun routeToActiveLevel(activity: Activity)
    fun routeToActiveLevel(fragment: Fragment)
    fun routeToBack(fragment: Fragment)
    /**
     * This overload suspends and takes the billing repository, so it can only be called from a
     * coroutine. The overload below takes neither and has no screen argument.
     */
    suspend fun routeToMemo(billingRepository: TelletiaBillingRepository, fragment: Fragment, dateYyyyMmDd: String, screen: String?)
    fun routeToMemo(fragment: Fragment, dateYyyyMmDd: String)
    suspend fun routeToMemoList(billingRepository: TelletiaBillingRepository, fragment: Fragment, screen: String)
    suspend fun routeToWeeklyBalance(billingRepository: TelletiaBillingRepository, fragment: Fragment, dateStr: String, screen: String?)
}
