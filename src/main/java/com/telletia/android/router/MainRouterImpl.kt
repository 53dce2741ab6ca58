/*
 * Implements MainRouter by moving the user between screens. Most routes build a navigation-graph
 * direction and pass it to a NavController, taken either from a fragment or from the activity's
 * mainNavContainer. Other routes start separate activities or show a dialog. After many
 * navigations, a private helper reshapes the main activity's chrome: it picks main_toolbar or
 * nutrient_detail_toolbar as the support action bar and hides the bottom navigation view, and it
 * acts only on a MainActivity. Rich arguments are serialized to JSON strings with ApiClient's
 * converter, and the suspend routes check purchase status before choosing between the target
 * screen and the premium web view.
 */
package com.telletia.android.router

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.telletia.android.MainNavigationGraphDirections
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.const_.BillingConst
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.main.MainEmptyFragmentDirections
import com.telletia.android.mapper.toMealDetail
import com.telletia.android.meal.MealFragment
import com.telletia.android.meal.register.MealRegisterMainFragmentDirections
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.meal.RegisterTab
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.fragment.dialog.NoticeNewFunctionFragment
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.food.FoodUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Holds no fields, so its behaviour depends only on the arguments and the activity's current views
 * and back stack.
 */
class MainRouterImpl : MainRouter {
    override fun goToManageMyMenu(fragment: Fragment) {
        // Navigation looks this action id up from the current destination, so the fragment's
        // current destination must offer it or the navigate call throws IllegalArgumentException.
        fragment.findNavController().navigate(R.id.action_mainEmptyFragment_to_myMenuActivity)
    }

    override fun routeToActiveLevel(activity: Activity) {
        val action = MainNavigationGraphDirections.actionToActiveLevelFragment()

        // The activity overload locates the host by the mainNavContainer id, so that container
        // must be in the activity's layout.
        activity.findNavController(R.id.mainNavContainer)
            .navigate(action)

        // Runs after navigate, so the pushed screen is already on the back stack when
        // nutrient_detail_toolbar becomes the action bar with the active-level title.
        adjustMainActivityToolbarGreenAndNavigationView(activity, activity.getString(R.string.feature_txt_menu_active_level))
    }

    override fun routeToBack(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }

    override fun routeToBarcodeResultScreen(
        fragment: Fragment,
        barcodeString: String,
        dateYyyyMmDd: String,
        mealTimingNumber: String
    ) {
        // A detached fragment has no context, so the call returns without navigating. Unlike the
        // activity overload, this path leaves the toolbars as they are.
        val context = fragment.context ?: return
        routeToBarcodeResultScreenInternal(context, fragment.findNavController(), barcodeString, dateYyyyMmDd, mealTimingNumber)
    }

    override fun routeToEditableMealDetailForRegister(
        activity: FragmentActivity,
        dateStr: String,
        mealTimingNumber: String
    ) {
        // The cast throws ClassCastException for any FragmentActivity that is not a MainActivity,
        // so callers must pass the main activity.
        val navController = (activity as MainActivity).findNavController(R.id.mainNavContainer)

        val action =
            MealRegisterMainFragmentDirections.actionToEditableMealMenuDetailFragment(null, dateStr, mealTimingNumber, false)

        navController.navigate(action)

        // A null title leaves the action bar's current title unchanged.
        adjustMainActivityToolbarGreenAndNavigationView(activity, null)
    }

    override fun routeToGoal(activity: Activity, fromRecommendedSetGoal: Boolean) {
        val dir = MainNavigationGraphDirections.actionToGoalFragment(fromRecommendedSetGoal)
        activity.findNavController(R.id.mainNavContainer).navigate(dir)
    }

