/*
 * Builds and drives the meal top screen: a Groupie list of notices, banners, a nutrient summary, a
 * PFC look-back card, ads and one expandable group per meal timing, plus the meal register button
 * and photo capture for OCR and image analysis. Data flows from the activity-scoped view models,
 * mainly parentViewModel.myPageIndex, through generateMealTopItems into updateMealTopAdapter,
 * which is called again whenever the index, init-resume data, the middle PR banner, the grams-left
 * setting or a closed notification changes. Preference flags set by other screens are read in
 * onResume and in observers to trigger refetches. The fragment keeps two lifetimes apart: the
 * RxBus subscription lives from onCreate to onDestroy, while the binding, the observers and the ad
 * cache live only from onCreateView to onDestroyView.
 */
package com.telletia.android.meal

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.ad.AdItem
import com.telletia.android.ad.AdvertisementPRItem
import com.telletia.android.api.ApiClient
import com.telletia.android.api.data.ApiConst
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.camera.createImageFile
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.const_.BillingConst
import com.telletia.android.const_.OcrType
import com.telletia.android.databinding.FragmentMealBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.domain.model.MealRequest
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.Nutrient
import com.telletia.android.domain.model.PrBanner
import com.telletia.android.domain.usecase.AdUseCase
import com.telletia.android.domain.usecase.PhotoHelper
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.helpers.instancePosition
import com.telletia.android.helpers.launchInAppReview
import com.telletia.android.helpers.preLoadInAppReview
import com.telletia.android.image.RealTimeImageAnalysisHelper
import com.telletia.android.infra.api.response.BannerNotice
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.TopBanner
import com.telletia.android.infra.api.response.TopBannerInfo
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.log.data.AdEventType
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.meal.summary.NutritionSummaryViewHelper
import com.telletia.android.network.Networks
import com.telletia.android.network.SimpleHttpResultHandler
import com.telletia.android.notification.data.remote.TopNotificationResponse
import com.telletia.android.notification.feature.top.TopNotificationItem
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.admanager.GamRectangleItem
import com.telletia.android.presentation.feature.admanager.MealTopRectangleAdType
import com.telletia.android.presentation.feature.admanager.decideMealTopRectangleAdType
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.bazooka.BazookaCardItem
import com.telletia.android.presentation.feature.meal.BrandingLinkItem
import com.telletia.android.presentation.feature.meal.ImagePrBannerItem
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel
import com.telletia.android.presentation.feature.meal.MealViewModel
import com.telletia.android.presentation.feature.pfclookback.PfcLookBackItemNotPaid
import com.telletia.android.presentation.feature.pfclookback.PfcLookBackItemPaid
import com.telletia.android.presentation.feature.meal.RegisterTab
import com.telletia.android.presentation.feature.pfclookback.PfcPercentages
import com.telletia.android.presentation.feature.ui.ListWithActionTextItem
import com.telletia.android.presentation.feature.ui.MealTopNutrientSummaryHeader
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadSwipeViewEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.router.MainRouter
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.ui.theme.TelletiaTheme
import com.telletia.android.util.DataCenter
import com.telletia.android.util.canShowNewMark
import com.telletia.android.util.getAiChatNewMark
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getMealTimingNameFA
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpStatus
import timber.log.Timber
import unnamed.handleWebViewOpen

/**
 * The DEPRECATION suppression covers calls such as onActivityResult and resources.getColor(int).
 * Injected members must be set by BaseDaggerFragment before any of the lifecycle methods below
 * read them.
 */
