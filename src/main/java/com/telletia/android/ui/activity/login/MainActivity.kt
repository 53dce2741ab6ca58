/*
 * Hosts the signed-in main screen: five bottom-navigation tabs (meal, vital, exercise, challenge,
 * menu) held as fragments that are hidden and shown in one container, a date toolbar with previous
 * and next arrows, and routing of numeric screen codes that arrive in deep links, intent extras
 * and web-view events. Start-up runs from onCreate into viewModel.initStartUp, and the
 * initSettingUpView observer then calls setUpView to build the tab fragments, followed by
 * initHandling, which checks server conditions, incoming links and the "screen" extra and ends in
 * showScreen. onNewIntent also feeds showScreen, and most branches remove the intent extras they
 * read, so a later call finds them gone. Shared state lives in _binding, the view models, and
 * preference keys such as PREF_DATE_AT_CLICK_ADD, which the toolbar arrows and the date picker
 * read back. The tab fragments exist only after setUpView, so anything that switches tabs must run
 * after it.
 */
package com.telletia.android.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.adjust.sdk.Adjust
import com.anymind.anysdk.AnyManagerAPSUtil
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.api.data.ApiConst
import com.telletia.android.billing.BillingViewModel
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.challenge.TeamFeatureState
import com.telletia.android.challenge.view.ChallengeActivity
import com.telletia.android.challenge.view.MyChallengeFragment
import com.telletia.android.component.CustomDatePickerDialog
import com.telletia.android.const_.BillingConst
import com.telletia.android.databinding.ActivityMainBinding
import com.telletia.android.domain.model.MainScreen
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.OpenWebView
import com.telletia.android.helpers.MigrationHelper
import com.telletia.android.helpers.UriHelper
import com.telletia.android.infra.api.response.DietMessage
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.api.response.OpenNotice
import com.telletia.android.infra.api.response.UserSetting
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.main.MainEmptyFragment
import com.telletia.android.meal.MealFragment
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.navigation.NavigationCommandTower
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.network.Networks
import com.telletia.android.omron.OpenFrom
import com.telletia.android.omron.SettingOmronActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel
import com.telletia.android.presentation.feature.meal.MealViewModel
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.NetworkUtils
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadAppComeBackFromBackgroundEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadFromWebViewNotificationEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadFromWebViewNotificationEventBase
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMealDetailEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadSwipeViewEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.profile.ProfileActivity
import com.telletia.android.profile.ProfileTopActivity
import com.telletia.android.router.MainRouter
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.ui.activity.BaseMainActivity
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.menu.GraphTopActivity
import com.telletia.android.ui.activity.login.menu.LevelTopActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAccountActivity
import com.telletia.android.ui.activity.nologin.NoLoginRegisterActivity
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment
import com.telletia.android.ui.fragment.exercise.ExerciseFragment
import com.telletia.android.ui.fragment.menu.MenuFragment
import com.telletia.android.ui.fragment.vital.VitalFragment
import com.telletia.android.ui.theme.TelletiaTheme
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.OnBoardingType
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.util.exercise.ExerciseUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.vital.VitalUtils
import com.telletia.android.widget.CalorieWidgetStatic
import com.telletia.android.zendesk.MenuHelpRouter
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import jonathanfinerty.once.Once
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.handleWebViewOpen

class MainActivity : BaseMainActivity() {