    override fun routeToMealHistoryDetail(activity: FragmentActivity, item: RegisteredMealResponse, menuGroupMenuType: MenuGroupMenuType?) {
        // Mutates the caller's item before serializing, so the flag is true in the JSON and stays
        // true on the object afterwards.
        item.wasRegistered = true

        val jsonStr = ApiClient.jsonConverter.adapter(MealDetail::class.java)
            .toJson(item.toMealDetail(menuGroupMenuType))

        val selfMenuId = item.selfMenuId
        val adjustedTypeOfAmount = item.adjustedTypeOfAmount

        // Uses the read-only detail when selfMenuId is null or empty or adjustedTypeOfAmount is 2,
        // and the editable detail otherwise. For example, selfMenuId "a1" with
        // adjustedTypeOfAmount 1 goes to the editable screen, while the same id with 2 goes to the
        // read-only one.
        val navDirection: NavDirections =
            if (selfMenuId.isNullOrEmpty() || adjustedTypeOfAmount == 2) {
                MainEmptyFragmentDirections.actionMainEmptyFragmentToMealMenuDetailFragment(
                    jsonStr,
                    null,
                    null,
                    MealFragment::class.simpleName!!,
                    MealMenuDetailFragmentType.Other
                )
            } else {
                // セルフメニューの場合は、セルフメニュー用の詳細画面を表示
                MainEmptyFragmentDirections.actionToEditableMealMenuDetailFragment(
                    jsonStr,
                    null,
                    null,
                    true
                )
            }

        val navController = (activity as MainActivity).findNavController(R.id.mainNavContainer)

        // Both directions are defined on MainEmptyFragment, so navigation happens only from that
        // destination. From anywhere else it is skipped, but the toolbar change below still runs.
        if (navController.currentDestination?.id == R.id.mainEmptyFragment) {
            navController.navigate(navDirection)
        }

        // Switches back to main_toolbar as the action bar and hides the bottom navigation.
        adjustMainActivityToolbarWhiteAndNavigationView(activity, null)
    }

    override fun routeToMealRegisterActivity(activity: FragmentActivity) {
        FoodUtils.showFoodRecordView(activity)
    }

    override suspend fun routeToMemo(
        billingRepository: TelletiaBillingRepository,
        fragment: Fragment,
        dateYyyyMmDd: String,
        screen: String?,
    ) {
        // The catch also receives exceptions thrown inside the try by the navigation or the
        // web-view start, not only by the status lookup.
        try {
            val billingStatus = billingRepository.getPurchaseStatus()

            // The "memo" key decides access: subscribed users go straight to the memo screen,
            // others to the premium page for the Memo item.
            if (billingStatus.isSubscribed("memo")) {
                routeToMemo(fragment, dateYyyyMmDd)
            } else {
                val requestingActivity = fragment.requireActivity()
                openPremiumWebViewActivity(
                    activity = requestingActivity,
                    billingItem = BillingConst.KnownBillingItem.Memo,
                    screen = screen ?: "",
                    itemVariant = "",
                )
            }
        } catch (e: Exception) {
            // 課金ステータス取得失敗時はそのままメモ画面を表示する
            routeToMemo(fragment, dateYyyyMmDd)
        }
    }

    override suspend fun routeToMemoList(
        billingRepository: TelletiaBillingRepository,
        fragment: Fragment,
        screen: String,
    ) {
        try {
            val billingStatus = billingRepository.getPurchaseStatus()

            // Uses the same "memo" subscription check as routeToMemo, but here the screen argument
            // is required and passed through unchanged.
            if (billingStatus.isSubscribed("memo")) {
                routeToMemoList(fragment)
            } else {
                val requestingActivity = fragment.requireActivity()
                openPremiumWebViewActivity(
                    activity = requestingActivity,
                    billingItem = BillingConst.KnownBillingItem.Memo,
                    screen = screen,
                    itemVariant = ""
                )
            }
        } catch (e: Exception) {
            println("routeToMemoList e: $e")
            // 課金ステータス取得失敗時はそのままメモ画面を表示する
            routeToMemoList(fragment)
        }
    }