@Suppress("DEPRECATION")
class MealFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var photoHelper: PhotoHelper

    @Inject
    lateinit var barcodeRouter: BarcodeScanRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var adUseCase: AdUseCase

    @Inject
    lateinit var showPrBannerRepository: ShowPrBannerRepository

    @Inject
    lateinit var initResumeRepository: InitResumeRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository

    @Inject
    lateinit var billingRepository: TelletiaBillingRepository

    @Inject
    lateinit var inAppReviewUseCase: ShowInAppReviewUseCase

    @Inject
    lateinit var openWebViewOpenHandlerRouter: WebViewOpenHandlerRouter

    /**
     * A preloaded review manager and its ReviewInfo; non-null means a review is ready to launch,
     * and it is reset to null when the review flow finishes so that the next load can fetch a
     * fresh one.
     */
    private var inAppReviewManagerAndInfo: Pair<ReviewManager, ReviewInfo>? = null
    /**
     * Set only while preLoadInAppReview is being awaited, so that loadInAppReviewIfNeed does not
     * start a second load during that wait.
     */
    private var inAppReviewLoading = false

    /**
     * These three view models are scoped to the activity, so their state outlives this fragment's
     * view and is shared with any other fragment of the same activity that asks for them through
     * the same factory.
     */
    internal val viewModel: MealViewModel by activityViewModels { viewModelFactory }
    internal val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }
    internal val mealRegisterByImagesViewModel: MealRegisterByImageViewModel by activityViewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks that can fire after the view is gone must not touch it.
     */
    private var _binding: FragmentMealBinding? = null

    private val binding get() = _binding!!

    /**
     * Uri.EMPTY means no capture is pending. It is set in startCameraOcr before the camera opens,
     * written to the saved state and read back in onCreate, so the result can still find the file
     * after the fragment is recreated.
     */
    private var _temporaryOcrImageUri: Uri = Uri.EMPTY
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The callback receives true only when the camera saved a
     * picture to the prepared Uri; if decoding returns null, no alert is shown and the view model
     * is not called.
     */
    private val getImageForOcr =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it && _temporaryOcrImageUri != Uri.EMPTY) {
                val bitmap = _temporaryOcrImageUri.readBitmap(requireActivity().contentResolver)
                if (bitmap != null) {
                    mealRegisterByImagesViewModel.onTakenPhoto(requireContext(), OcrType.Camera, bitmap, _temporaryOcrImageUri)
                }
            } else {
                UiHelper(requireActivity()).alert(
                    Alert(Alert.Type.Toast, R.string.failed_to_get_image)
                )
            }
        }

    /**
     * GetContent hands back the picked content Uri, or null when the user backs out without
     * choosing, and that case shows the "not found" toast.
     */
    private val launchPhotoLibraryForOcr =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null && it != Uri.EMPTY) {
                val bitmap = it.readBitmap(requireActivity().contentResolver)
                if (bitmap != null) {
                    mealRegisterByImagesViewModel.onTakenPhoto(requireContext(), OcrType.Album, bitmap, it)
                }
            } else {
                UiHelper(requireActivity()).alert(
                    Alert(Alert.Type.Toast, R.string.not_found_images)
                )
            }
        }

    /**
     * Created in onCreate and cleared in onDestroy, so it holds the RxBus subscription for the
     * whole life of the fragment rather than just its view.
     */
    private var compositeDisposable: CompositeDisposable? = null

    private val mealHelper = MealHelper()
    private val viewHelper = NutritionSummaryViewHelper()

    /**
     * Created in onCreateView before setupObservers runs, because several observers and list
     * callbacks dereference it with !!.
     */
    internal var mealTopAdapter: GroupAdapter<GroupieViewHolder>? = null

    /**
     * Created once, either in onCreateView or in onActivityResult, whichever runs first, and then
     * kept across view recreation because it is a field of the fragment.
     */
    private var realTimeImageAnalysisHelper: RealTimeImageAnalysisHelper? = null

    /**
     * Cache of the rectangle ad group. Every rebuild of the list during one view lifetime hands
     * the adapter this same item instance instead of a new one, and onDestroyView empties it
     * through clearGamItem so that the next view gets a new one.
     */
    private var adMobItem: List<Group> = emptyList()

    private fun clearGamItem() {
        adMobItem = emptyList()
    }

    /**
     * Builds the ad item only on the first call after the cache was cleared. Debug menu users may
     * override the title of the button below the rectangle, and a null override falls back to the
     * remote config title.
     */
    private fun getAdItem(): List<Group> {
        if (adMobItem.isEmpty()) {
            val mealTopButtonTitle = if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                debugMenuValuesRepository.getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository)
                    ?: remoteConfigRepository.titleOfButtonPlacedBelowRectangle
            } else {
                remoteConfigRepository.titleOfButtonPlacedBelowRectangle
            }
            adMobItem = listOf(
                GamRectangleItem(
                    R.string.feature_admob_unit_id_meal_top_rectangle,
                    R.string.amazon_ad_meal_top_id,
                    R.color.feature_colorF1F,
                    mealTopButtonTitle,
                    {
                        firebaseEvent.sendCustomEvent("c_button_placed_below_rectangle", Bundle())
                        firebaseEvent.sendEventButtonTap("meal_support_plan")
                        activity?.let { router.routeToPremiumWebView(it, BillingConst.KnownBillingItem.SupportPlan, "10", "under_rectangle_adnw") }
                    },
                    null
                )
            )
        }
        return adMobItem
    }

    /**
     * Assembles the whole list in display order: an optional TOP ad, the top notification, the
     * bazooka card, the branding link, the nutrient summary, the PFC look-back, partner banners,
     * the camera roll and chat card, the banner notice with the middle PR banner, an optional
     * CENTER ad, the four meal timing groups and finally the bottom PR banner.
     */
    internal fun generateMealTopItems(myPageIndexResponse: MyPageIndexResponse?, showLeftGram: Boolean): List<Group> {
        val topNotificationGroup = updateTopNotification()
        val bazookaGroup = updateBazookaCard(myPageIndexResponse)
        val branding = if (BrandingLinkItem.showBrandingLinkIfNeed(requireContext())) {
            updateTelletiaBrandingPageLink()
        } else {
            null
        }
        val nutritionSummaryGroup = updateNutritionSummary(myPageIndexResponse, showLeftGram)
        val pfcLookBackGroup = updatePfcLookBack(myPageIndexResponse)
        // The top banner comes from the in-memory init-resume data and otherwise from the init
        // start-up JSON cached in preferences. The return inside run leaves generateMealTopItems
        // itself, so a missing cache makes the whole screen list empty, while an IOException while
        // parsing only leaves topBanner null.
        val topBanner = initResumeRepository.getInitResume()?.topBanner ?: run {
            val jsonStrResultV2 = PreferenceUtils.getString(requireActivity(), "PREF_INIT_START_UP_RESULT_V2")
                ?: return ArrayList()
            var response: InitStartUpResponse? = null
            try {
                response = ApiClient.jsonConverter.adapter(InitStartUpResponse::class.java).fromJson(jsonStrResultV2)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            response?.topBanner
        }
        // The middle PR banner is fetched here but passed into updateBanners, which shows it only
        // when topBanner is non-null.
        val partnerBannerGroup = updatePartnerBanner(topBanner)
        val prBannerMiddle = showPrBannerRepository.getPrBanner("30", "30_middle")
        val bannerGroup = updateBanners(topBanner, prBannerMiddle)
        val prBannerBottom = updateBottomPrBanner(showPrBannerRepository.getPrBanner("30", "30_bottom"))

        // From this line on, the index response must be non-null, and setMealTimingList needs it
        // as well, so the method is only usable once an index has been loaded.
        val cameraRollAnalysisOnMealTop = updateCameraRollAnalysisAndChatGptOnMealTopBanner(myPageIndexResponse!!.imageAnalysisCount)

        val timingList = setMealTimingList(requireActivity(), myPageIndexResponse)

        val mealTopRectangleAdType = decideMealTopRectangleAdType(remoteConfigRepository, debugMenuValuesRepository)

        // gamItem is null when ads are off for this user or when the placement type is NONE.
        // Otherwise TOP puts the ad before every other section and CENTER puts it between the
        // banners and the meal timings, so exactly one of the two addAll calls below can fire.
        val gamItem =
            if (isShowAds(initResumeRepository.getInitResume(), remoteConfigRepository, debugMenuValuesRepository)) {
                if (mealTopRectangleAdType != MealTopRectangleAdType.NONE) {
                    getAdItem() } else { null }
            } else { null }

        val groupList = ArrayList<Group>()
        if (mealTopRectangleAdType == MealTopRectangleAdType.TOP && gamItem != null) {
            groupList.addAll(gamItem)
        }
        groupList.addAll(topNotificationGroup)
        groupList.addAll(bazookaGroup)
        branding?.let {
            groupList.addAll(it)
        }
        groupList.addAll(nutritionSummaryGroup)
        groupList.addAll(pfcLookBackGroup)
        groupList.addAll(partnerBannerGroup)
        groupList.addAll(cameraRollAnalysisOnMealTop)
        groupList.addAll(bannerGroup)
        if (mealTopRectangleAdType == MealTopRectangleAdType.CENTER && gamItem != null) {
            groupList.addAll(gamItem)
        }
        groupList.addAll(timingList)
        groupList.addAll(prBannerBottom)
        return groupList
    }

    private fun updateTopNotification(): List<Group> {
        // アプリ共通設定より、お知らせを取得
        val primaryNotificationSetting = remoteConfigRepository.topNotificationAndroid ?: return emptyList()
        // A JSON parse failure is logged and turns into no notifications. A missing setting
        // returned early above has the same effect.
        val topNotificationResponse = try {
            ApiClient.jsonConverter.adapter(TopNotificationResponse::class.java).fromJson(primaryNotificationSetting)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return emptyList()

        val items = ArrayList<Group>()

        // The topNotification list is dereferenced with !!, so a parsed response must contain that
        // list.
        for (i in 0 until topNotificationResponse.topNotification!!.size) {
            val response = topNotificationResponse.topNotification!![i]

            // Only one closed id is stored, so this filter hides at most one notification: the one
            // whose id matches, while every other entry is still shown.
            val id = PreferenceUtils.getString(requireContext(), "ClosedTopNotificationId")

            if (id?.equals(response.id) == false ||
                id == null) {

                // Closing a card stores its id and at once rebuilds the whole list from the
                // current index and the current grams-left setting, which is how the closed card
                // disappears without a refetch.
                val clickCloseButton = {
                    PreferenceUtils.setString(requireContext(), "ClosedTopNotificationId", response.id)
                    mealTopAdapter!!.update(generateMealTopItems(parentViewModel.myPageIndex.value, viewModel.state.value.showLeftGramOnMealTopNutrientSummary))
                }

                // The isInAppWebView flag from the item chooses between the notification web view
                // and the general web view route; in both routes the URL must be non-null.
                val onClickAction = { webViewUrl: String?, isInAppWebView: Boolean ->
                    if (isInAppWebView) {
                        router.routeToNotificationWebView(requireActivity(), webViewUrl!!)
                    } else {
                        router.routeToWebView(requireActivity(), webViewUrl!!, "", true)
                    }
                }

                items.add(
                    TopNotificationItem(
                        response,
                        onClose = { clickCloseButton.invoke() },
                        onClick = { webViewUrl: String?, isInAppWebView: Boolean -> onClickAction.invoke(webViewUrl, isInAppWebView) }
                    )
                )
            }
        }
        return items
    }

    /**
     * The card appears only when the index response carries a topNotice with a non-null message;
     * otherwise an empty list keeps the section out.
     */
    private fun updateBazookaCard(myPageIndexResponse: MyPageIndexResponse?): List<Group> {
        val bazookaCardString = myPageIndexResponse?.topNotice?.message
        return if (bazookaCardString == null) {
            ArrayList()
        } else {
            val topNotice = myPageIndexResponse.topNotice!!
            val imageUrl = topNotice.backgroundImageUrl
            val characterUrl = topNotice.iconImageUrl
            val title = topNotice.title
            val message = topNotice.message!!

            // needAuth arrives as an integer, and only the value 1 is passed on as true.
            val onClick = {
                firebaseEvent.sendEventButtonTap("bazooka_message_meal_top")
                handleWebViewOpen(
                    requireActivity(),
                    openWebViewOpenHandlerRouter,
                    topNotice.webViewType,
                    topNotice.needAuth == 1,
                    topNotice.webViewUrl,
                    null,
                    null
                )
            }

            listOf(
                BazookaCardItem(
                    backgroundImageUrl = imageUrl,
                    iconImageUrl = characterUrl,
                    title = title,
                    message = message,
                    onClick = { onClick.invoke() }
                )
            )
        }
    }

    /**
     * Uses the IMAGE display type of the banner; when there is no banner, or it has no URL of that
     * type, the section is empty.
     */
    private fun updateBottomPrBanner(prBanner: PrBanner?): List<Group> {
        val bannerUrl = prBanner?.getBannerUrl(AdvertisementDisplayType.IMAGE) ?: return ArrayList()

        return listOf(
            ImagePrBannerItem(bannerUrl) {
                // The click is logged as an ad event under the banner's own screen and sub-screen
                // before the page opens, and "&pattern=" plus the banner's pattern is passed to
                // handleWebViewOpen as an extra argument.
                parentViewModel.sendLog(prBanner.screen, prBanner.screenSub, AdEventType.Click)
                handleWebViewOpen(
                    requireActivity(),
                    openWebViewOpenHandlerRouter,
                    prBanner.clickOpenInfo?.webViewType,
                    prBanner.clickOpenInfo?.needAuth == 1,
                    prBanner.clickOpenInfo?.webViewUrl,
                    "&pattern=" + prBanner.pattern,
                    null
                )
            }
        )
    }

    /**
     * Opens the branding page under the API base URL in a web view without an app bar, then
     * records the tap.
     */
    private fun updateTelletiaBrandingPageLink(): List<Group> {
        return listOf(
            BrandingLinkItem(
                onClick = {
                    TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(
                        requireActivity(),
                        ApiConst.getBaseUrl() + "branding/app/sampleapp",
                        false
                    )
                    firebaseEvent.sendEventButtonTap("meal_branding_link")
                }
            )
        )
    }

    private fun updateNutritionSummary(myPageIndexResponse: MyPageIndexResponse?, showLeftGram: Boolean): List<Group> {
        return listOf(
            createNutritionSummaryItem(myPageIndexResponse, showLeftGram)
        )
    }

    /**
     * Builds the expandable summary section: the header carries the tooltip and the week calorie
     * action, and its child graph item carries the nutrient tiles and the memo.
     */
    private fun createNutritionSummaryItem(
        myPageIndexResponse: MyPageIndexResponse?,
        showLeftGram: Boolean
    ): Group {
        val weekCalorieFreely = myPageIndexResponse?.weekCalorieFreely
        val needShowNutritionSummaryToolTip = canShowNewMark(requireContext(), "NeedShowMealTopToolTipKey")
        // The PFC tooltip is only a candidate when the PFC look-back is usable, which the
        // myPageIndex observer sets from whether pfcPercentage is present.
        val needShowPfcToolTip = viewModel.state.value.canUsePfcLokBack && canShowNewMark(requireContext(), "NeedShowMealTopPfcToolTipKey")
        // The PFC tooltip wins over the summary tooltip. If both could show, the summary key is
        // set to false at this point, so a user who qualifies for both only sees the PFC one; if
        // neither applies, the header gets no tooltip.
        val imageResId = when {
            needShowPfcToolTip -> {
                if (needShowNutritionSummaryToolTip) {
                    PreferenceUtils.setBoolean(requireContext(), "NeedShowMealTopToolTipKey", false)
                }
                R.drawable.meal_top_pfc_tool_tip
            }
            needShowNutritionSummaryToolTip -> R.drawable.meal_top_nutrient_summary_tool_tip
            else -> null
        }

        val button = MealTopNutrientSummaryHeader(
            titleResourceId = R.string.txt_nutrition_summary,
            title = "",
            actionButtonTextColor = resources.getColor(R.color.feature_text_color_blue),
            toolTip = imageResId,
            headerTitleClickListener = {
                router.routeToNutrientSummaryDetailFragment(this, myPageIndexResponse, MealTiming.All.number)
                firebaseEvent.sendEventButtonTap("meal_nutrition_summary")
            },
            headerActionViewBehavior = HeaderActionViewBehavior(
                R.string.feature_week_calorie_button_title_meal_top,
                action = WeekCalorieFreelyAction(weekCalorieFreely, this)
            ),
            onTapToolTips = {
                viewModel.openMenuDialog()
                if (needShowPfcToolTip) {
                    PreferenceUtils.setBoolean(requireContext(), "NeedShowMealTopPfcToolTipKey", false)
                } else {
                    PreferenceUtils.setBoolean(requireContext(), "NeedShowMealTopToolTipKey", false)
                }
            },
        )

        val list = myPageIndexResponse!!.toSummaryNutrientList(-1)
        val memo = myPageIndexResponse.memo

        // The header item is the group's parent, and passing true makes the group start expanded,
        // so the graph child is visible at once.
        val group = ExpandableGroup(button, true)
        group.add(
            MealTopGraphItem(
                list,
                memo,
                viewHelper,
                showLeftGram,
                showNutritionDetails = { nutritionId ->
                    router.routeToNutrientDetailFragment(this, myPageIndexResponse, MealTiming.All.number, nutritionId)
                },
                showNutrientSummaryDetails = { router.routeToNutrientSummaryDetailFragment(this, myPageIndexResponse, MealTiming.All.number) },
                showMenu = {
                    viewModel.openMenuDialog()
                    if (needShowPfcToolTip) {
                        PreferenceUtils.setBoolean(requireContext(), "NeedShowMealTopPfcToolTipKey", false)
                    } else {
                        PreferenceUtils.setBoolean(requireContext(), "NeedShowMealTopToolTipKey", false)
                    }
                },
                onTapMemo = {
                    lifecycleScope.launch {
                        RouteToMemoAction(this@MealFragment, myPageIndexResponse)()
                    }
                    firebaseEvent.sendEventButtonTap("meal_summary_memo", if (myPageIndexResponse.memo.isNullOrEmpty()) "empty" else "filled_out")
                }
            )
        )

        return group
    }

    /**
     * Without a top banner this returns nothing, so the PR banner is dropped as well even when one
     * exists.
     */
    private fun updateBanners(topBanner: TopBanner?, prBanner: PrBanner?): List<Group> {
        topBanner ?: return ArrayList()

        val bannerNoticeGroup = updateBannerNotice(topBanner.bannerNotice)
        val prBannerGroup = if (prBanner != null) updateAdvertisementPr(prBanner) else ArrayList()

        val groupList = ArrayList<Group>()
        groupList.addAll(bannerNoticeGroup)
        groupList.addAll(prBannerGroup)
        return groupList
    }

    private fun updateBannerNotice(bannerNotice: BannerNotice?): List<Group> {
        return if (bannerNotice == null) {
            ArrayList()
        } else {
            listOf(
                AdItem(
                    bannerNotice,
                    onclick = BannerNoticeLambda(bannerNotice, this)
                )
            )
        }
    }

    /**
     * Uses the WEB_VIEW display type, unlike the bottom banner, which uses IMAGE. Taps are logged
     * as click events and load errors go to analytics together with the URL and status.
     */
    private fun updateAdvertisementPr(prBanner: PrBanner?): List<Group> {
        val bannerUrl = prBanner?.getBannerUrl(AdvertisementDisplayType.WEB_VIEW) ?: return ArrayList()

        return listOf(
            AdvertisementPRItem(
                url = bannerUrl,
                onTapped = {
                    parentViewModel.sendLog(prBanner.screen, prBanner.screenSub, AdEventType.Click)
                },
                onLoadError = { url, status -> firebaseEvent.sendAdvertisementLoadError(url, status) },
                firebaseEvent = firebaseEvent
            )
        )
    }

    private fun updatePartnerBanner(topBanner: TopBanner?): List<Group> {
        topBanner ?: return ArrayList()
        val partnerBanners = updatePartnerBanners(topBanner.topBannerInfo)
        return ArrayList<Group>().apply {
            addAll(partnerBanners)
        }
    }

    /**
     * The "connected services" header and the banner row are added together, so a null or empty
     * partner list leaves no orphan header.
     */
    private fun updatePartnerBanners(partnerBanners: List<TopBannerInfo>?): List<Group> {
        return if (partnerBanners.isNullOrEmpty()) {
            ArrayList()
        } else {
            listOf(
                ListWithActionTextItem(R.string.connected_services, null),
                MealTopBannerItem(
                    partnerItems = partnerBanners,
                    onItemClick = { url, title ->
                        router.routeToWebView(requireActivity(), url, title ?: "", true)
                    }
                )
            )
        }
    }

    /**
     * Builds one expandable group per meal timing, with indices 0 to 3. The nutrient sets of types
     * 1 to 4 land at indices 0 to 3, and the string and drawable arrays are read at the same
     * index, so each array needs at least four entries.
     */
    private fun setMealTimingList(activity: Activity, myPageIndexResponse: MyPageIndexResponse): List<Group> {
        val nutrientModelDataSet = ArrayList<Nutrient>()
        nutrientModelDataSet.add(FoodUtils.getNutrientModelDataSetByType(myPageIndexResponse.graphSumList, myPageIndexResponse.graphBasisList, 1))
        nutrientModelDataSet.add(FoodUtils.getNutrientModelDataSetByType(myPageIndexResponse.graphSumList, myPageIndexResponse.graphBasisList, 2))
        nutrientModelDataSet.add(FoodUtils.getNutrientModelDataSetByType(myPageIndexResponse.graphSumList, myPageIndexResponse.graphBasisList, 3))
        nutrientModelDataSet.add(FoodUtils.getNutrientModelDataSetByType(myPageIndexResponse.graphSumList, myPageIndexResponse.graphBasisList, 4))

        val foodTimeList = requireContext().resources.getStringArray(R.array.ary_food_timing)

        val mealIconDrawables = requireContext().resources.obtainTypedArray(R.array.ary_meal_detail_drawable)

        val timingList = ArrayList<Group>()

        for (timingNumber in 0..3) {
            // The meal type is compared as a string, so getFoodType(timingNumber) is converted
            // with toString before it is matched against mealTypeNumber.
            val registeredMealSize = myPageIndexResponse.registeredMeals.filter { meal ->
                meal.mealTypeNumber == mealHelper.getFoodType(timingNumber).toString()
            }.size
            val noMeal = myPageIndexResponse.noMeal
            val mealTimingHeaderItem = MealTimingHeaderItem(
                iconResourceId = mealIconDrawables.getResourceId(timingNumber, -1),
                mealCount = registeredMealSize,
                timingName = foodTimeList[timingNumber],
                calorieString = nutrientModelDataSet[timingNumber].calorieIntake.orEmpty(),
                existRecord = registeredMealSize > 0 || (noMeal.isNoMeal(timingNumber)),
                skipMeal = { postNoMeal(mealHelper.getFoodType(timingNumber)) },
                showRecordMeal = {
                    val mealRegisterMethod = mealHelper.getFoodPosition(timingNumber)
                    (activity.application as MainApplication).sendFAClickEvent("meal_record", "tap", getMealTimingNameFA(mealRegisterMethod.toString()))
                    val date = PreferenceUtils.getString(requireContext(), "PREF_DATE_AT_CLICK_ADD")
                    MealRegisterActivity.start(activity, date, mealRegisterMethod)
                },
                showSuggestionMeal = {
                    val foodType = mealHelper.getFoodType(timingNumber)
                    showFoodSuggestion(requireActivity(), foodType)
                }
            )

            val expandableGroup = ExpandableGroup(mealTimingHeaderItem, true)
            // A timing marked as no meal lists none of its registered meals and shows only a skip
            // row; otherwise every meal whose type matches becomes a child of the header.
            if (!noMeal.isNoMeal(timingNumber)) {
                myPageIndexResponse.registeredMeals.forEach { meal ->
                    if (meal.mealTypeNumber == mealHelper.getFoodType(timingNumber).toString()) {
                        val onClickFood = { onFoodClick(meal) }
                        val onLongClickFood = { onFoodLongClick(meal) }
                        val mealTimingRegisteredItem = MealTimingRegisteredItem(
                                    registered = meal,
                                    onTap = onClickFood,
                                    onLongTap = onLongClickFood
                                )

                        expandableGroup.add(mealTimingRegisteredItem)
                    }
                }
                timingList.add(expandableGroup)
            } else {
                val mealTimingSkipItem = MealTimingSkipItem()
                expandableGroup.add(mealTimingSkipItem)
                timingList.add(expandableGroup)
            }
        }

        // A TypedArray from obtainTypedArray has to be recycled once its resource ids have been
        // read.
        mealIconDrawables.recycle()
        return timingList
    }

    /**
     * Checks purchase information for the food menu suggestion feature and leaves the rest to
     * FoodSuggestionCallback, which gets the activity, the food type and this fragment.
     */
    private fun showFoodSuggestion(activity: Activity, foodType: Int) {
        CaloUtil.getPurchaseInfo(
            activity,
            "food_menu_suggestion",
            FoodSuggestionCallback(activity, foodType, this)
        )
    }

    /**
     * Shows nothing without pfcLookBack. With both the base and the actual percentages it shows
     * the paid card, and otherwise the not-paid card; both cards open the same web view when
     * tapped.
     */
    private fun updatePfcLookBack(myPageIndexResponse: MyPageIndexResponse?): List<Group> {
        myPageIndexResponse?.pfcLookBack ?: return ArrayList()
        val pfcLookBack = myPageIndexResponse.pfcLookBack!!
        val pfcPercentageBasis = pfcLookBack.pfcPercentageBasis
        val pfcPercentage = pfcLookBack.pfcPercentage
        val pfcPercentages = if (pfcPercentageBasis == null || pfcPercentage == null)
            null
        else
            PfcPercentages(
                baseProtein = pfcPercentageBasis.protein,
                protein = pfcPercentage.protein,
                baseFat = pfcPercentageBasis.fat,
                fat = pfcPercentage.fat,
                baseCarbs = pfcPercentageBasis.carbohydrate,
                carbs = pfcPercentage.carbohydrate
            )
        val onClickAction = {
            firebaseEvent.sendEventButtonTap("meal_pfc_look_back")
            handleWebViewOpen(
                requireActivity(),
                openWebViewOpenHandlerRouter,
                pfcLookBack.webViewType,
                pfcLookBack.needAuth == 1,
                pfcLookBack.webViewUrl,
                null,
                null
            )
        }
        return if (pfcPercentages != null) {
            listOf(
                PfcLookBackItemPaid(
                    Integer.parseInt(myPageIndexResponse.dateYyyyMmDd.substring(4, 6)),
                    pfcPercentages,
                    onClick = onClickAction,
                )
            )
        } else {
            listOf(PfcLookBackItemNotPaid(
                onClick = onClickAction,
            ))
        }
    }

    /**
     * Posts a no-meal record for the date saved under PREF_DATE_AT_CLICK_ADD. On success the index
     * for that same date is fetched again, which rebuilds the list through the myPageIndex
     * observer.
     */
    private fun postNoMeal(foodPosition: Int) {
        val activity = requireActivity()

        val mealDate = PreferenceUtils.getString(activity, "PREF_DATE_AT_CLICK_ADD")
        val mealRequest = MealRequest()
        mealRequest.setMealDate(mealDate)
        mealRequest.setType(foodPosition.toString())
        Networks.postFoodHistoryCreateNoMeal(activity, mealRequest,
            object : SimpleHttpResultHandler<RegisteredMealResponse>(activity) {
                override fun onSuccess(response: RegisteredMealResponse, headers: HttpHeaders, statusCode: HttpStatus) {
                    mealDate?.let { parentViewModel.myPageIndex(it, false) }
                }

                override fun onError(response: RegisteredMealResponse?, headers: HttpHeaders?, statusCode: HttpStatus?) {
                }
            })
    }

    /**
     * List callbacks can fire while the activity is finishing or after the fragment has left it,
     * so this returns early in those cases before routing to the meal history detail.
     */
    private fun onFoodClick(menu: RegisteredMealResponse) {
        val activity = activity
        if (activity == null || activity.isFinishing) return

        // 食事履歴
        (requireActivity().application as MainApplication).sendFAClickEvent("meal_registered_meal", "tap", null)
        (activity.application as MainApplication).sendFAScreenView(activity, "meal_record_menu_detail_edit")

        router.routeToMealHistoryDetail(requireActivity(), menu, null)
    }

    /**
     * The dialog text is the item's name, or its menu name when the name is null, followed by the
     * delete suffix string.
     */
    fun onFoodLongClick(item: RegisteredMealResponse) {
        val activity = activity
        if (activity == null || activity.isFinishing) return

        // 食事履歴長押し
        (requireActivity().application as MainApplication).sendFAClickEvent("button", "meal_registered_meal", "long_press", null, false)
        val name = item.name ?: item.menuName
        val languageText = String.format("%s%s", name, getString(R.string.feature_dialog_delete_suffix))
        DialogUtils.showDialogWithCancel(activity, languageText) { _ ->
            _dateForOnDeleted = item.mealDate!!.replace("/".toRegex(), "")
            viewModel.deleteMealHistory(item.id!!)
        }
    }

    /**
     * Written only by the delete confirmation above and read by the onDeleted observer; it must be
     * set before onDeleted fires, because doGetNutritionData uses !! on it.
     */
    private var _dateForOnDeleted: String? = null

    /**
     * Called from onCreateView with viewLifecycleOwner, so every observer is removed when the view
     * is destroyed and registered again for each new view.
     */
    private fun setupObservers() {
        viewModel.event.observe(viewLifecycleOwner) { routeEvent(it) }
        // This acts only when another screen has set MealHistoryUpdatedForMealTop;
        // handleMealHistoryUpdatedForMealTop then clears that flag.
        parentViewModel.onUpdateTop.observe(viewLifecycleOwner) {
            if (PreferenceUtils.getBoolean(requireContext(), "MealHistoryUpdatedForMealTop")) {
                handleMealHistoryUpdatedForMealTop()
            }
        }

        parentViewModel.onTapWeeklyBalance.observe(viewLifecycleOwner) {
            // Taps that arrive before an index has loaded are ignored, because the route needs the
            // index date.
            if (parentViewModel.myPageIndex.value == null) return@observe
            lifecycleScope.launch {
                router.routeToWeeklyBalance(billingRepository, this@MealFragment, parentViewModel.myPageIndex.value!!.dateYyyyMmDd, "30")
            }
        }

        parentViewModel.myPageIndex.observe(viewLifecycleOwner) { myPageIndexResponse ->
            viewModel.setCanUsePfcLokBack(myPageIndexResponse?.pfcLookBack?.pfcPercentage != null)
            updateMealTopAdapter(myPageIndexResponse, viewModel.state.value.showLeftGramOnMealTopNutrientSummary)
        }

        // The summary tiles follow the grams-left setting as soon as the menu dialog changes it.
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) skips the value the flow already holds when collection starts, since the
            // myPageIndex observer has built the list with it; distinctUntilChanged ignores state
            // changes that leave this setting as it was.
            viewModel.state.map { it.showLeftGramOnMealTopNutrientSummary }.distinctUntilChanged().drop(1).collect { showLeftGram ->
                parentViewModel.myPageIndex.value?.let { updateMealTopAdapter(it, showLeftGram) }
            }
        }

        // The alert must be non-null, because it is dereferenced with !!.
        parentViewModel.alert.observe(viewLifecycleOwner) { alert ->
            UiHelper(requireActivity()).alert(alert!!)
        }

        mealRegisterByImagesViewModel.alert.observe(viewLifecycleOwner) { alert ->
            UiHelper(requireActivity()).alert(alert!!)
        }

        // A null loading value is ignored, and true or false shows or hides the progress
        // indicator.
        mealRegisterByImagesViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    true -> showProgress()
                    false -> { dismissProgress() }
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { event ->
            event?.let {
                // The error event is a pair, and both of its parts are passed on to the error
                // handler together with the root view.
                errorHandler.handle(requireContext(), binding.root, it.first, it.second, null)
            }
        }

        // Ad gating, the top banner and the floating menu flag all read init-resume data, so fresh
        // data rebuilds the list as long as an index is already loaded.
        initResumeRepository.initResumeAsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                parentViewModel.myPageIndex.value?.let { myPageIndexResponse ->
                    updateMealTopAdapter(myPageIndexResponse, viewModel.state.value.showLeftGramOnMealTopNutrientSummary)
                }
            }
        }

        // The middle PR banner is read directly from the repository in generateMealTopItems, so
        // its arrival only needs a rebuild with the current index.
        showPrBannerRepository.getPrBannerAsLiveData("30", "30_middle").observe(viewLifecycleOwner) {
            it?.let {
                parentViewModel.myPageIndex.value?.let { myPageIndexResponse ->
                    updateMealTopAdapter(myPageIndexResponse, viewModel.state.value.showLeftGramOnMealTopNutrientSummary)
                }
            }
        }

        viewModel.alert.observe(viewLifecycleOwner) { alert ->
            UiHelper(requireActivity()).alert(alert!!)
        }

        // A null value matches neither branch, so the progress indicator is left as it is.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                true -> showProgress()
                false -> { dismissProgress() }
            }
        }

        // Reloads the day that was saved when the deletion was confirmed by making it the visible
        // date.
        viewModel.onDeleted.observe(viewLifecycleOwner) {
            doGetNutritionData(_dateForOnDeleted)
        }

        // The result is consumed first, so the same true value is not handled again when the
        // observer is registered for a new view.
        viewModel.onConfirmCameraRollResult.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.consumeConfirmCameraRollAnalysisResult()
                // Everything after consuming the result runs only when CaloUtils.isClickEvent()
                // returns true.
                if (CaloUtils.isClickEvent()) {
                    // canScheduleExactAlarms exists only from Android 12 (API 31), hence the SDK
                    // check. When exact alarms are not allowed, the user is told the analysis was
                    // turned off and may go to the notice screen, and the results are not shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val am = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (!am.canScheduleExactAlarms()) {
                            UiHelper(requireContext()).alertYesNo(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    R.string.is_camera_roll_analysis_on,
                                    "",
                                    getString(R.string.feature_camera_roll_analysis_was_invalidated)
                                ),
                                onYesListener = { _, _ ->
                                    router.routeToNoticeNewFunctionFragment(requireActivity(), this)
                                }
                            )
                            return@observe
                        }
                    }
                    // When the analysis status preference is on, the results are shown; otherwise
                    // the user is sent to the notice screen for the new feature.
                    if (PreferenceUtils.getBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS")) {
                        dismissProgressBarAnyway()
                        FoodUtils.showImageAnalysisResults(requireActivity())
                    } else {
                        router.routeToNoticeNewFunctionFragment(requireActivity(), this)
                    }
                }
            }
        }

        // Opens the explanation page, then consumes the flag so the page does not open again when
        // the observer is registered anew.
        viewModel.openAboutNutrientSummary.observe(viewLifecycleOwner) {
            if (it == true) {
                TelletiaWebViewActivity.startTelletiaWebViewActivity(
                    requireActivity(),
                    "https://sampleapp.example/about_meal_summary",
                    ""
                )
                viewModel.consumeOpenAboutNutrientSummary()
            }
        }

        // Keeps the image analysis helper on the day the user is viewing, so later photos are
        // registered to that day.
        parentViewModel.visibleDate.observe(viewLifecycleOwner) {
            it?.let {
                realTimeImageAnalysisHelper?.setSelectedDateYyyyMmDd(it)
            }
        }

        parentViewModel.openMealRegisterBottomSheet.observe(viewLifecycleOwner) {
            if (it == true) {
                // The comparison with 1 treats missing init data or a missing setting as false.
                // The request is consumed even when the sheet is not opened, so it cannot fire
                // later.
                val useMealFloatingMenuFlag = 1 == initResumeRepository.getInitResume()?.userSetting?.useMealFloatingMenuFlag
                if (useMealFloatingMenuFlag) {
                    viewModel.openMealRegisterBottomSheet()
                }
                parentViewModel.consumeOpenMealRegisterBottomSheet()
            }
        }
    }

    /**
     * The date must be non-null, because it is dereferenced with !!.
     */
    private fun doGetNutritionData(date: String?) {
        parentViewModel.setVisibleDate(date!!)
    }

    /**
     * Handles RxBus events on the main thread, the scheduler set in onCreate. Events are skipped
     * when the activity is gone or finishing, and only those whose target field is 0 are acted on.
     */
    private fun generateConsumer(): Consumer<Any> {
        return Consumer {
            val activity = activity
            if (activity == null || activity.isFinishing) return@Consumer
            if (it is ThreadSwipeViewEvent) {
                val event = it
                if (event.targetView == 0) {
                    // A right-to-left swipe maps to clickRight and any other swipe to clickLeft.
                    if (event.swipeRightToLeft) {
                        parentViewModel.clickRight()
                    } else {
                        parentViewModel.clickLeft()
                    }
                }
            } else if (it is ThreadUpdateEvent) {
                val event = it
                if (event.target == 0) {
                    // A ThreadUpdateEvent carries a date, and it is posted to the view model as
                    // the new visible date.
                    parentViewModel.postVisibleDate(event.date)
                }
            }
        }
    }

    /**
     * When createImageFile returns null, the camera is not launched at all. The Uri is stored
     * before launch because the result callback and onSaveInstanceState both read it.
     */
    internal fun startCameraOcr() {
        activity?.createImageFile()?.let {
            val savePhotoImageUri = it.convertIntoProviderUri(requireActivity().applicationContext)
            _temporaryOcrImageUri = savePhotoImageUri
            getImageForOcr.launch(savePhotoImageUri)
        }
    }

    internal fun startAlbumOcr() {
        // The MIME filter limits the picker to images; the result arrives in
        // launchPhotoLibraryForOcr.
        launchPhotoLibraryForOcr.launch("image/*")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The steps keep this order: the binding and the adapter must exist before setupObservers,
        // whose callbacks use them, and before initView, which attaches the adapter to the list.
        _binding = FragmentMealBinding.inflate(inflater, container, false)

        mealTopAdapter = GroupAdapter()

        // The view model observes the fragment's lifecycle rather than the view's; if the same
        // observer is added again when the view is recreated, the lifecycle registry ignores the
        // repeat.
        lifecycle.addObserver(viewModel)

        // PREF_STATUS_APP_LAUNCH is a one-shot flag: the launch event is sent once, and the flag
        // is then cleared.
        if (PreferenceUtils.getBoolean(requireContext(), "PREF_STATUS_APP_LAUNCH")) {
            Timber.i("launched initialization: true")
            sendFAUserProperty(requireActivity())
            PreferenceUtils.setBoolean(requireContext(), "PREF_STATUS_APP_LAUNCH", false)
        }

        setupObservers()
        initView(binding.root)
        initComposeView()
        // The helper starts on the visible date, or on today when none is set yet, and on the meal
        // position decided from the current time; selectCamera refreshes both values later.
        if (realTimeImageAnalysisHelper == null) {
            realTimeImageAnalysisHelper = RealTimeImageAnalysisHelper(
                this,
                photoHelper,
                parentViewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes()),
                { mealRegisterByImagesViewModel.showLoading() },
                { mealRegisterByImagesViewModel.hideLoading() },
            )
        }
        // The helper restores its own state from the saved bundle, so a capture in progress
        // survives recreation of the fragment.
        savedInstanceState?.let {
            realTimeImageAnalysisHelper?.onRestoreInstanceState(it)
        }
        return binding.root
    }

    /**
     * Builds the new item list and hands it to Groupie's diffing update.
     */
    private fun updateMealTopAdapter(myPageIndexResponse: MyPageIndexResponse?, showLeftGram: Boolean) {
        val mealTopItems = generateMealTopItems(myPageIndexResponse, showLeftGram)
        val before = mealTopAdapter?.takeIf { it.groupCount > 0 }?.getGroupAtAdapterPosition(0)
        // When the first item of the first group differs under isSameAs, for example when the item
        // at the very top changes type, the adapter is cleared first, so update inserts everything
        // as new instead of animating a change at the top. This path is taken only when the list's
        // scaleY is below 10 and both lists have a first item.
        if (binding.mealTop.scaleY < 10.0f && before != null && before.itemCount > 0 && mealTopItems.isNotEmpty() && mealTopItems[0].itemCount > 0) {
            val old = before.getItem(0)
            val new = mealTopItems[0].getItem(0)
            if (!old.isSameAs(new)) {
                mealTopAdapter!!.clear()
            }
        }
        mealTopAdapter!!.update(mealTopItems)
    }

    private fun initComposeView() {
        binding.composeView.apply {
            // Dispose the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                TelletiaTheme {
                    // The composable gets the fragment itself, so it can call the fragment's
                    // internal members and read its view models.
                    MealTopContent(
                        mealFragment = this@MealFragment,
                    )
                }
            }
        }
    }

    /**
     * Attaches the adapter with a DefaultItemAnimator and wires the register button.
     */
    private fun initView(view: View?) {
        val activity = activity
        if (activity == null || activity.isFinishing) return

        setBackGroundDefault(view)
        binding.mealTop.adapter = mealTopAdapter
        binding.mealTop.itemAnimator = DefaultItemAnimator()
        binding.fabMealRegister.setOnClickListener {
            // With the floating menu flag equal to 1 the register bottom sheet opens in place;
            // otherwise the separate register activity starts. The tap is logged in both cases.
            val useMealFloatingMenuFlag = 1 == initResumeRepository.getInitResume()?.userSetting?.useMealFloatingMenuFlag
            if (useMealFloatingMenuFlag) {
                viewModel.openMealRegisterBottomSheet()
            } else {
                router.routeToMealRegisterActivity(requireActivity())
            }
            firebaseEvent.sendEventButtonTap("meal_record_fab")
        }
    }

    /**
     * Set after each completed load and cleared once the debug toast has been shown, so the toast
     * shows at most once per load.
     */
    private var _startLoadInAppReviewForDebug = false

    /**
     * Returns early when a review is already cached or a load is already under way. Otherwise,
     * when the use case allows a review, it preloads one inside lifecycleScope and caches the
     * manager and info for showInAppReviewIfCan.
     */
    private fun loadInAppReviewIfNeed() {
        if (inAppReviewLoading || inAppReviewManagerAndInfo != null) return
        lifecycleScope.launch {
            if (inAppReviewUseCase.canShowInAppReview(requireActivity().application)) {
                inAppReviewLoading = true
                inAppReviewManagerAndInfo = preLoadInAppReview(requireActivity().application).await()
                inAppReviewLoading = false
                _startLoadInAppReviewForDebug = true
            }
        }
    }

    /**
     * Launches the cached review if there is one, clearing the cache when the flow finishes. For
     * debug menu users with the toast enabled, it also shows a toast after a load has happened,
     * and then it starts the next load.
     */
    private fun showInAppReviewIfCan() {
        inAppReviewManagerAndInfo?.let {
            launchInAppReview(requireActivity(), it, onFinish = {
                inAppReviewManagerAndInfo = null
            })
        }
        if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository) &&
            _startLoadInAppReviewForDebug && debugMenuValuesRepository.getInAppReviewDebugToast() == true) {
            Toast.makeText(requireContext(), "InAppReviewが取れていれば表示していました", Toast.LENGTH_SHORT).show()
            _startLoadInAppReviewForDebug = false
        }
        loadInAppReviewIfNeed()
    }

    /**
     * The flag is cleared on both paths. Without a visible date there is nothing to refetch, so
     * the method stops; otherwise the index for that day is fetched with true as the second
     * argument, and then a review is offered.
     */
    private fun handleMealHistoryUpdatedForMealTop() {
        val selectedDate: String = if (parentViewModel.visibleDate.value == null) {
            PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", false)
            return
        } else {
            parentViewModel.visibleDate.value!!
        }
        parentViewModel.myPageIndex(selectedDate, true)
        PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", false)

        showInAppReviewIfCan()
    }

    private fun updateCameraRollAnalysisAndChatGptOnMealTopBanner(
        analyzedImageCount: Int,
    ): List<Group> {
        // 表示内容が変わらない場合は既存のアイテムをそのまま使う
        val adapterPosition = mealTopAdapter!!.instancePosition(MealTopCameraRollAnalysisAndChatGptItem::class.java)
        val showNewMarkOnChat = getAiChatNewMark(requireContext())
        if (adapterPosition > 0) {
            val item = mealTopAdapter!!.getItem(adapterPosition) as MealTopCameraRollAnalysisAndChatGptItem
            // Only the analyzed count and the chat new mark decide reuse, so a change in whether
            // the chat is shown takes effect only once one of those two changes.
            if (item.analyzedImageCount == analyzedImageCount && item.showNewMarkOnChat == showNewMarkOnChat) return listOf(item)
        }
        // Debug menu users may override whether the chat is shown, and a null override falls back
        // to remote config.
        val showOnChat = if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
            debugMenuValuesRepository.getShowChatGptOnMealTopForDebugMenu(remoteConfigRepository) ?: remoteConfigRepository.showChatGptOnMealTop
        } else {
            remoteConfigRepository.showChatGptOnMealTop
        }
        return listOf(
                MealTopCameraRollAnalysisAndChatGptItem(
                    analyzedImageCount,
                    showOnChat,
                    showNewMarkOnChat,
                    showCameraRollResult = { viewModel.onConfirmCameraRollAnalysisResult() },
                    onAiConsultationChatClick = {
                        firebaseEvent.sendEventButtonTap("meal_chat_with_ai")
                        PreferenceUtils.setBoolean(requireContext(), "PREF_FLAG_ALREADY_USE_AI_CHAT", true)
                        val targetUrl = String.format(DataCenter.getLocale(),
                            "%1\$s?user_id=%2\$d&token=%3\$s&ver=%4\$s&d=a",
                            ApiConst.getBaseUrl() + "chat/app",
                            CaloUtils.getUserId(activity),
                            CaloUtils.getAccessToken(activity),
                            CaloUtils.getAPIVersion())
                        router.routeToWebView(requireActivity(), targetUrl, "", true)
                    },
                )
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the camera helper's state and the pending OCR Uri as a string; onCreate parses the
        // Uri back.
        super.onSaveInstanceState(outState)
        realTimeImageAnalysisHelper?.cameraIntentHelper?.onSaveInstanceState(outState)
        outState.putString("save_photo_uri_key", _temporaryOcrImageUri.toString())
    }

    /**
     * Only RESULT_OK results are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // RESULT_OK 以外では何もしない
        if (resultCode != Activity.RESULT_OK) return

        // The helper is created here too, with the same defaults as in onCreateView, if it is
        // still null when a result arrives.
        if (realTimeImageAnalysisHelper == null) {
            realTimeImageAnalysisHelper = RealTimeImageAnalysisHelper(
                this,
                photoHelper,
                parentViewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes()),
                { mealRegisterByImagesViewModel.showLoading() },
                { mealRegisterByImagesViewModel.hideLoading() }
            )
        }

        // Request code 1 needs a result Uri, which is sent for real-time food analysis; code 100
        // is passed on to the helper's camera intent helper. Any other code is ignored.
        if (requestCode == 1 && intent != null && intent.data != null) {
            realTimeImageAnalysisHelper!!.postRealTimeFoodAnalysis(intent.data!!, null, null)
        } else if (requestCode == 100) {
            realTimeImageAnalysisHelper!!.cameraIntentHelper.onActivityResult(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the Uri of a camera OCR capture that was in progress when the fragment was
        // destroyed.
        savedInstanceState?.getString("save_photo_uri_key")?.let {
            _temporaryOcrImageUri = Uri.parse(it)
        }
        compositeDisposable = CompositeDisposable()
        // The bus is subscribed on a new thread and observed on the main thread, so
        // generateConsumer may touch the view model and UI; errors are only logged.
        compositeDisposable!!.add(RxBus.instanceOf()
            .observable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(generateConsumer())
            { Timber.e(it) })

        dismissProgressBarAnyway()
        // A review preload starts here as well as in onResume, and the guards in
        // loadInAppReviewIfNeed stop duplicate loads.
        loadInAppReviewIfNeed()
    }

    override fun onDestroy() {
        // The disposable is created in onCreate, so it is always present here; clearing it stops
        // bus events after the fragment is gone.
        compositeDisposable!!.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The binding is nulled before super runs, so no later callback can reach the old view;
        // the ad cache is dropped so a new view gets a new ad item.
        _binding = null
        super.onDestroyView()
        clearGamItem()
    }

    override fun onResume() {
        super.onResume()

        // アクセストークンの更新のための処理
        val tkn = CaloUtils.getAccessToken(activity)
        if (tkn != null) {
            DataCenter.setAccessToken(tkn)
        }

        if (PreferenceUtils.getBoolean(requireContext(), "MealHistoryUpdatedForMealTop")) {
            handleMealHistoryUpdatedForMealTop()
        }

        // GoalUpdated reloads the current day; the visible date must be set, since it is
        // dereferenced with !!.
        if (PreferenceUtils.getBoolean(requireContext(), "GoalUpdated")) {
            parentViewModel.myPageIndex(parentViewModel.visibleDate.value!!, false)
            PreferenceUtils.setBoolean(requireContext(), "GoalUpdated", false)
        }

        // A one-shot flag opens the barcode scanner with onboarding; it is cleared after
        // openScanner is called, so the scanner opens once per flag.
        if (PreferenceUtils.getBoolean(requireContext(), "OnShowOnBoardingKey")) {
            barcodeRouter.openScanner(
                activity = requireActivity(),
                showOnBoardingIfNeed = true,
                onScanCancel = {
                    firebaseEvent.sendEventButtonTap("barcode_reader_close")
                },
                result = {
                    viewModel.closeMealRegisterBottomSheet()
                    mealRegisterByImagesViewModel.openBarcodeScanResult(it)
                    parentViewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume()
                },
            )
            PreferenceUtils.setBoolean(requireContext(), "OnShowOnBoardingKey", false)
        }

        loadInAppReviewIfNeed()
    }

    private fun sendFAUserProperty(activity: Activity) {
        // The top view event is sent unless the privacy policy re-agree flag equals 1.
        if (PreferenceUtils.getInt(activity, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY") != 1) {
            (activity.application as MainApplication)
                .sendFACustomEvent("original_show_top_view", null, null, null, "top")
        }
    }

    /**
     * The date and the meal timing are refreshed before the camera starts, because the helper
     * otherwise keeps the values it was given when created. The helper must already exist, since
     * it is dereferenced with !!.
     */
    fun selectCamera() {
        realTimeImageAnalysisHelper!!.setSelectedDateYyyyMmDd(
            parentViewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        )
        realTimeImageAnalysisHelper!!.setSelectedMealTiming(
            FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes())
        )
        realTimeImageAnalysisHelper!!.onSelectCamera()
    }

    fun selectAlbum() {
        // Unlike selectCamera, this does not reset the date or the timing first; the date stays in
        // sync through the visibleDate observer.
        realTimeImageAnalysisHelper!!.onSelectAlbum()
    }

    /** Opens the recipe memo of the visible day, as the memo row of the summary does. */
    internal fun toRecipeNote() {
        // Falls back to today when no day is visible yet, and routes inside lifecycleScope.
        lifecycleScope.launch {
            router.routeToMemo(
                billingRepository,
                this@MealFragment,
                parentViewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                "30"
            )
        }
    }

    /** Routes a choice of the register sheet and consumes it. */
    private fun routeEvent(event: MealFragmentEvent?) {
        // A null event returns before consumeEvent, so only real events are consumed.
        when (event ?: return) {
            MealFragmentEvent.MoveToHistory -> RegisterTabSelectAction(this)(RegisterTab.History)
            // The register screen gets the visible date, or today, and the meal type derived from
            // the current time of day.
            MealFragmentEvent.MoveToCreateNewPfcBalance -> router.routeToEditableMealDetailForRegister(
                requireActivity(),
                parentViewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                FoodUtils.getType(FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes())),
            )
        }
        // Consuming the event keeps it from being routed again when the observer is registered for
        // a new view.
        viewModel.consumeEvent()
    }

    companion object {
        /**
         * Builds the fragment with no arguments, because all of its state comes from the
         * activity-scoped view models and from preferences.
         */
        fun newInstance() = MealFragment()
    }
}