    companion object {
        /**
         * One dialog is held for the whole process, not per activity. showServerConditionDialog
         * reuses it only while its owner is the calling activity and builds a new one otherwise;
         * the dialog's OK handler sets it back to null.
         */
        private var alertDialog: AlertDialog? = null

        /**
         * Set true at the start of onCreate and false in onDestroy. The alertMessage observer in
         * setUpAlertView shows alerts only while it is true. Because the flag is static, every
         * instance of this activity shares the same value.
         */
        @JvmField
        var isCreated = false

        /**
         * Sets PREF_STATUS_APP_LAUNCH to true, so getFetchDate in the new instance returns today's
         * date and not migrationHelper.dateStr. The NEW_TASK and CLEAR_TASK flags leave the new
         * MainActivity as the only activity in the task. The caller finishes with no transition
         * animation.
         */
        @JvmStatic
        fun goToMain(activity: Activity, screen: String? = null) {
            PreferenceUtils.setBoolean(activity, "PREF_STATUS_APP_LAUNCH", true)
            val intent = Intent(activity, MainActivity::class.java)
            // The extra is added only when screen is non-null. initHandling later reads it and,
            // when it is empty, opens any stored notice or web view and skips showScreen.
            screen?.let { intent.putExtra("screen", it) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        /**
         * Works like the short overload but also carries the extras that showScreen branches read
         * from the intent: type and date for "33", notice_id for "220" to "223", jwt for "200",
         * "224" and "250", challenge_team_id for "901", and webview_logo_image_url for "221". Each
         * null argument is left out of the intent, so those branches fall back to their extraMap
         * values or return early.
         */
        @JvmStatic
        fun goToMain(
            activity: Activity,
            screen: String?,
            type: String?,
            date: String?,
            noticeId: String?,
            jwt: String?,
            challengeTeamId: String?,
            webViewLogoImageUrl: String?,
        ) {
            PreferenceUtils.setBoolean(activity, "PREF_STATUS_APP_LAUNCH", true)
            val intent = Intent(activity, MainActivity::class.java)
            screen?.let { intent.putExtra("screen", it) }
            type?.let { intent.putExtra("type", it) }
            date?.let { intent.putExtra("date", it) }
            noticeId?.let { intent.putExtra("notice_id", it) }
            jwt?.let { intent.putExtra("jwt", it) }
            challengeTeamId?.let { intent.putExtra("challenge_team_id", it) }
            webViewLogoImageUrl?.let { intent.putExtra("webview_logo_image_url", it) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        /**
         * Adds the KEY_OPEN_BY_RETURN_FROM_OMRON_ON_ON_BOARDING extra. startOnBoardingIfNeed reads
         * it and passes it into the onboarding dialog's arguments as
         * KEY_DIALOG_ON_BOARDING_OPEN_OMRON_SETTING.
         */
        @JvmStatic
        fun goToMainByReturnOmronOnOnBoarding(activity: Activity) {
            PreferenceUtils.setBoolean(activity, "PREF_STATUS_APP_LAUNCH", true)
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(
                "KEY_OPEN_BY_RETURN_FROM_OMRON_ON_ON_BOARDING",
                true
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        /**
         * Runs three checks in a fixed order and stops at the first one that fails: a non-blank
         * server message, then a minimum version code, then an exact-match list of blocked
         * versions. A failed check shows a dialog and returns false, and initHandling then stops.
         * The method returns true only when all three pass. A server message finishes the activity
         * on OK. The two version checks send the user to the store listing first and then finish.
         */
        @JvmStatic
        fun checkServerConditionNoProblem(
            activity: Activity,
            remoteConfigRepository: RemoteConfigRepository,
        ): Boolean {
            val dialogCallBack = DialogUtils.DialogResultCallback {
                activity.finish()
            }

            var message: String = remoteConfigRepository.serverConditionMessage
            // A message that holds only whitespace counts as empty. For example, "  " trims to ""
            // and no dialog appears.
            if (message.isNotEmpty() && message.trim().isNotEmpty()) {
                showServerConditionDialog(activity, remoteConfigRepository, message, dialogCallBack)
                return false
            }

            val googlePlayCallBack = DialogUtils.DialogResultCallback {
                activity.startActivity(UriHelper.createIntentForGooglePlay(activity))
                activity.finish()
            }

            // Example: app code "120" with required "125" gives 120 < 125, so the update dialog
            // with the store callback is shown. If either value is empty or not an integer, such
            // as "1.2.0", the comparison is skipped and the blocked-version list below still
            // applies.
            val appVersion: String = CaloUtils.getAppVersionCode(activity)
            val requiredAppVersion: String =
                remoteConfigRepository.requiredAppVersion
            if (appVersion.isNotEmpty() && requiredAppVersion.isNotEmpty() &&
                appVersion.toIntOrNull() != null && requiredAppVersion.toIntOrNull() != null
            ) {
                val appVersionInt = appVersion.toInt()
                val requiredAppVersionInt = requiredAppVersion.toInt()
                if (appVersionInt < requiredAppVersionInt) {
                    message = activity.getString(R.string.feature_require_update_message)
                    showServerConditionDialog(
                        activity,
                        remoteConfigRepository,
                        message,
                        googlePlayCallBack,
                    )
                    return false
                }
            }

            // The app version is matched as an exact string. With a list of ["118", "120"] and app
            // code "120", the update dialog appears even when 120 meets the required version. An
            // empty list blocks nothing.
            val needsUpdateVersions: List<String> =
                remoteConfigRepository.needsUpdateVersions
            if (!needsUpdateVersions.isEmpty() && needsUpdateVersions.contains(appVersion)) {
                message = activity.getString(R.string.feature_require_update_message)
                showServerConditionDialog(activity, remoteConfigRepository, message, googlePlayCallBack)
                return false
            }

            return true
        }

        /**
         * A dialog is created only when none exists or its owner is a different activity. The OK
         * handler clears the static reference and the server message, required version and
         * blocked-version list held in remoteConfigRepository, then runs the callback. After OK, a
         * following check therefore passes unless the repository is filled again.
         */
        private fun showServerConditionDialog(
            activity: Activity,
            remoteConfigRepository: RemoteConfigRepository,
            message: String,
            callback: DialogUtils.DialogResultCallback?,
        ) {
            if (null == alertDialog || alertDialog!!.ownerActivity !== activity) {
                alertDialog = DialogUtils.getDialog(activity, message) {
                    alertDialog = null
                    remoteConfigRepository.clearServerConditionMessage()
                    remoteConfigRepository.clearRequiredAppVersion()
                    remoteConfigRepository.clearNeedsUpdateVersions()
                    callback?.onClickOk(it)
                }
                alertDialog!!.setOwnerActivity(activity)
            }
            // If the dialog is already showing, neither the message nor the visibility changes, so
            // a second call while it is open keeps the first text.
            if (!alertDialog!!.isShowing) {
                alertDialog!!.setMessage(message)
                alertDialog!!.show()
            }
        }
    }

    /**
     * Set in onCreate right after setupObservers and cleared in onDestroy. Observers and listeners
     * use it with !!. Observers are safe here because LiveData delivers only once the activity is
     * started, which happens after the binding exists.
     */
    private var _binding: ActivityMainBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view models are created lazily through the injected factory. They are first used in
     * onCreate after super.onCreate, so viewModelFactory must already be injected at that point.
     */
    val viewModel: MainViewModel by viewModels { viewModelFactory }
    val billingViewModel: BillingViewModel by viewModels { viewModelFactory }
    val mealRegisterByImageViewModel: MealRegisterByImageViewModel by viewModels { viewModelFactory }
    val mealViewModel: MealViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var initResumeRepository: InitResumeRepository

    @Inject
    lateinit var appMenuInfoRepository: AppMenuInfoRepository

    @Inject
    lateinit var migrationHelper: MigrationHelper

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var menuHelpRouter: MenuHelpRouter

    @Inject
    lateinit var manageMyManageRouter: ManageMyMenuRouter

    @Inject
    lateinit var telletiaRepository: TelletiaRepository

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var flagsRepository: FlagsRepository

    @Inject
    lateinit var deviceInfoDao: DeviceInfoDao

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var openWebViewOpenHandlerRouter: WebViewOpenHandlerRouter

    @Inject
    lateinit var billingRepository: TelletiaBillingRepository

    @Inject
    lateinit var calorieWidgetStatic: CalorieWidgetStatic

    /**
     * These tab fragments are assigned only in setUpView. Calling showTab or selecting a tab
     * through the bottom navigation before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mealFragment: MealFragment
    private lateinit var exerciseFragment: ExerciseFragment
    private lateinit var vitalFragment: VitalFragment
    private lateinit var challengeFragment: MyChallengeFragment
    private lateinit var menuFragment: MenuFragment
    /**
     * Tracks which tab fragment is shown now. showTab hides this one and shows the next, then
     * replaces it.
     */
    private lateinit var currentFragment: Fragment
    /**
     * Holds the RxBus subscription to generateConsumer, added either in onCreate or in
     * navigateAfterOnBoarding. It is cleared only in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the reAgreePrivacyConsumer subscription for each resume. It is created in onCreate,
     * before the first onResume adds to it with !!, and cleared in every onPause, so at most one
     * such subscription is active at a time.
     */
    private var attachFragmentDisposable: CompositeDisposable? = null
    /**
     * Stays non-null once the onboarding dialog has been shown, so startOnBoardingIfNeed shows it
     * at most once for each activity instance.
     */
    private var dialogOnboardingFragment: DialogOnboardingFragment? = null

    /**
     * Created in onCreate. initHandling and the initResume observer use it with !!. onResume uses
     * it only as a guard before fetching remote config.
     */
    private var ext: MainActivityExt? = null

    private val uiHelper = UiHelper(this)

    /**
     * Maps the bottom navigation's selected item to a MainScreen. If the binding is null, or the
     * selected id is none of the five tab ids, no branch matches and UnsupportedOperationException
     * is thrown. Callers therefore need the inflated binding.
     */
    internal val currentScreen: MainScreen
        get() = when {
            _binding?.bottomNavigationView?.selectedItemId == R.id.action_meal -> MainScreen.Meal
            _binding?.bottomNavigationView?.selectedItemId == R.id.action_vital -> MainScreen.Vital
            _binding?.bottomNavigationView?.selectedItemId == R.id.action_exercise -> MainScreen.Exercise
            _binding?.bottomNavigationView?.selectedItemId == R.id.action_challenge -> MainScreen.Team
            _binding?.bottomNavigationView?.selectedItemId == R.id.action_menu -> MainScreen.Menu
            else -> throw UnsupportedOperationException("There is no target screen.")
        }

    /**
     * Returns true when the nav host's first child fragment exists and is not MainEmptyFragment,
     * meaning a navigation destination is covering the tabs. dispatchTouchEvent uses this to skip
     * swipe detection. It returns false if the container is not found or has no children.
     */
    private fun isForegroundFragmentIsNavHosted(): Boolean {
        supportFragmentManager.findFragmentById(R.id.mainNavContainer)?.let {
            val fragments = it.childFragmentManager.fragments;
            return fragments.size > 0 && fragments[0] !is MainEmptyFragment
        }
        return false // fragment not found
    }

    /**
     * Returns the result of selectedTab, so only the five known tab ids become selected.
     * viewModel.onShowTab is reported only when the selection succeeded. currentScreen is read
     * after showTab, so it reflects the new tab.
     */
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            return@OnNavigationItemSelectedListener selectedTab(item).also {
                if (it) {
                    viewModel.onShowTab(currentScreen)
                }
            }
        }

    /**
     * On reselection selectedTab runs again, so showTab refetches tab data (myPageIndex for
     * exercise and vital, app menu info for menu) and redraws the toolbar even though the tab does
     * not change.
     */
    private val onNavigationItemReselectedListener =
        BottomNavigationView.OnNavigationItemReselectedListener { item ->
            selectedTab(item)
        }

    /**
     * Used for the menu tab. The arrows become INVISIBLE, which keeps their layout space. Setting
     * the title non-clickable stops taps from reaching the listener that showDateToolbar attached.
     * No badge mode is shown.
     */
    private fun showDefaultToolbar() {
        _binding!!.toolbar.visibility = View.VISIBLE
        _binding!!.toolbar.isClickable = false
        _binding!!.toolbarTitle.text = getString(R.string.feature_txt_bottom_navigation_menu)
        _binding!!.toolbarTitle.isClickable = false
        _binding!!.ivRightSecond.visibility = View.INVISIBLE
        _binding!!.ivLeftSecond.visibility = View.INVISIBLE
        viewModel.setAppMenuBadgeMode(MainViewModel.AppBarMenuBadgeMode.None)
    }

    /**
     * Unlike the default toolbar, the toolbar's visibility is not changed here, so it stays in
     * whatever state the previous tab left. The badge mode switches to Help.
     */
    private fun showTeamToolbar() {
        _binding!!.toolbar.isClickable = false
        _binding!!.toolbarTitle.setText(R.string.team)
        _binding!!.toolbarTitle.isClickable = false
        _binding!!.ivRightSecond.visibility = View.INVISIBLE
        _binding!!.ivLeftSecond.visibility = View.INVISIBLE
        viewModel.setAppMenuBadgeMode(MainViewModel.AppBarMenuBadgeMode.Help)
    }

    /**
     * Returns today's date as yyyyMMdd when PREF_STATUS_APP_LAUNCH is true; the goToMain helpers
     * set that flag. Otherwise it returns migrationHelper.dateStr. onCreate and showTab use it as
     * the fallback when visibleDate has no value.
     */
    private fun getFetchDate(): String {
        val isAppLaunch = PreferenceUtils.getBoolean(
            this,
            "PREF_STATUS_APP_LAUNCH"
        )
        return if (isAppLaunch) {
            SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        } else {
            migrationHelper.dateStr
        }
    }

    /**
     * Used for the meal, vital and exercise tabs. The title comes from getFetchDate, not from
     * visibleDate. The visibleDate observer later overwrites the title through
     * setPrefDateAtClickAdd.
     */
    private fun showDateToolbar() {
        val visibleDate = getFetchDate()
        val toolbarTitle = SimpleDateFormatUtils.getTitleDate(visibleDate)
        setToolBarTitle(toolbarTitle)
        viewModel.setAppMenuBadgeMode(MainViewModel.AppBarMenuBadgeMode.Unread)

        val data = viewModel.myPageIndex.value
        val appMenuInfo = appMenuInfoRepository.getAppMenuInfo()

        // With the mission mode on, both badges come from the cached app menu info. With it off,
        // only the notification badge is set, from the last loaded myPageIndex. If nothing has
        // loaded yet, the badges are not touched here and the myPageIndex observer fills them in
        // later.
        if (remoteConfigRepository.showMission) {
            setNotificationIcon(appMenuInfo.noticeBadge)
            setMissionIcon(appMenuInfo.missionBadge)
        } else if (data != null) {
            setNotificationIcon(data.notificationUnreadCount?.toString())
        }

        // The listeners are set again on every call and replace the earlier ones, so switching
        // tabs repeatedly never stacks handlers. Setting a click listener also makes the title
        // clickable again after showDefaultToolbar turned that off.
        _binding!!.toolbarTitle.setOnClickListener {
            sendFANavigationCenterClick()
            clickCenter()
        }
        // Both arrows are forced visible here. checkButtonVisibility, run when visibleDate
        // changes, may hide either one again depending on the date limits.
        _binding!!.ivLeftSecond.visibility = View.VISIBLE
        _binding!!.ivLeftSecond.setOnClickListener {
            sendFANavigationLeftClick()
            viewModel.clickLeft()
        }
        _binding!!.ivRightSecond.visibility = View.VISIBLE
        _binding!!.ivRightSecond.setOnClickListener {
            sendFANavigationRightClick()
            viewModel.clickRight()
        }
    }

    /**
     * The weekly-balance button is visible only on the meal tab. On other tabs its listener is
     * replaced with an empty one, so a stale handler cannot fire. An id outside the five tabs
     * changes only this button.
     */
    private fun showToolbar(menuId: Int) {
        _binding!!.apply {
            if (R.id.action_meal == menuId) {
                showWeeklyBalance.visibility = View.VISIBLE
                showWeeklyBalance.setOnClickListener { viewModel.onTapWeeklyBalance() }
            } else {
                showWeeklyBalance.visibility = View.GONE
                showWeeklyBalance.setOnClickListener {  }
            }
        }
        when (menuId) {
            R.id.action_meal, R.id.action_vital, R.id.action_exercise -> showDateToolbar()
            R.id.action_challenge -> showTeamToolbar()
            R.id.action_menu -> showDefaultToolbar()
        }
    }

    /**
     * The title is clickable only when it contains "/", so only a title with a slash opens the
     * date picker through clickCenter. Text without a slash leaves the title inert.
     */
    private fun setToolBarTitle(title: String) {
        _binding!!.toolbar.visibility = View.VISIBLE
        _binding!!.toolbarTitle.text = title
        _binding!!.toolbarTitle.isClickable = title.contains("/")
    }

    /**
     * Routes through the view model instead of opening the picker directly. The onClickDateCenter
     * observer does the work and consumes the event.
     */
    private fun clickCenter() {
        viewModel.onClickDateCenter()
    }

    /**
     * Reacts only to a ThreadUpdateEvent whose target is 3 while PREF_HAVE_PROFILE equals "0". It
     * then asks startOnBoardingIfNeed to show onboarding, which does nothing if the dialog was
     * already shown in this instance.
     */
    private fun reAgreePrivacyConsumer(): Consumer<Any> {
        return Consumer { event: Any ->
            if (event is ThreadUpdateEvent) {
                val pref = PreferenceUtils.getString(this, "PREF_HAVE_PROFILE")
                val secondTimeReAgree = pref == "0"
                if (event.target == 3 && secondTimeReAgree) {
                    startOnBoardingIfNeed()
                }
            }
        }
    }

    /**
     * Three independent checks run on each event, so one event matching several types is handled
     * by each matching block. A notification event without screenViewId is dropped.
     */
    private fun generateConsumer(): Consumer<Any> {
        return Consumer { event: Any ->
            if (event is ThreadFromWebViewNotificationEventBase) {
                val eventBase: ThreadFromWebViewNotificationEventBase = event
                if (eventBase.screenViewId != null) {
                    val bundle = Bundle()
                    bundle.putString(
                        "THREAD_FROM_WEB_VIEW_NOTIFICATION_EVENT_CLAZZ",
                        eventBase.clazz
                    )
                    bundle.putString("screen", eventBase.screenViewId)
                    val originMap = eventBase.map
                    if (originMap != null) {
                        // The entries are copied into a HashMap so that a Serializable object goes
                        // into the bundle, whatever Map type the event holds.
                        val copyHashMap: HashMap<String, String> = HashMap()
                        for (entry in originMap.entries) {
                            val key = entry.key
                            val value = entry.value
                            copyHashMap[key] = value
                        }
                        bundle.putSerializable(
                            "BUNDLE_KEY_MAP",
                            copyHashMap
                        )
                    }
                    // Only the exact ThreadFromWebViewNotificationEvent type uses sendMessage.
                    // Every other subtype of the base class goes through
                    // sendMessageIgnoreTooFrequence. Both use the same message id and bundle.
                    if (event is ThreadFromWebViewNotificationEvent) {
                        sendMessage(12345, bundle)
                    } else {
                        sendMessageIgnoreTooFrequence(12345, bundle)
                    }
                }
            }

            // Only meal-detail events tagged THREAD_TAG_MEAL_DETAIL_ACTIVITY post their date. The
            // visibleDate observer then updates PREF_DATE_AT_CLICK_ADD, the arrows and the title.
            if (event is ThreadMealDetailEvent) {
                if (event.tag == "THREAD_TAG_MEAL_DETAIL_ACTIVITY") {
                    viewModel.postVisibleDate(event.dateStr)
                }
            }

            if (event is ThreadAppComeBackFromBackgroundEvent) {
                // When the activity is not resumed, the event is dropped, not queued, so the
                // stored notice stays in preferences until the next call to openNoticeIfExist.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    openNoticeIfExist()
                }
            }
        }
    }

    /**
     * Detects horizontal flings. Example: a fling from (800, 500) to (300, 520) has a vertical
     * change of 20, which is within 250; a horizontal change of 500, which exceeds 400; and
     * velocityX of -1500, whose absolute value exceeds 600. That counts as a right-to-left swipe
     * and posts ThreadSwipeViewEvent with true. A left-to-right swipe posts false. The posted
     * number is the current tab's index (meal 0, vital 1, exercise 2). On the challenge and menu
     * tabs it is -1 and nothing is posted.
     */
    private val mOnGestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                try {
                    if (abs(e1.y - e2.y) <= 250f) {
                        if (e1.x - e2.x > 400f && abs(velocityX) > 600f
                        ) {
                            val next = when (_binding!!.bottomNavigationView.selectedItemId) {
                                R.id.action_meal -> 0
                                R.id.action_vital -> 1
                                R.id.action_exercise -> 2
                                else -> -1
                            }
                            if (next != -1) {
                                RxBus.instanceOf().post(ThreadSwipeViewEvent(next, true))
                            }
                        } else if (e2.x - e1.x > 400f && abs(velocityX) > 600f
                        ) {
                            val before = when (_binding!!.bottomNavigationView.selectedItemId) {
                                R.id.action_meal -> 0
                                R.id.action_vital -> 1
                                R.id.action_exercise -> 2
                                else -> -1
                            }
                            if (before != -1) {
                                RxBus.instanceOf().post(ThreadSwipeViewEvent(before, false))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is only logged, for example an NPE when the binding is already
                    // null.
                    Timber.e(e.message)
                }
                // Always returns false, so the fling is never reported as consumed.
                return false
            }
        }

    // スワイプでのタブ変更を検出する
    private var mGestureDetector: GestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so the alertMessage observer can show alerts from this point
        // on.
        isCreated = true

        setupShortcuts()

        // The visible date is set before observers are registered. The visibleDate observer then
        // sees it as soon as the activity starts and writes PREF_DATE_AT_CLICK_ADD and the title
        // from it.
        val visibleDate = getFetchDate()
        viewModel.setVisibleDate(visibleDate)

        // The DataCenter user id must be set before the next call, which sends it to
        // fetchProfileAndRefreshLocalDate as a string.
        DataCenter.setUserId(CaloUtils.getUserId(this))

        val language = CaloUtils.getAPIVersion()
        viewModel.fetchProfileAndRefreshLocalDate(DataCenter.getUserId().toString(), language)

        lifecycle.addObserver(viewModel)

        // This observer is registered before the binding is inflated. currentScreen reads the
        // binding, which works only because delivery waits until the activity is started.
        viewModel.onChangedInitResume.observe(this) {
            if (it == true) {
                viewModel.onChangedInitResume(currentScreen)
            }
        }

        this.initAds()

        // Created here so that the !! in onResume always finds it. onResume always follows
        // onCreate.
        attachFragmentDisposable = CompositeDisposable()

        // The observers are registered before the binding exists. Their bodies use _binding!!,
        // which holds because LiveData delivers nothing before onStart.
        setupObservers()

        setStatusBarGradation(this)

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)

        // The date toolbar is drawn for the meal tab even though the tab fragments do not exist
        // yet. setUpView later calls showTab for the selected tab and redraws it.
        showToolbar(R.id.action_meal)

        val userAgent = CaloUtils.getUserAgent(this)
        DataCenter.setUserAgent(userAgent)

        FirebaseCrashlytics.getInstance().setUserId(DataCenter.getUserId().toString())
        FirebaseCrashlytics.getInstance().setCustomKey("userId", DataCenter.getUserId())
        FirebaseAnalytics.getInstance(this).setUserId(DataCenter.getUserId().toString())
        firebaseEvent.setUserPropertyVariousSettings(
            considerExerciseCalories = flagsRepository.getConsiderExerciseCalories(),
            showLeftGram = flagsRepository.showLeftGramOnMealTopNutrientSummary
        )
        viewModel.sendFaAppInstanceId()

        // Each value is copied into DataCenter only when the stored value is non-null; otherwise
        // the DataCenter value stays as it was.
        CaloUtils.getAccessToken(this)?.let { DataCenter.setAccessToken(it) }
        CaloUtils.getLoginType(this)?.let { DataCenter.setLoginType(it) }

        mGestureDetector = GestureDetector(this, mOnGestureListener)

        val hasProfile = PreferenceUtils.getString(this, "PREF_HAVE_PROFILE")
        // A stored "0" shows a dialog that cannot be cancelled. Its only action opens
        // ProfileActivity and clears the task.
        if (hasProfile != null && hasProfile == "0") {
            DialogUtils.showDialogNotCancelAble(
                this,
                getString(R.string.dialog_un_setting_profile_never)
            ) { which: Int ->
                goToProfile()
            }
        }

        PreferenceUtils.setInt(
            this,
            "LAUNCH_STATUS",
            1
        )

        // The command tower is wrapped in MainActivityExt. initHandling uses ext to follow a
        // pending link, and the initResume observer uses it to refresh an expired token.
        val commandTower = NavigationCommandTower(
            telletiaRepository,
            deviceInfoDao,
            menuHelpRouter,
        )
        ext = MainActivityExt(
            commandTower,
            telletiaRepository,
        )

        sendAdjustIdIfNeed()

        setupBadgeComposeView()

        // The price settings are handled while the start-up call runs; the tabs are set up once both end.
        lifecycleScope.launch { PriceSettingInitializer(this@MainActivity).initialize() }

        // When onboarding is shown, onCreate returns before subscribing to RxBus and before
        // initStartUp. navigateAfterOnBoarding performs both later. Until then initSettingUpView,
        // and with it setUpView and initHandling, has not been started from here.
        if (startOnBoardingIfNeed()) {
            return
        }

        // Events are subscribed on a new thread and delivered on the main thread, because the
        // consumer touches views. Errors are logged and end the subscription.
        compositeDisposable.add(
            RxBus.instanceOf().observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer()) {
                    Timber.e(it.message)
                    it.printStackTrace()
                }
        )
        // Starts the start-up sequence. Its result reaches the initSettingUpView observer, which
        // builds the tabs and then runs initHandling.
        lifecycleScope.launch { viewModel.initStartUp(this@MainActivity) }
    }

    /**
     * Pairs with the early return in onCreate: it adds the same RxBus subscription that onCreate
     * skipped. initStartUp runs only when CaloUtils.wasOnBoarding is true; otherwise the tabs are
     * not set up from here.
     */
    fun navigateAfterOnBoarding() {
        compositeDisposable.add(
            RxBus.instanceOf().observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer()) {
                    Timber.e(it.message)
                    it.printStackTrace()
                }
        )
        if (CaloUtils.wasOnBoarding(this)) {
            lifecycleScope.launch {
                viewModel.initStartUp(this@MainActivity)
            }
        }
    }

    /**
     * The RxBus subscriptions are cleared and the binding is dropped before super.onDestroy.
     * MyChallengeFragment is flagged to refresh next time it is used.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        isCreated = false
        MyChallengeFragment.setNeedRefresh(true)
        _binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Home acts only when the nav controller is at mainEmptyFragment, and then it goes through
     * onBackPressed. Every item still reaches super. findNavController throws if the container has
     * no NavController.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val controller = this.findNavController(R.id.mainNavContainer)
        if (item.itemId == android.R.id.home) {
            val currentDestination = controller.currentDestination
            if (currentDestination?.id == R.id.mainEmptyFragment) {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only the per-resume subscription is cleared here. The generateConsumer subscription in
        // compositeDisposable stays active while paused.
        this.attachFragmentDisposable?.clear()
    }

    override fun onResume() {
        super.onResume()
        // A new reAgreePrivacyConsumer subscription is added on each resume. The clear in onPause
        // keeps this to one active subscription.
        this.attachFragmentDisposable!!.add(
            RxBus.instanceOf().observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reAgreePrivacyConsumer()) {
                    Timber.e(it.message)
                    it.printStackTrace()
                }
        )

        val newestAppVersion: String? =
            PreferenceUtils.getString(this, "PREF_NEWEST_APP_VERSION")
        // PREF_NEWEST_APP_VERSION is written only by onSuccessInitResume, so the team feature is
        // fetched only after an init-resume response has arrived at least once.
        if (!newestAppVersion.isNullOrEmpty()) {
            viewModel.fetchTeamFeature()
        }

        // Remote config is fetched on every resume once ext exists. ext is created in onCreate, so
        // it exists here unless onCreate failed before that point.
        this.ext?.let {
            val application = this.application as MainApplication
            application.fetchRemoteConfig(this, null, null)
        }

        // This is a one-shot reload. The flag is reset right after the request, using visibleDate
        // or, if that is empty, the fetch date.
        if (flagsRepository.reloadMyPageIndexOnMainActivity) {
            viewModel.myPageIndex(viewModel.visibleDate.value ?: getFetchDate(), false)
            flagsRepository.reloadMyPageIndexOnMainActivity = false
        }
    }

    /**
     * Runs once the tabs are built. In order, it checks the server condition, follows a pending
     * link, requires a stored user id, handles an ACTION_VIEW deep link, and finally opens the
     * screen given in the extras. Several steps leave the method early.
     */
    private fun initHandling() {
        if (!checkServerConditionNoProblem(this, remoteConfigRepository)) {
            return
        }

        if (ext!!.existLink()) {
            ext!!.navigate(this, remoteConfigRepository)
            return
        }

        hideKeyboard(this)
        val intent = intent

        val action = intent.action
        // A user id of 0 means no signed-in user. LaunchActivity replaces the whole task and this
        // activity finishes.
        if (CaloUtils.getUserId(this) == 0) {
            val newIntent = Intent(applicationContext, LaunchActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(newIntent)
            finish()
            return
        }
        // Inside this block, return@run leaves only the block and moves on to the screen-extra
        // handling. A plain return ends initHandling without reaching showScreen.
        run {
            if (Intent.ACTION_VIEW == action) {
                try {
                    val data = intent.data
                    // A missing query parameter becomes "", so the comparisons below never see
                    // null.
                    val result = if (data == null) "" else data.getQueryParameter("result") ?: ""
                    val screen =
                        if (data == null) "" else data.getQueryParameter("screen") ?: ""
                    val type = if (data == null) "" else data.getQueryParameter("type") ?: ""
                    val company = if (data == null) "" else data.getQueryParameter("company") ?: ""

                    // The comparison ignores case, so result=OK or result=ok both enter this
                    // branch. A missing data URI skips it.
                    if (data != null && "ok".lowercase(Locale.getDefault()).equals(result, ignoreCase = true)) {
                        val target = data.getQueryParameter("target")
                        // When a target parameter is present, only a confirmation toast naming it
                        // is shown. The block then exits and the screen-extra handling still runs.
                        if (target != null) {
                            runOnUiThread {
                                ToastUtils.showToast(
                                    this,
                                    getString(R.string.dialog_wearable_relation_done, target),
                                    true
                                )
                            }
                            return@run
                        }

                        val error_type = data.getQueryParameter("type")
                        val userId = data.getQueryParameter("user_id")
                        val accessToken = data.getQueryParameter("access_token")
                        val refreshToken = data.getQueryParameter("refresh_token")
                        // The type parameter chooses the branch. 0 stores the user id (0 if
                        // missing), the access token and the refresh token; a missing user_id then
                        // opens the profile and ends initHandling. 1 stores the same values and
                        // opens the profile, but only when user_id is present. 2, 3 and 4 store
                        // nothing. Any other value, including a missing type (-1), shows an error
                        // toast and ends initHandling.
                        val error_type_num = error_type?.toInt() ?: -1
                        when (error_type_num) {
                            0 -> {
                                CaloUtils.setUserId(this, userId?.toInt() ?: 0)
                                // A missing access_token makes !! throw a NullPointerException.
                                // The catch below turns that into the error toast.
                                CaloUtils.setAccessToken(this, accessToken!!)
                                CaloUtils.setRefreshToken(this, refreshToken)
                                if (userId == null) {
                                    goToProfile()
                                    return
                                }
                                return@run
                            }
                            1 -> {
                                if (userId != null) {
                                    CaloUtils.setUserId(this, userId.toInt())
                                    CaloUtils.setAccessToken(this, accessToken!!)
                                    CaloUtils.setRefreshToken(this, refreshToken)
                                    goToProfile()
                                    return
                                }
                                return@run
                            }
                            2, 3, 4 -> return@run
                            else -> {
                                runOnUiThread {
                                    ToastUtils.showToast(
                                        this,
                                        getString(R.string.dialog_error_not_expected),
                                        true
                                    )
                                }
                                return
                            }
                        }
                    }
                    // This check runs even when the result block above exited through return@run,
                    // because that exits the whole run block. Only screen 200, 250 or 251 combined
                    // with type 1 opens something here. For example, result=ok&type=0 with user_id
                    // and no screen falls through to the else branch and restarts at
                    // LaunchActivity.
                    if (data != null && "200".equals(screen, ignoreCase = true) && "1".equals(
                            type,
                            ignoreCase = true
                        )
                    ) {
                        val jwt = data.getQueryParameter("jwt")
                        CaloUtil.showAppNotificationInAppWebUserJoin(this, jwt)
                    } else if (data != null && "250".equals(screen, ignoreCase = true) && "1".equals(
                            type,
                            ignoreCase = true
                        )
                    ) {
                        val jwt = data.getQueryParameter("jwt")
                        CaloUtil.showAppNotificationInAppWebInstructJoin(this, jwt)
                    } else if (data != null && "251".equals(screen, ignoreCase = true) && "1".equals(
                            type,
                            ignoreCase = true
                        )
                    ) {
                        PremiumWebViewActivity.startPremiumWebViewActivity(
                            this,
                            BillingConst.KnownBillingItem.PremiumPack,
                            company,
                            false,
                            "251",
                            null
                        )
                    } else {
                        // Any other deep link sends the user to LaunchActivity with
                        // from_link_already_authenticated, clears the task and ends initHandling.
                        val loginIntent = Intent(this, LaunchActivity::class.java)
                        loginIntent.putExtra("from_link_already_authenticated", true)
                        loginIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(loginIntent)
                        finish()
                        return
                    }
                } catch (npe: NullPointerException) {
                    //登録データが不正の場合、
                    Timber.e(npe.message)
                    // The toast is posted through runOnUiThread, then initHandling ends without
                    // reaching showScreen.
                    runOnUiThread {
                        ToastUtils.showToast(
                            this,
                            getString(R.string.dialog_error_not_expected),
                            true
                        )
                    }
                    return
                }
            }
        }

        // The screen is read as a string extra first, then through a cast of the raw extra.
        val screen1 = intent.getStringExtra("screen")
        val screenObj = intent.extras?.get("screen") as String?

        val screen = screen1 ?: screenObj

        // Only when no screen is given does the launch open a stored notice or web view. A
        // non-empty screen goes straight to showScreen and leaves both stored items in
        // preferences.
        if (CaloUtils.isNullOrEmpty(screen)) {
            openNoticeIfExist()
        }

        if (CaloUtils.isNullOrEmpty(screen)) {
            openWebViewDialogIfExist()
        }

        if (CaloUtils.isNullOrEmpty(screen)) {
            return
        }
        showScreen(screen)
    }

    /**
     * setIntent is required because several showScreen branches read intent.extras, and without it
     * they would see the old launch intent. Keys are visited in Bundle order. param_at_open is
     * reported whatever its position.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                val value = extras.getString(key)
                if (key == "param_at_open") {
                    viewModel.onOpeningPushNotification(value!!)
                }
                Timber.d("Key: $key")
                // For the screen key, every extra is copied into the map, and a non-string extra
                // becomes "". The A/B-test event fires only when its key is among the extras.
                if (value != null && key == "screen") {
                    val map = HashMap<String, String>()
                    val keySet = extras.keySet()
                    keySet?.let {
                        for (keyFromKeySet in keySet) {
                            map[keyFromKeySet] = extras.getString(keyFromKeySet) ?: ""
                        }
                    }
                    if (map.containsKey("original_ab_test_notification_open")) {
                        firebaseEvent.sendCustomEvent(
                            "original_ab_test_notification_open",
                            Bundle()
                        )
                    }
                    showScreen(value, map)
                }
            }
        }
    }

    /**
     * Dispatches a numeric screen code. Codes not listed, including null, do nothing. Most
     * branches take a value from intent.extras first and fall back to extraMap, then remove the
     * consumed extras. Setting selectedItemId goes through the bottom navigation's selection
     * listener into showTab, so this must run after setUpView.
     */
    fun showScreen(screen: String?, extraMap: Map<String, String>? = null) {
        when (screen) {
            "10" -> {
                // Skipped when the meal tab is already selected, so the selection listener and its
                // data reload do not run again.
                if (_binding!!.bottomNavigationView.selectedItemId != R.id.action_meal) {
                    _binding!!.bottomNavigationView.selectedItemId = R.id.action_meal
                    _binding!!.bottomNavigationView.menu.findItem(R.id.action_meal).isChecked = true
                }
            }
            "20" -> {
                GraphTopActivity.startGraphTopActivity(this)
            }
            "30" -> {
                if (_binding!!.bottomNavigationView.selectedItemId != R.id.action_meal) {
                    _binding!!.bottomNavigationView.selectedItemId = R.id.action_meal
                    _binding!!.bottomNavigationView.menu.findItem(R.id.action_meal).isChecked = true
                }
            }
            "40" -> {
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_exercise
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_exercise).isChecked = true
            }
            "41" -> {
                ExerciseUtils.showExerciseRecordView(this)
            }
            "50" -> {
                // The web view to reopen is stored before the profile screen opens.
                setReopenWebView(extraMap)
                ProfileTopActivity.startProfileTopActivity(this)
            }
            "51" -> {
                router.routeToActiveLevel(this)
            }
            "60" -> {
                setReopenWebView(extraMap)
                router.routeToGoal(this, false)
            }
            "110" -> {
                showLevel()
            }
            "120" -> {
                // Without a network connection, or with PREF_FOOD_ANALYSIS_STATUS false, the code
                // is ignored silently.
                if (!NetworkUtils.isNetworkConnect(this)) return

                val foodAnalysisStatus = PreferenceUtils.getBoolean(
                    this,
                    "PREF_FOOD_ANALYSIS_STATUS"
                )
                if (!foodAnalysisStatus) return

                FoodUtils.showImageAnalysisResults(this@MainActivity)
            }
            "31" -> {
                //「screen=31」：食事記録画面への遷移します。
                //screen=31にand date（yyyyMMdd）/timing(0...サマリ、1...朝食、2...昼食、3...夕食、4...間食)

                val screenObj = extraMap?.get("date")
                val timingObj = extraMap?.get("timing")

                val date = if (intent.extras != null) intent.extras!!
                    .get("date") as String? else null
                val timing = if (intent.extras != null) intent.extras!!
                    .get("timing") as String? else null

                val date2: String? = if (!CaloUtils.isNullOrEmpty(date))
                    date
                    else screenObj
                val timing2: String? = if (!CaloUtils.isNullOrEmpty(timing))
                    timing
                    else timingObj

                // Timing "0" becomes MealTiming.All's number, and any other value passes through
                // unchanged. For example "2" stays "2", while a null timing2 stays null.
                val timingNo = if (timing2.equals("0")) MealTiming.All.number.toString() else timing2
                intent.removeExtra("date")
                intent.removeExtra("timing")
                setReopenWebView(extraMap)
                FoodUtils.showFoodRecordView(this, date2, timingNo)
            }
            "33" -> {
                val fromTwitter = extraMap?.get("type")
                val screenObj = extraMap?.get("date")

                // With no intent extras and no type in the map, nothing happens. showMealGuess
                // opens the register screen only when both the type and the date end up non-null.
                if (intent.extras == null && fromTwitter == null) {
                    return
                }

                val type = if (intent.extras == null)
                    null
                else (intent.extras!!.get("type") as? String)
                val date = if (intent.extras == null) null else intent.extras!!
                    .get("date") as? String

                val newType = if (!CaloUtils.isNullOrEmpty(type))
                    type
                else fromTwitter
                val newDate = if (!CaloUtils.isNullOrEmpty(date))
                    date
                else screenObj
                showMealGuess(newType, newDate)
                intent.removeExtra("type")
                intent.removeExtra("date")
            }
            "300" -> {
                // PREF_VITAL_TOP_MEAL_TAB_SELECTED is written before the tab switch, so it already
                // holds 1 when the vital tab is shown.
                PreferenceUtils.setInt(
                    this,
                    "PREF_VITAL_TOP_MEAL_TAB_SELECTED",
                    1
                )
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_vital
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_vital).isChecked = true
            }
            "301" -> {
                VitalUtils.showWeightBfpRecordView(this)
            }
            "999" -> {
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_menu
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_menu).isChecked = true
            }
            "400" -> {
                Once.markDone("PREF_ONCE_VITAL_TOP_WEIGHT_TAB_SELECT")
                PreferenceUtils.setInt(
                    this,
                    "PREF_VITAL_TOP_MEAL_TAB_SELECTED",
                    0
                )
                // Calls showTab directly instead of setting selectedItemId, so the selection
                // listener and viewModel.onShowTab are bypassed. The menu item is marked checked
                // by hand.
                showTab(R.id.action_vital)
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_vital).isChecked = true
            }
            "401" -> {
                Once.markDone("PREF_ONCE_VITAL_TOP_WEIGHT_TAB_SELECT")
                PreferenceUtils.setInt(
                    this,
                    "PREF_VITAL_TOP_MEAL_TAB_SELECTED",
                    0
                )
                // Also records a boolean preference under the key "401" before switching to the
                // vital tab. Otherwise it matches "400", except that it goes through the selection
                // listener.
                PreferenceUtils.setBoolean(this, "401", true)
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_vital
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_vital).isChecked = true
            }
            "810" -> {
                // The premium codes "810" to "815" each open the premium web view for one billing
                // item, pass their own code, and take item_variant only from extraMap, never from
                // the intent.
                val itemVariant = extraMap?.get("item_variant")
                PremiumWebViewActivity.startPremiumWebViewActivityNotAddFrom(
                    this,
                    BillingConst.KnownBillingItem.PremiumPlan,
                    "810",
                    itemVariant
                )
            }
            "812" -> {
                val itemVariant = extraMap?.get("item_variant")
                PremiumWebViewActivity.startPremiumWebViewActivityNotAddFrom(
                    this,
                    BillingConst.KnownBillingItem.BazookaLeanMethod,
                    "812",
                    itemVariant
                )
            }
            "813" -> {
                val itemVariant = extraMap?.get("item_variant")
                PremiumWebViewActivity.startPremiumWebViewActivityNotAddFrom(
                    this,
                    BillingConst.KnownBillingItem.SupportPlan,
                    "813",
                    itemVariant
                )
            }
            "814" -> {
                val itemVariant = extraMap?.get("item_variant")
                PremiumWebViewActivity.startPremiumWebViewActivityNotAddFrom(
                    this,
                    BillingConst.KnownBillingItem.PfcLookBack,
                    "814",
                    itemVariant
                )
            }
            "815" -> {
                val itemVariant = extraMap?.get("item_variant")
                PremiumWebViewActivity.startPremiumWebViewActivityNotAddFrom(
                    this,
                    BillingConst.KnownBillingItem.WeekCalorieFreely,
                    "815",
                    itemVariant
                )
            }
            "900" -> {
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_challenge
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_challenge).isChecked = true
            }
            "901" -> {
                // The team id is read only from the intent extras. ChallengeActivity opens on the
                // chat room and the challenge tab is selected underneath it.
                val challengeTeamId = intent.getStringExtra("challenge_team_id")
                ChallengeActivity.start(
                    this,
                    ChallengeActivity.FirstFragment.ChatRoom,
                    challengeTeamId!!
                )
                _binding!!.bottomNavigationView.selectedItemId = R.id.action_challenge
                _binding!!.bottomNavigationView.menu.findItem(R.id.action_challenge).isChecked = true
            }
            "200" -> {
                CaloUtil.showAppNotificationInAppWebUserJoin(this, intent.getStringExtra("jwt"))
            }
            "220" -> {
                //「screen=220&notice_id=」 ：お知らせ詳細画面への遷移します。
                val noticeIdNoParam = extraMap?.get("notice_id")
                // Returns when there are no intent extras and no notice_id in the map. A non-empty
                // intent notice_id wins over the map's value.
                if (intent.extras == null && noticeIdNoParam == null) {
                    return
                }
                val noticeId = if (intent.extras == null) null else intent
                    .extras!!.get("notice_id") as? String
                CaloUtil.showAppNotification(
                    this,
                    flagsRepository,
                    if (!CaloUtils.isNullOrEmpty(noticeId))
                        noticeId
                        else noticeIdNoParam
                )
                intent.removeExtra("notice_id")
            }
            "224" -> {
                //「screen=224&jwt=」：アプリでミッション画面を開くことができます。
                val jwtNotParam = extraMap?.get("jwt")

                if (intent.extras == null && jwtNotParam == null) {
                    return
                }

                val jwt = if (intent.extras == null) null else intent
                    .extras!!.get("jwt") as? String

                // aspect_ratio is read here but not passed on. Only the chosen jwt goes to
                // showAppMission.
                val aspectRatio = if (intent.extras != null)
                    intent.extras!!.get("aspect_ratio") as? String
                    else null

                CaloUtil.showAppMission(this, if (!CaloUtils.isNullOrEmpty(jwt))
                    jwt
                    else jwtNotParam)
                intent.removeExtra("jwt")
            }
            "221" -> {
                //「screen=221&notice_id=」：アプリからWebへ遷移します。
                val noticeIdNoParam = extraMap?.get("notice_id")

                var noticeId: String? = null
                // The map's notice_id is used only when the intent's value is empty. The notice_id
                // extra is removed only inside this block.
                if (intent.extras != null || noticeIdNoParam != null) {
                    noticeId = intent.extras?.get("notice_id") as? String
                    if (CaloUtils.isNullOrEmpty(noticeId)) {
                        noticeId = noticeIdNoParam
                    }
                    intent.removeExtra("notice_id")
                }
                val webViewLogoImageUrl = intent.getStringExtra("webview_logo_image_url")

                // With a logo URL, the notice opens through showAppNotificationWithLogo. Without
                // one, a notice URL is built from the API base URL, the user/token query
                // parameters and an optional &notice_id=…; for example, notice id 7 appends
                // &notice_id=7.
                if (webViewLogoImageUrl != null) {
                    CaloUtil.showAppNotificationWithLogo(
                        this,
                        flagsRepository,
                        noticeId,
                        webViewLogoImageUrl
                    )
                } else {
                    val url = String.format(
                        "%1\$sapp/web/notice?%2\$s%3\$s",
                        ApiConst.getBaseUrl(),
                        Networks.getUserIdNTokenParamForUrl(this),
                        if (noticeId == null)
                            ""
                        else "&notice_id=$noticeId"
                    )
                    TelletiaWebViewActivity.startTelletiaWebViewActivity(
                        this,
                        url,
                        ""
                    )
                }
            }
            "222" -> {
                //「screen=222&notice_id=」：アプリバーなしでお知らせを表示します。
                val noticeIds = extraMap?.get("notice_id")
                // Same source rules as "220", but the notice opens without an app bar.
                if (intent.extras == null && noticeIds == null) {
                    return
                }
                val noticeId = if (intent.extras == null) null else intent
                    .extras!!.get("notice_id") as? String

                CaloUtil.showAppNotificationNoAppBar(
                    this, flagsRepository,
                    if (!CaloUtils.isNullOrEmpty(noticeId))
                        noticeId
                        else noticeIds
                )
                intent.removeExtra("notice_id")
            }
            "223" -> {
                val noticeIds = extraMap?.get("notice_id")
                val aspectRatiosNoParam = extraMap?.get("aspect_ratio")

                val noticeId = if (intent.extras == null)
                    null
                else intent.extras!!.get("notice_id") as? String
                val aspectRatioString = if (intent.extras != null)
                    intent.extras!!.get("aspect_ratio") as?
                    String
                    else null

                val newNoticeId = if (!CaloUtils.isNullOrEmpty(noticeId))
                    noticeId
                    else noticeIds
                val newAspectRatioString = if (!CaloUtils.isNullOrEmpty(aspectRatioString))
                    aspectRatioString
                    else aspectRatiosNoParam
                // The aspect ratio must parse as a float. "1.5" opens the pop-up with 1.5f, while
                // "abc" or a missing value opens nothing. The extras are removed either way.
                val aspectRatio = newAspectRatioString?.toFloatOrNull()

                intent.removeExtra("notice_id")
                intent.removeExtra("aspect_ratio")
                if (aspectRatio != null) {
                    openWebViewOpenHandlerRouter.routeToOpenDialogPopUpAd(
                        this,
                        String.format(
                            "%1\$sapp/web/notice?%2\$s%3\$s",
                            ApiConst.getBaseUrl(),
                            Networks.getUserIdNTokenParamForUrl(this),
                            if (newNoticeId == null) "" else "&notice_id=$newNoticeId"
                        ), aspectRatio
                    )
                }
            }
            "230" -> {
                // Opens the weight prediction page: the API base URL, the fixed path and the
                // user/token query parameters.
                TelletiaWebViewActivity.startTelletiaWebViewActivity(
                    this,
                    ApiConst.getBaseUrl() + "app/web/predict/weight?" + Networks.getUserIdNTokenParamForUrl(
                        this
                    ),
                    ""
                )
            }
            "250" -> {
                //「screen=250&jwt=」
                val jwt = intent.getStringExtra("jwt")
                CaloUtil.showAppNotificationInAppWebInstructJoin(this, jwt)
            }
            "151" -> {
                // 食事分析の画面へ遷移
                val dateNoParam = extraMap?.get("date")
                val timingNoParam = extraMap?.get("timing")
                val nutrientNoParam = extraMap?.get("nutrient")
                val date = if (intent.extras != null) intent.extras!!.get("date") as String? else null
                val timing = if (intent.extras != null) intent.extras!!.get("timing") as String? else null
                val nutrient = if (intent.extras != null) intent.extras!!.get("nutrient") as String? else null

                val dateStr = if (!CaloUtils.isNullOrEmpty(date)) date else dateNoParam
                val timingStr = if (!CaloUtils.isNullOrEmpty(timing)) timing else timingNoParam
                val nutrientString = if (!CaloUtils.isNullOrEmpty(nutrient)) nutrient else nutrientNoParam

                intent.removeExtra("date")
                intent.removeExtra("timing")
                intent.removeExtra("nutrient")
                setReopenWebView(extraMap)

                // Both a date and a nutrient are required, and the nutrient must match the id of
                // some NutritionInfo value. Otherwise nothing opens, although the extras have
                // already been removed and the web view stored.
                if (dateStr == null || nutrientString == null) return
                val nutritionList = NutritionInfo.values().toList().map { it.id }
                if (!nutritionList.contains(nutrientString)) return

                //初期値はサマリ
                val timingNo = if (timingStr == null || timingStr == "0") MealTiming.All.number.toString() else timingStr
                // Timing null or "0" becomes MealTiming.All's number, so the route always receives
                // a number. Routing needs the nav host fragment to exist.
                val fm = supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
                router.routeToNutrientDetailFragment(fm, dateStr, timingNo.toInt(), nutrientString)
            }

            "152" -> {
                // 食事分析の画面へ遷移
                val dateNoParam = extraMap?.get("date")
                val date = if (intent.extras != null)
                    intent.extras!!.get("date") as String? else null

                var dateStr = if (!CaloUtils.isNullOrEmpty(date)) date else dateNoParam
                intent.removeExtra("date")
                setReopenWebView(extraMap)

                // Without a date from either source, the date of the loaded myPageIndex is used.
                // If that is also missing or empty, nothing opens.
                if (dateStr == null) {
                    dateStr = viewModel.myPageIndex.value?.dateYyyyMmDd
                }
                if (!dateStr.isNullOrEmpty()) {
                    // Routing runs inside lifecycleScope, so it is cancelled if the activity's
                    // lifecycle ends first.
                    lifecycleScope.launch {
                        val fm = supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
                        router.routeToWeeklyBalance(billingRepository, fm, dateStr, null)
                    }
                }
            }

            "150" -> {
                // 食事分析の画面へ遷移
                val dateNoParam = extraMap?.get("date")
                val timingNoParam = extraMap?.get("timing")
                val date = if (intent.extras != null) intent.extras!!.get("date") as String? else null
                val timing = if (intent.extras != null) intent.extras!!.get("timing") as String? else null

                val dateStr = if (!CaloUtils.isNullOrEmpty(date)) date else dateNoParam
                val timingStr = if (!CaloUtils.isNullOrEmpty(timing)) timing else timingNoParam

                intent.removeExtra("date")
                intent.removeExtra("timing")
                setReopenWebView(extraMap)

                // "150" needs only a date. Timing falls back to the summary value as in "151".
                val dateStrValue = dateStr ?: return
                //初期値はサマリ
                val timingNo = if (timingStr == null || timingStr == "0") MealTiming.All.number.toString() else timingStr
                val fm = supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
                router.routeToNutrientSummaryDetailFragment(fm, dateStrValue, timingNo.toInt())
            }
            "2100" -> {
                val loginType: String? = CaloUtils.getLoginType(this)
                // A login type of "none" opens the no-login registration screen. Any other value,
                // including null, opens account settings.
                if ("none" == loginType) {
                    NoLoginRegisterActivity.startNoLoginRegisterActivity(this)
                } else {
                    SettingAccountActivity.startAccountActivity(this)
                }
            }
            "2330" -> {
                SettingOmronActivity.startSettingOmronActivity(this, OpenFrom.Main)
            }
        }
    }

    /**
     * Writes the date to PREF_DATE_AT_CLICK_ADD before opening the register screen at the position
     * FoodUtils derives from the type. If either argument is null, nothing happens.
     */
    fun showMealGuess(type: String?, newDate: String?) {
        if (type != null && newDate != null) {
            PreferenceUtils.setString(
                this@MainActivity,
                "PREF_DATE_AT_CLICK_ADD",
                newDate
            )
            MealRegisterActivity.start(this, newDate, FoodUtils.getShowPosition(type))
        }
    }

    fun showLevel() {
        // Does nothing while the SkipLevelUpPush preference is true.
        if (PreferenceUtils.getBoolean(this, "SkipLevelUpPush")) return
        LevelTopActivity.startLevelTopActivity(this)
    }

    /**
     * Starts from the map's webview_url and webview_type. A non-empty intent extra overrides each
     * one, and both extras are removed. Each preference is written only when its final value is
     * non-empty, so an empty value leaves the previously stored one in place.
     */
    private fun setReopenWebView(extraMap: Map<String, String>?) {
        var webViewUrl = extraMap?.get("webview_url")
        var webViewType = extraMap?.get("webview_type")
        if (intent.extras != null) {
            val extraUrl = intent.extras!!.get("webview_url") as String?
            val extraType = intent.extras!!.get("webview_type") as String?
            if (!CaloUtils.isNullOrEmpty(extraUrl)) {
                webViewUrl = extraUrl
            }
            if (!CaloUtils.isNullOrEmpty(extraType)) {
                webViewType = extraType
            }
            intent.removeExtra("webview_url")
            intent.removeExtra("webview_type")
        }
        if (!CaloUtils.isNullOrEmpty(webViewUrl)) {
            PreferenceUtils.setString(this, "PREF_OPEN_PAGE_URL_WHEN_RETURN", webViewUrl)
        }
        if (!CaloUtils.isNullOrEmpty(webViewType)) {
            PreferenceUtils.setString(this, "PREF_OPEN_WEB_VIEW_TYPE_WHEN_RETURN", webViewType)
        }
    }

    /**
     * Reads a stored notice as JSON and opens it in the web view with its logo, or with "" when
     * there is none. The preference is cleared whatever happens, so a notice opens at most once
     * and a value that fails to parse with an IOException is discarded.
     */
    private fun openNoticeIfExist() {
        val noticeString = PreferenceUtils.getString(this, "PREF_OPEN_NOTICE_V2")
        var notice: OpenNotice? = null
        if (noticeString != null) {
            try {
                notice = ApiClient.jsonConverter.adapter(OpenNotice::class.java).fromJson(noticeString)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (notice != null) {
            val url = notice.url
            val webViewLogoImageUrl = notice.logoUrl

            TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(
                this,
                url,
                webViewLogoImageUrl ?: ""
            )
        }
        PreferenceUtils.setString(this, "PREF_OPEN_NOTICE_V2", null)
    }

    /**
     * Follows the same read-once pattern as openNoticeIfExist for a stored web-view request.
     * needAuth counts as true only when it equals 1.
     */
    private fun openWebViewDialogIfExist() {
        val openWebViewString =
            PreferenceUtils.getString(this, "PREF_OPEN_WEB_VIEW_V2")
        var openWebView: OpenWebView? = null
        if (openWebViewString != null) {
            try {
                openWebView = ApiClient.jsonConverter.adapter(OpenWebView::class.java)
                    .fromJson(openWebViewString)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        openWebView?.let {
            handleWebViewOpen(
                this,
                openWebViewOpenHandlerRouter,
                it.webViewType,
                it.needAuth == 1,
                it.webViewUrl,
                null,
                it.aspectRatio,
            )
        }

        PreferenceUtils.setString(this@MainActivity, "PREF_OPEN_WEB_VIEW_V2", null)
    }

    private fun initAds() {
        AnyManagerAPSUtil.initialize(this, getString(R.string.amazon_ad_id))
    }

    /**
     * Called from the visibleDate observer. It writes the date that the arrow observers and the
     * date picker read back, then updates the arrows and the title.
     */
    private fun setPrefDateAtClickAdd(date: String) {
        PreferenceUtils.setString(this@MainActivity, "PREF_DATE_AT_CLICK_ADD", date)
        checkButtonVisibility(date)
        setToolBarTitle(SimpleDateFormatUtils.getTitleDate(date))
    }

    private fun checkButtonVisibility(date: String) {
        // The right arrow stays visible only while diffWithAfter2WDayFromToday accepts the date,
        // and the left arrow only while diffWithBirthday does. Hidden arrows use GONE here, while
        // the other toolbars use INVISIBLE.
        _binding!!.ivRightSecond.visibility =
            if (SimpleDateFormatUtils.diffWithAfter2WDayFromToday(date)) View.VISIBLE else View.GONE
        _binding!!.ivLeftSecond.visibility =
            if (SimpleDateFormatUtils.diffWithBirthday(this, date)) View.VISIBLE else View.GONE
    }

    private fun setupBadgeComposeView() {
        _binding?.featureIvRight?.setContent {
            TelletiaTheme {
                SetupBadgeContent(this@MainActivity)
            }
        }
    }

    private fun setupObservers() {
        // A null error is ignored. Otherwise the pair is passed to errorHandler with the root
        // view.
        viewModel.error.observe(this) { error ->
            if (error == null) return@observe
            errorHandler.handle(
                this,
                _binding!!.root,
                error.first,
                error.second,
                null,
            )
        }

        viewModel.isLoading.observe(this) { inProgress: Boolean ->
            _binding!!.mainProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        }

        // The order matters. The tabs must exist before initHandling, because showScreen selects
        // tabs. setUpView consumes the flag, so the observer does not set up the view twice.
        viewModel.initSettingUpView.observe(this) { canSetUpView ->
            if (canSetUpView) {
                setUpView()
                calorieWidgetStatic.updateWidget(this)
                initHandling()
            }
        }

        viewModel.teamFeature.observe(this) {
            if (it != null) {
                teamTabVisibility(it)
            }
        }

        // The unread count comes from myPageIndex only while the mission mode is off. With it on,
        // the app menu info observer supplies both badges.
        viewModel.myPageIndex.observe(
            this
        ) { response: MyPageIndexResponse ->
            if (remoteConfigRepository.showMission) return@observe

            val unreadCount = response.notificationUnreadCount?.toString()
            setNotificationIcon(unreadCount)
        }

        // Ignored unless the right arrow is visible. The new date comes from
        // PREF_DATE_AT_CLICK_ADD through getCalculateDate with true and goes to the view model
        // together with the current screen. The left arrow uses false.
        viewModel.onClickRight.observe(this) {
            if (_binding!!.ivRightSecond.visibility != View.VISIBLE) return@observe
            val visibleDate = PreferenceUtils.getString(
                this,
                "PREF_DATE_AT_CLICK_ADD"
            )
            val date = SimpleDateFormatUtils.getCalculateDate(visibleDate, true)
            viewModel.onChangeDate(date, currentScreen)
        }

        viewModel.onClickLeft.observe(this) {
            if (_binding!!.ivLeftSecond.visibility != View.VISIBLE) return@observe
            val visibleDate = PreferenceUtils.getString(
                this,
                "PREF_DATE_AT_CLICK_ADD"
            )
            val date = SimpleDateFormatUtils.getCalculateDate(visibleDate, false)
            viewModel.onChangeDate(date, currentScreen)
        }

        viewModel.visibleDate.observe(this) { date ->
            setPrefDateAtClickAdd(date)
        }

        // Each non-null init-resume value stores its settings, and then ext refreshes the token if
        // it has expired.
        initResumeRepository.initResumeAsLiveData.observe(this) {
            it?.let {
                onSuccessInitResume(it)
                ext!!.refreshTokenIfExpired(this)
            }
        }

        appMenuInfoRepository.getAppMenuInfoLiveData().observe(this) { appMenuInfo ->
            if (!remoteConfigRepository.showMission) return@observe

            setMissionIcon(appMenuInfo.missionBadge)
            setNotificationIcon(appMenuInfo.noticeBadge)
        }

        viewModel.appInfoJson.observe(this) {
            PreferenceUtils.setString(this, "PREF_APP_INFO", it)
        }

        // The diet dialog is skipped while the onboarding dialog is showing, after the user chose
        // never to review, or when the message is missing, its result is not "ok", or its text is
        // empty.
        viewModel.dietMessage.observe(this) {
            if (DialogOnboardingFragment.isShowing) return@observe
            if (PreferenceUtils.getBoolean(this, "PREF_NEVER_REVIEW_GOAL")) return@observe
            if (it == null
                || it.result != "ok"
                || it.message.isEmpty()
            ) return@observe

            showDietDialog(
                this,
                it
            )
        }

        // Reviewing alone opens the goal screen. Reviewing with recommendations updates the goal
        // term from the current diet message, whose goalId and recommendedTerm must be non-null.
        // Any other value sets PREF_NEVER_REVIEW_GOAL, which blocks the dialog from then on.
        viewModel.reviewChoices.observe(this) {
            if (it == DietMessage.Choices.ReviewByMySelf) {
                router.routeToGoal(this, true)
            } else if (it == DietMessage.Choices.ReviewWithRecommends) {
                val data = viewModel.dietMessage.value
                data?.let {
                    viewModel.updateGoalTerm(
                        data.goalId!!,
                        data.recommendedTerm!!
                    )
                }
            } else {
                PreferenceUtils.setBoolean(applicationContext, "PREF_NEVER_REVIEW_GOAL", true)
            }
        }

        viewModel.onClickDateCenter.observe(this) {
            if (it == true) {
                // The event is consumed first, so observing it again does not reopen the picker.
                // The picker opens only when CaloUtils.isClickEvent returns true. It starts at
                // PREF_DATE_AT_CLICK_ADD and is bounded by getMaxAfter2WFromTodayL and
                // BIRTH_TIME_MILLS.
                viewModel.consumeOnClickDateCenter()
                if (CaloUtils.isClickEvent()) {
                    val dateAtAdd: String? = PreferenceUtils.getString(
                        this,
                        "PREF_DATE_AT_CLICK_ADD"
                    )
                    CustomDatePickerDialog().showDatePicker(
                        this, SimpleDateFormatUtils.stringToDate(dateAtAdd)
                            .time, SimpleDateFormatUtils.getMaxAfter2WFromTodayL(),
                        PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"),
                        DateSelectedCallback(this)
                    )
                }
            }
        }

        mealRegisterByImageViewModel.openBarcodeScanResult.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // The scanned code is routed with the visible date, or today if there is none, and a
            // meal type derived from the current time. The result is then consumed so it is not
            // routed again.
            router.routeToBarcodeResultScreen(
                this,
                it,
                viewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                FoodUtils.getType(
                    FoodUtils.decideFoodPosition(
                        SimpleDateFormatUtils.getCurrentHourMinutes(),
                    )
                )
            )
            mealRegisterByImageViewModel.consumeOpenBarcodeScanResult()
        }

        // Runs only when the OCR result carries nutrition facts. The photo is decoded from the
        // image URI and sent with them to manual my-menu creation. The meal bottom sheet is
        // closed, its reopening is requested for the next MainEmptyFragment resume, and the result
        // is consumed.
        mealRegisterByImageViewModel.ocrResults.observe(this) {
            it ?: return@observe
            val ocrNutritionFacts = it.ocrNutritionFacts ?: return@observe
            val inputStream = contentResolver.openInputStream(it.imageUri)
            val photo =  BitmapFactory.decodeStream(BufferedInputStream(inputStream))

            manageMyManageRouter.goToManualCreateMyMenuForRegister(
                this,
                ocrNutritionFacts.toSourceForMyMenu(photo),
                viewModel.visibleDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
                FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes())
            )
            mealViewModel.closeMealRegisterBottomSheet()
            viewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume()
            mealRegisterByImageViewModel.consumeOcrResults(this)
        }

        // A null value is ignored, and false keeps waiting. The first true shows any in-app
        // message, syncs purchases and removes this observer, so this runs once per activity.
        billingViewModel.billingClientConnected.observe(
            this
        ) { isReady: Boolean? ->
            if (isReady == null) return@observe
            if (isReady) {
                billingViewModel.showInAppMessageIfNeed(this)
                lifecycleScope.launch { billingViewModel.syncPurchases(this@MainActivity) }
                billingViewModel.billingClientConnected.removeObservers(this@MainActivity)
            }
        }

        setUpAlertView()
    }

    fun setUpAlertView() {
        // An alert is shown only while isCreated is true and no other alert from uiHelper is
        // visible. The alert value must be non-null.
        viewModel.alertMessage.observe(this) { alert ->
            if (isCreated) {
                if (uiHelper.isShowing()) return@observe
                uiHelper.alert(alert!!)
            }
        }
    }

    /**
     * Returns true for the five tab ids after switching tabs. Any other id returns false, so the
     * bottom navigation does not select it.
     */
    private fun selectedTab(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_meal -> {
                showTab(R.id.action_meal)
                return true
            }
            R.id.action_exercise -> {
                showTab(R.id.action_exercise)
                return true
            }
            R.id.action_vital -> {
                showTab(R.id.action_vital)
                return true
            }
            R.id.action_challenge -> {
                showTab(R.id.action_challenge)
                return true
            }
            R.id.action_menu -> {
                showTab(R.id.action_menu)
                return true
            }
        }
        return false
    }

    private fun showTab(itemId: Int) {
        // Data is refreshed before the switch. Exercise and vital reload myPageIndex for the
        // visible date. Menu fetches app menu info and posts the user settings. The meal and
        // challenge tabs fetch nothing here.
        if (itemId == R.id.action_exercise || itemId == R.id.action_vital) {
            val date = viewModel.visibleDate.value ?: getFetchDate()
            viewModel.myPageIndex(date, false)
        } else if (itemId == R.id.action_menu) {
            viewModel.fetchAppMenuInfo()
            CaloUtil.postUserSetting(this, flagsRepository, null)
        }

        val next = when (itemId) {
            R.id.action_meal -> mealFragment
            R.id.action_exercise -> exerciseFragment
            R.id.action_vital -> vitalFragment
            R.id.action_challenge -> challengeFragment
            else -> menuFragment
        }
        showToolbar(itemId)
        // The transaction commits asynchronously, but currentFragment is updated at once, so the
        // next call hides the fragment that is about to be shown.
        supportFragmentManager.beginTransaction()
            .hide(currentFragment)
            .show(next)
            .commit()
        currentFragment = next
        _binding!!.bottomNavigationView.menu.findItem(itemId).isChecked = true

        val initResume = initResumeRepository.getInitResume()
        // With a stored init-resume response whose team setting is off, choosing the challenge tab
        // also fires an ACTION_VIEW intent built from NavigationConst.dynamicLinkHeader and
        // "team_start". With no stored response, this is skipped.
        if (itemId == R.id.action_challenge
            && initResume != null && !initResume.userSetting.teamEnabled()
        ) {
            val uri = Uri.parse("https://" + NavigationConst.dynamicLinkHeader + "team_start")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Builds five new tab fragments and picks the current one from the selected bottom item. Every
     * fragment except the NavHostFragment is removed first, so fragments restored by the system
     * are not left alongside the new ones. Each tab is added in its own transaction and hidden
     * unless it is current.
     */
    private fun setUpView() {
        mealFragment = MealFragment.newInstance()
        exerciseFragment = ExerciseFragment.newInstance()
        vitalFragment = VitalFragment.newInstance()
        challengeFragment = MyChallengeFragment.newInstance()
        menuFragment = MenuFragment.newInstance()

        currentFragment = when (currentScreen) {
            MainScreen.Meal -> mealFragment
            MainScreen.Vital -> vitalFragment
            MainScreen.Exercise -> exerciseFragment
            MainScreen.Team -> challengeFragment
            MainScreen.Menu -> menuFragment
        }

        // NavHostFragment以外の既存フラグメントを取り除く
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is NavHostFragment) return@forEach
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, menuFragment, MenuFragment::class.java.simpleName)
            .also { if (currentFragment != menuFragment) it.hide(menuFragment) }
            .commit()

        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                challengeFragment,
                MyChallengeFragment::class.java.simpleName
            )
            .also { if (currentFragment != challengeFragment) it.hide(challengeFragment) }
            .commit()

        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                exerciseFragment,
                ExerciseFragment::class.java.simpleName
            )
            .also { if (currentFragment != exerciseFragment) it.hide(exerciseFragment) }
            .commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, vitalFragment, VitalFragment::class.java.simpleName)
            .also { if (currentFragment != vitalFragment) it.hide(vitalFragment) }.commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, mealFragment, MealFragment::class.java.simpleName)
            .also { if (currentFragment != mealFragment) it.hide(mealFragment) }
            .commit()

        // The listeners are attached only after the fragments exist, so tab selections cannot
        // reach showTab before that. showTab then draws the toolbar and loads data for the
        // selected tab, and the flag is consumed.
        val bottomNavigation = _binding!!.bottomNavigationView
        bottomNavigation.setOnNavigationItemReselectedListener(
            onNavigationItemReselectedListener,
        )
        bottomNavigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        showTab(_binding!!.bottomNavigationView.selectedItemId)

        viewModel.consumeInitSettingUpView()
    }

    /**
     * Always throws UnsupportedOperationException, whatever the arguments.
     */
    fun buildDeepLink(deepLink: Uri, minVersion: Int): Uri {
        throw UnsupportedOperationException("本番環境では利用できません")
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // super runs first, so child views receive every event whatever is decided below, and its
        // result is not used.
        super.dispatchTouchEvent(ev)

        // While a navigation destination covers the tabs, the event is reported as handled and no
        // swipe detection runs.
        if (isForegroundFragmentIsNavHosted()) return true

        //マイメニュータブ選択時はスワイプ処理を無効としている
        if(_binding!!.bottomNavigationView.selectedItemId != R.id.action_menu) {
            return mGestureDetector!!.onTouchEvent(ev)
        }

        return false
    }

    /**
     * Opens ProfileActivity as the only activity in a new task and finishes this one.
     */
    private fun goToProfile() {
        val newIntent = Intent(applicationContext, ProfileActivity::class.java)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(newIntent)
        finish()
    }

    /**
     * The application-wide state takes priority over the argument. Disable always hides the
     * challenge tab and Enable always shows it. Any other state uses visibleTo; for example, true
     * with Disable still hides the tab.
     */
    private fun teamTabVisibility(visibleTo: Boolean) {
        var visible = visibleTo
        val availableState = (application as MainApplication).isAvailableTeamFeature()
        when (availableState) {
            TeamFeatureState.Disable -> {
                visible = false
            }
            TeamFeatureState.Enable -> {
                visible = true
            }
            else -> {
            }
        }

        _binding!!.bottomNavigationView.menu.findItem(R.id.action_challenge).isVisible = visible
    }

    private fun sendAdjustIdIfNeed() {
        // The advertising id is read on the IO dispatcher. It becomes null when ad tracking is
        // limited, or when Play services is unavailable or needs repair, or on an IOException.
        val blocking = lifecycleScope.async(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@MainActivity)
                if (!adInfo.isLimitAdTrackingEnabled) {
                    adInfo.id
                } else {
                    null
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                null
            } catch (e: GooglePlayServicesRepairableException) {
                null
            } catch (e: IOException) {
                null
            }
        }

        // The last sent values are read on the main thread before the await, then compared after
        // it.
        val justAdjustAdId = PreferenceUtils.getString(this, "JUST_SEND_ADJUST_AD_ID")
        val justGoogleAdId = PreferenceUtils.getString(this, "JUST_SEND_GOOGLE_AD_ID")
        val justAndroidId = PreferenceUtils.getString(this, "JUST_SEND_ANDROID_ID")
        val adjustAdId = Adjust.getAdid()

        val androidID = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

        lifecycleScope.launch {
            val googleAdId = blocking.await()
            // 前回送信した値から変わっている場合のみ送信する
            if (justAdjustAdId != adjustAdId || justGoogleAdId != googleAdId || justAndroidId != androidID) {
                viewModel.sendAdjustId(adjustAdId, googleAdId, androidID)
                PreferenceUtils.setString(this@MainActivity, "JUST_SEND_ADJUST_AD_ID", adjustAdId)
                PreferenceUtils.setString(this@MainActivity, "JUST_SEND_GOOGLE_AD_ID", googleAdId)
                PreferenceUtils.setString(this@MainActivity, "JUST_SEND_ANDROID_ID", androidID)
            }
        }
    }

    private fun sendFANavigationCenterClick() {
        (this.application as MainApplication).sendFAClickEvent("meal_tab_bar_nutritional_chart", "tap", null)
    }

    private fun sendFANavigationLeftClick() {
        (this.application as MainApplication).sendFAClickEvent("tab_navigation_bar_prev", "tap", null)
    }

    private fun sendFANavigationRightClick() {
        (this.application as MainApplication).sendFAClickEvent("tab_navigation_bar_next", "tap", null)
    }

    private fun setMissionIcon(unreadCount: String?) {
        viewModel.setUnreadMissionBadge(unreadCount)
    }

    /**
     * The badge is always updated. The count is also saved to PREF_NOTICE_UNREAD only while the
     * mission mode is off and the value parses as an integer, so "5" is stored but null or "abc"
     * is not.
     */
    private fun setNotificationIcon(unreadCount: String?) {
        viewModel.setUnreadNotificationBadge(unreadCount)

        if (!remoteConfigRepository.showMission && unreadCount?.toIntOrNull() != null) {
            PreferenceUtils.setInt(this@MainActivity, "PREF_NOTICE_UNREAD", unreadCount.toInt())
        }
    }

    private fun onSuccessInitResume(initResume: InitResume) {
        // Writing PREF_NEWEST_APP_VERSION enables the team-feature fetch on later resumes.
        PreferenceUtils.setString(this, "PREF_NEWEST_APP_VERSION", initResume.appInfo.version)

        val userSetting: UserSetting = initResume.userSetting
        // Everything below runs only when imageAnalysis is present. That includes team visibility,
        // the badge and the two device-link flags, not just the analysis preferences.
        userSetting.imageAnalysis?.let { state ->
            PreferenceUtils.setString(this, "PREF_ANALYSIS_STATUS_FLAG", state.flag)
            PreferenceUtils.setString(this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION", state.automaticRegistration)
            PreferenceUtils.setString(this, "PREF_ANALYSIS_STATUS_OVERWRITE", state.overwrite)

            val teamEnabled = userSetting.teamEnabled()
            viewModel.saveTeamFeature(teamEnabled)

            teamTabVisibility(teamEnabled)
            // The badge sits on the menu item at index 3. It is visible only when the team feature
            // is on and the settings report unread team content.
            _binding!!.bottomNavigationView.getOrCreateBadge(
                _binding!!.bottomNavigationView.menu.getItem(3).itemId
            ).apply {
                isVisible = teamEnabled && userSetting.existUnreadTeam()
            }

            val flags = userSetting
            PreferenceUtils.setInt(this, "PREF_FLAG_STATUS_FITBIT", flags.fitbitFlag)
            PreferenceUtils.setInt(this, "PREF_FLAG_STATUS_GARMIN", flags.garminFlag)
        }
    }

    /**
     * Shows the onboarding dialog when an onboarding type is pending and it has not been shown in
     * this instance. The type number and the boolean extra from goToMainByReturnOmronOnOnBoarding
     * go into its arguments. Returns true when shown, which makes onCreate defer its start-up to
     * navigateAfterOnBoarding.
     */
    private fun startOnBoardingIfNeed(): Boolean {
        val onBoardingType = CaloUtils.getOnBoardingByType(this)
        if (onBoardingType != OnBoardingType.NONE && dialogOnboardingFragment == null) {
            val isOpenOmronSetting = intent.getBooleanExtra(
                "KEY_OPEN_BY_RETURN_FROM_OMRON_ON_ON_BOARDING",
                false
            )
            dialogOnboardingFragment = DialogOnboardingFragment.newInstance()
            val args = Bundle()
            args.putInt(
                "DIALOG_ON_BOARDING_FRAGMENT_TYPE",
                onBoardingType.typeNum
            )
            args.putBoolean(
                "KEY_DIALOG_ON_BOARDING_OPEN_OMRON_SETTING",
                isOpenOmronSetting
            )
            dialogOnboardingFragment!!.arguments = args
            dialogOnboardingFragment!!.show(
                supportFragmentManager,
                dialogOnboardingFragment!!.tag
            )
            return true
        }
        return false
    }
}