    override fun routeToNoticeNewFunctionFragment(activity: FragmentActivity, fromFragment: Fragment) {
        // The dialog id is "1" when the PREF_FOOD_ANALYSIS_STATUS preference is true and "0"
        // otherwise, including when it has never been set, assuming getBoolean defaults to false.
        val dialogId = if (PreferenceUtils.getBoolean(activity, "PREF_FOOD_ANALYSIS_STATUS")) "1" else "0"

        val fragment = NoticeNewFunctionFragment.newInstance(dialogId, "0").apply {
            // Request code 1000 links the dialog back to fromFragment so that fragment can receive
            // its result.
            setTargetFragment(fromFragment, 1000)
        }

        // The new fragment has not been added yet, so its tag is null and the dialog is shown
        // without a tag.
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }

    override fun routeToNotificationWebView(activity: FragmentActivity, noticeId: String) {
        CaloUtil.showAppNotification(activity, noticeId)
    }

    override fun routeToNutrientDetailFragment(
        fragment: Fragment,
        myPageIndexResponse: MyPageIndexResponse?,
        mealTimingNumber: Int,
        nutritionId: String
    ) {
        // A null response throws UnsupportedOperationException. Callers holding only a date must
        // use the dateStr overload, which passes null JSON instead.
        if (myPageIndexResponse == null) throw UnsupportedOperationException()

        // Passes the response as a JSON string with a null date; the overload below does the
        // reverse.
        val directions = MainNavigationGraphDirections.actionToNutrientDetail(
            ApiClient.jsonConverter.adapter(MyPageIndexResponse::class.java).toJson(myPageIndexResponse),
            null,
            mealTimingNumber,
            nutritionId
        )
        fragment.findNavController().navigate(directions)
    }

    override fun routeToNutrientSummaryDetailFragment(
        fragment: Fragment,
        myPageIndexResponse: MyPageIndexResponse?,
        mealTimingNumber: Int
    ) {
        if (myPageIndexResponse == null) throw UnsupportedOperationException()

        val directions = MainNavigationGraphDirections.actionToNutrientSummaryDetail(
            ApiClient.jsonConverter.adapter(MyPageIndexResponse::class.java).toJson(myPageIndexResponse),
            null,
            mealTimingNumber
        )
        fragment.findNavController().navigate(directions)
    }

    override fun routeToPremiumWebView(
        activity: FragmentActivity,
        billingItem: BillingConst.KnownBillingItem,
        screen: String,
        itemVariant: String,
    ) {
        PremiumWebViewActivity.startPremiumWebViewActivity(
            activity = activity,
            billingItem = billingItem,
            screen = screen,
            itemVariant = itemVariant,
        )
    }

    override fun routeToWebView(
        activity: FragmentActivity,
        webViewUrl: String,
        logoUrl: String?,
        hasAppBar: Boolean
    ) {
        // hasAppBar picks the launcher. A null logo becomes an empty string, and the app-bar-less
        // variant always receives false.
        if (hasAppBar) {
            TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(
                activity,
                webViewUrl,
                logoUrl ?: ""
            )
        } else {
            TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(
                activity,
                webViewUrl,
                false
            )
        }
    }

    override suspend fun routeToWeeklyBalance(
        billingRepository: TelletiaBillingRepository,
        fragment: Fragment,
        dateStr: String,
        screen: String?
    ) {
        try {
            val billingStatus = billingRepository.getPurchaseStatus()

            // Gated by "premium_plan" rather than "memo", and the fallback opens the PremiumPlan
            // item instead of Memo.
            if (billingStatus.isSubscribed("premium_plan")) {
                openToChojiri(fragment, dateStr)
            } else {
                val requestingActivity = fragment.requireActivity()
                PremiumWebViewActivity.startPremiumWebViewActivity(
                    activity = requestingActivity,
                    billingItem = BillingConst.KnownBillingItem.PremiumPlan,
                    screen = screen ?: "",
                    itemVariant = "",
                )
            }
        } catch (e: Exception) {
            // If the status lookup fails, the balance review opens as if the user were subscribed.
            openToChojiri(fragment, dateStr)
        }
    }

    override fun routeToMealRegisterActivity(activity: FragmentActivity, firstTab: RegisterTab) {
        // The chosen tab's tabIndex tells the record view which tab to open first.
        FoodUtils.showFoodRecordView(activity, firstTab.tabIndex)
    }

    override fun routeToBarcodeResultScreen(
        activity: Activity,
        barcodeString: String,
        dateYyyyMmDd: String,
        mealTimingNumber: String,
    ) {
        val navController = activity.findNavController(R.id.mainNavContainer)

        // Shares the bundle-building helper with the fragment overload, but only this path also
        // switches to main_toolbar and hides the bottom navigation.
        routeToBarcodeResultScreenInternal(activity, navController, barcodeString, dateYyyyMmDd, mealTimingNumber)

        adjustMainActivityToolbarWhiteAndNavigationView(activity, null)
    }

    override fun routeToGoal(fragment: Fragment, fromRecommendedSetGoal: Boolean) {
        val dir = MainNavigationGraphDirections.actionToGoalFragment(fromRecommendedSetGoal)
        fragment.findNavController().navigate(dir)
    }

    /**
     * Navigates through the fragment's controller, then calls requireActivity. A detached fragment
     * would throw IllegalStateException only after navigation has already happened.
     */
    override fun routeToActiveLevel(fragment: Fragment) {
        val action = MainNavigationGraphDirections.actionToActiveLevelFragment()

        fragment.findNavController().navigate(action)

        val requestingActivity = fragment.requireActivity()

        adjustMainActivityToolbarGreenAndNavigationView(requestingActivity, requestingActivity.getString(R.string.feature_txt_menu_active_level))
    }

    override fun routeToNutrientDetailFragment(
        fragment: Fragment,
        dateStr: String,
        mealTimingNumber: Int,
        nutritionId: String
    ) {
        // Sends null JSON and a date, so the target screen works from the date rather than a
        // serialized response.
        val directions = MainNavigationGraphDirections.actionToNutrientDetail(
            null,
            dateStr,
            mealTimingNumber,
            nutritionId
        )
        fragment.findNavController().navigate(directions)
    }

    override fun routeToNutrientSummaryDetailFragment(
        fragment: Fragment,
        dateStr: String,
        mealTimingNumber: Int
    ) {
        val directions = MainNavigationGraphDirections.actionToNutrientSummaryDetail(
            null,
            dateStr,
            mealTimingNumber
        )
        fragment.findNavController().navigate(directions)
    }

    /**
     * Hides the bottom navigation and main_toolbar before navigating. It does not check for
     * MainActivity, so the activity's layout must contain main_toolbar or the visibility
     * assignment fails.
     */
    override fun routeToMemo(fragment: Fragment, dateYyyyMmDd: String) {
        val directions = MainNavigationGraphDirections.actionToMemo(
            dateYyyyMmDd
        )

        val requestingActivity = fragment.requireActivity()

        hideMainActivityNavigation(requestingActivity)

        val mainToolbar = requestingActivity.findViewById<Toolbar>(R.id.main_toolbar)
        mainToolbar.visibility = View.GONE

        fragment.findNavController().navigate(directions)
    }

    /**
     * Private target of the memo-list gate. It sets the memo-list title and hides the navigation
     * before pushing the memo list.
     */
    private fun routeToMemoList(fragment: Fragment) {
        val requestingActivity = fragment.requireActivity()
        adjustMainActivityToolbarGreenAndNavigationView(requestingActivity, requestingActivity.getString(R.string.feature_txt_memo_list_title))

        val action = MainNavigationGraphDirections.actionToMemoList()

        fragment.findNavController().navigate(action)
    }

    private fun adjustMainActivityToolbarGreenAndNavigationView(activity: Activity, toolBarTitle: String?) {
        // Other activity types are left untouched, which makes the helper a no-op outside
        // MainActivity.
        if (activity !is MainActivity) return

        val mainToolbar = activity.findViewById<View>(R.id.main_toolbar) as Toolbar
        mainToolbar.visibility = View.GONE

        val nutrientDetailToolbar = activity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar)
        nutrientDetailToolbar.visibility = View.VISIBLE

        // Once nutrient_detail_toolbar is the support action bar, the up arrow and title below
        // apply to it rather than to main_toolbar.
        activity.setSupportActionBar(nutrientDetailToolbar)

        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // A null title keeps whatever title the action bar already had.
            if (toolBarTitle != null) it.title = toolBarTitle
        }

        // Navigationを隠す
        hideMainActivityNavigation(activity)
    }

    /**
     * Mirror of the helper above: main_toolbar is shown and becomes the action bar, and
     * nutrient_detail_toolbar is hidden. Both helpers hide the bottom navigation, and neither one
     * restores it.
     */
    private fun adjustMainActivityToolbarWhiteAndNavigationView(activity: Activity, toolBarTitle: String?) {
        if (activity !is MainActivity) return

        val mainToolbar = activity.findViewById<View>(R.id.main_toolbar) as Toolbar
        mainToolbar.visibility = View.VISIBLE

        val nutrientDetailToolbar = activity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar)
        nutrientDetailToolbar.visibility = View.GONE

        activity.setSupportActionBar(mainToolbar)

        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            if (toolBarTitle != null) it.title = toolBarTitle
        }

        // Navigationを隠す
        hideMainActivityNavigation(activity)
    }

    /**
     * The safe cast and nullable lookup mean a non-MainActivity, or a layout without
     * bottom_navigation_view, is ignored rather than crashing.
     */
    private fun hideMainActivityNavigation(activity: Activity) {
        (activity as? MainActivity)?.let {
            val navigationView: BottomNavigationView? = it.findViewById(R.id.bottom_navigation_view)
            navigationView?.visibility = View.GONE
        }
    }

    /**
     * Named-argument wrapper around the same launcher used by routeToPremiumWebView.
     */
    private fun openPremiumWebViewActivity(
        activity: FragmentActivity,
        billingItem: BillingConst.KnownBillingItem,
        screen: String,
        itemVariant: String,
    ) {
        PremiumWebViewActivity.startPremiumWebViewActivity(
            activity = activity,
            billingItem = billingItem,
            screen = screen,
            itemVariant = itemVariant
        )
    }

    /**
     * Destination shared by the subscribed and failure paths of routeToWeeklyBalance. It pushes
     * the nutrient balance review for dateStr, then shows nutrient_detail_toolbar titled with
     * txt_balance.
     */
    private fun openToChojiri(fragment: Fragment, dateStr: String) {
        val requestingActivity = fragment.requireActivity()

        val directions =
            MainNavigationGraphDirections.actionToNutrientBalanceReview(
                dateStr
            )

        fragment.findNavController().navigate(directions)

        adjustMainActivityToolbarGreenAndNavigationView(requestingActivity, requestingActivity.getString(R.string.txt_balance))
    }

    /**
     * The barcode goes under ScannedResultFragment's simple class name, and the date and meal
     * timing under keys read from string resources. The context is needed only to resolve those
     * two keys.
     */
    private fun routeToBarcodeResultScreenInternal(context: Context, navController: NavController, barcodeString: String, dateYyyyMmDd: String, mealTimingNumber: String) {
        navController.navigate(
            R.id.action_to_scannedResultFragment,
            bundleOf(
                ScannedResultFragment::class.simpleName!! to barcodeString,
                context.getString(R.string.feature_argument_key_barcode_register_date_yyyymmdd_str) to dateYyyyMmDd,
                context.getString(R.string.feature_argument_key_barcode_register_meal_timing_str) to mealTimingNumber
            )
        )
    }
}
