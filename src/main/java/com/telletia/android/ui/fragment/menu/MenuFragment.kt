/*
 * Builds the main menu screen from a preference XML and wires each row's click to an analytics tap
 * event followed by navigation to another screen, an in-app web view or a purchase check. init
 * inflates the rows, configures them in initView, and subscribes to RxBus so that ThreadMenuEvent
 * ids posted elsewhere are dispatched through clickMenu on the main thread. onViewCreated then
 * binds LiveData from several view models and repositories to row visibility, summaries, the
 * reminder switch and unread badges. The login type recorded after init is compared again in
 * onResume; when it differs, init and onViewCreated run again so the re-inflated rows get their
 * listeners and observers back.
 */
package com.telletia.android.ui.fragment.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import androidx.preference.SwitchPreferenceCompat
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.data.ApiConst
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.component.MenuBasicFunctionPreference
import com.telletia.android.const_.BillingConst
import com.telletia.android.domain.model.getMealTimingTypeByHour
import com.telletia.android.helpers.UriHelper
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.network.Networks
import com.telletia.android.notification.feature.menu.remind.RemindNotification
import com.telletia.android.notification.feature.menu.remind.RemindNotificationViewModel
import com.telletia.android.paidnew.FoodPaidSuggestionActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.activelevel.ActiveLevelViewModel
import com.telletia.android.presentation.feature.menu.GamAdPreference
import com.telletia.android.presentation.feature.menu.MenuFragmentViewModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMenuEvent
import com.telletia.android.profile.ProfileTopActivity
import com.telletia.android.router.DebugMenuRouter
import com.telletia.android.router.MainRouter
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.ui.activity.login.menu.AnalysisTopActivity
import com.telletia.android.ui.activity.login.menu.GraphTopActivity
import com.telletia.android.ui.activity.login.menu.LevelTopActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAccountActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseTopActivity
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureTopActivity
import com.telletia.android.ui.activity.nologin.NoLoginRegisterActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import unnamed.handleWebViewOpen

/**
 * Implements HasAndroidInjector so that fragments nested under this one can be injected through
 * androidInjector, which Dagger fills in onAttach.
 */
class MenuFragment : PreferenceFragmentCompat(), HasAndroidInjector {

    companion object {
        fun newInstance(): MenuFragment = MenuFragment()
    }

    /**
     * Returned as-is by androidInjector().
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var billingRepository: TelletiaBillingRepository

    @Inject
    lateinit var flagsRepository: FlagsRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appMenuInfoRepository: AppMenuInfoRepository

    @Inject
    lateinit var showPrBannerRepository: ShowPrBannerRepository

    /**
     * Passed to handleWebViewOpen by the three clickMenu branches whose web view settings come
     * from appMenuInfoRepository.
     */
    @Inject
    lateinit var opeWebViewOpenHandlerRouter: WebViewOpenHandlerRouter

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var debugMenuRouter: DebugMenuRouter

    /**
     * Shared by all four view-model delegates below, so it must be injected in onAttach before any
     * of them is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gamAdPreference: GamAdPreference

    /**
     * Scoped to this fragment. Its showAd value drives the ad row and decides which web view
     * variant the weight-prediction branch opens.
     */
    private val viewModel: MenuFragmentViewModel by viewModels { viewModelFactory }

    /**
     * These three are scoped to the host activity, so their state is shared with other fragments
     * of that activity and outlives this fragment's view.
     */
    private val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }
    private val activeLevelViewModel: ActiveLevelViewModel by activityViewModels { viewModelFactory }
    private val remindNotificationViewModel: RemindNotificationViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the RxBus subscription. Each init clears the old instance before replacing it, and
     * onDestroyView clears it again.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * True only when the login type equals "none". Recomputed on every init, and the click
     * listeners read it at click time.
     */
    private var isTemUser: Boolean = false
    /**
     * Kept so a rebuild from onResume inflates the same root as the first build.
     */
    private var _rootKey: String? = null
    /**
     * Login type the menu was last built for. onResume compares against it to decide whether the
     * menu must be rebuilt.
     */
    private var loginTypeOnCreated: String? = null

    /**
     * Called once per fragment creation. onResume repeats the init step without going through
     * here.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        _rootKey = rootKey
        // Must run before the login type is recorded, because init reads the login type for
        // isTemUser.
        init(rootKey)
        // Recorded after init. onResume updates it when it rebuilds.
        loginTypeOnCreated = DataCenter.getLoginType()
        (requireActivity().application as MainApplication).sendFAScreenView(requireActivity(), "menu_tab_bar")
    }

    /**
     * The order matters. isTemUser is set before initView, which reads it for visibility and
     * titles. The old subscription is cleared before a new one is made, so a rebuild does not
     * leave two subscriptions that would each call clickMenu for the same event.
     */
    private fun init(rootKey: String?) {
        isTemUser = "none" == DataCenter.getLoginType()
        // Replaces the screen with fresh rows from the XML, which drops every listener and summary
        // set earlier. That is why initView runs after it each time.
        setPreferencesFromResource(R.xml.menu_preferences, rootKey)
        initView()
        compositeDisposable?.clear()

        compositeDisposable = CompositeDisposable()
        // Subscribes on a new thread but observes on the main thread, so clickMenu always runs on
        // the UI thread and may touch views and start activities.
        compositeDisposable!!.add(
          RxBus.instanceOf()
            .getObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ `object` ->
                if (activity == null) return@subscribe;
              // Events of any other type are ignored. An error is logged through Timber and, as is
              // usual in RxJava, ends this subscription until the next init.
              if (`object` is ThreadMenuEvent) {
                  clickMenu(`object`.id)
              }
          }, { Timber.e(it) })
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the menu when the login type changed while away, so temporary-user rows and
        // account titles match the new state. The rebuilt rows start from the XML and LiveData
        // sends its value once per observer, so the view's observers are set up again on them.
        if(loginTypeOnCreated != DataCenter.getLoginType()) {
            // Updated before rebuilding, so the next onResume with the same login type skips the
            // rebuild.
            loginTypeOnCreated = DataCenter.getLoginType()
            init(_rootKey)
            // Called directly with a null bundle so the ad, active-level, reminder and badge
            // observers are attached to the newly inflated rows.
            onViewCreated(requireView(), null)
        }
    }

    /**
     * Returns without changes when detached or finishing. Rows fetched with !! must exist in
     * menu_preferences or this throws NullPointerException. Rows fetched with a null check or ?.
     * may be absent.
     */
    private fun initView() {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        // 大事なデータを保存する
        val preferenceImportantData = findPreference<Preference>(getString(R.string.feature_save_important_data))
        if (preferenceImportantData != null) {
            // Shown only to isTemUser users. The click re-checks the flag, which holds its value
            // from the latest init.
            preferenceImportantData.isVisible = isTemUser
            preferenceImportantData.setOnPreferenceClickListener {
                if (isTemUser) {
                    showAccountDialogForTemUser()
                }
                true
            }
        }
        // サポートプランPremiumサービス
        val preferenceSupportPlan = findPreference<Preference>(getString(R.string.txt_premium_service_support_plan))!!
        preferenceSupportPlan.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_support_plan")
            // The third argument is a fixed string passed unchanged, the same one every premium
            // entry point in this file uses.
            PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.SupportPlan, "2000", null)
            true
        }

        // 目標設定
        val preference = findPreference<Preference>(getString(R.string.txt_menu_target))!!
        preference.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_target_setting")
            // Navigation is delegated to MainRouter with this fragment as the origin.
            router.routeToGoal(this, false)
            true
        }
        // プロフィール
        val profilePreference = findPreference<Preference>(getString(R.string.txt_menu_profile))!!
        profilePreference.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_profile_setting")
            ProfileTopActivity.startProfileTopActivity(activity)
            true
        }
        // 活動レベル
        val activeLevelPreference = findPreference<Preference>(getString(R.string.feature_menu_key_active_level))!!
        // Starts empty. The getSelectedActiveLevel observer in onViewCreated fills it.
        activeLevelPreference.summary = ""
        activeLevelPreference.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_activity_level")
            // Menu info is read at click time, so the latest repository value decides.
            // fixActivityLevel == 1 shows its alert message instead of navigating, and any other
            // value opens the active-level screen.
            val appMenuInfo = appMenuInfoRepository.getAppMenuInfo()
            if (appMenuInfo.fixActivityLevel == 1) {
                DialogUtils.showDialog(activity, appMenuInfo.alertMessageOfFixActivityLevel)
            } else {
                router.routeToActiveLevel(this@MenuFragment)
            }
            true
        }
        // バージョン情報
        val version = CaloUtils.getAppVersionName(activity) + " (390)"
        findPreference<Preference>(getString(R.string.txt_setting_current_ver))!!.summary = version

        // アカウント・自由なアカウントを作成してください
        val accountPreference = findPreference<Preference>(getString(R.string.feature_txt_account_not_login_with_free))
        if (accountPreference != null) {
            // Temporary users see the free-account title with its summary. Others see the login
            // title with a null summary, which removes the summary line. A click opens
            // registration or account settings to match.
            accountPreference.title = if (isTemUser) getString(R.string.feature_txt_account_not_login_with_free) else getString(R.string.feature_txt_account_login)
            accountPreference.summary = if (isTemUser) getString(R.string.feature_txt_account_not_login_with_free_summary) else null
            accountPreference.setOnPreferenceClickListener {
                firebaseEvent.sendEventButtonTap("menu_tap_account")
                if (isTemUser) {
                    showAccountDialogForTemUser()
                } else {
                    SettingAccountActivity.startAccountActivity(activity)
                }
                true
            }
        }
        // 記録リマインド
        val remindPref = findPreference<RemindNotification>(getString(R.string.feature_txt_menu_remind))!!
        // The switch starts unchecked on every build. The remindTime observer in onViewCreated
        // then sets the real state and summary. The same key is also read as
        // SwitchPreferenceCompat elsewhere in this file, so the row must work as both types.
        remindPref.title = getString(R.string.feature_txt_menu_remind)
        remindPref.isChecked = false
        // データ連携
        val dataCoordinationPref = findPreference<Preference>(getString(R.string.txt_menu_data_relationship))!!
        dataCoordinationPref.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_data_linkage")
            SettingDataCoordinationActivity.startSettingDataCoordinationActivity(activity)
            true
        }
        // お支払い
        val preferencePayment = findPreference<Preference>(getString(R.string.txt_menu_billing_setting))!!
        preferencePayment.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_payment")
            SettingBillingPreferencesActivity.startSettingBillingPreferencesActivity(activity)
            true
        }

        // 探す食品がない場合
        val preferenceHelp = findPreference<Preference>(getString(R.string.txt_setting_help))!!
        preferenceHelp.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_support")
            // Stores 2 under this key before opening support. Whatever reads the key elsewhere
            // sees the new value once the support screen starts.
            PreferenceUtils.setInt(activity, "PREF_FLAG_STATUS_FOOD_REQUEST", 2)
            SettingSupportActivity.startSettingSupportActivity(activity)
            true
        }
        // 利用規約
        val preferenceEula = findPreference<Preference>(getString(R.string.txt_setting_eula))!!
        preferenceEula.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_terms_of_service")
            (activity.application as MainApplication).sendFAScreenView(activity, "term")
            openBrowser(activity, "https://" + NavigationConst.inWebViewDynamicLinkHeader + "user_policy")
            true
        }
        // プライバシーポリシー
        val preferencePrivacyPolicy = findPreference<Preference>(getString(R.string.txt_setting_privacy_policy))!!
        preferencePrivacyPolicy.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_privacy_policy")
            (activity.application as MainApplication).sendFAScreenView(activity, "privacy_policy")
            openBrowser(activity, "https://" + NavigationConst.inWebViewDynamicLinkHeader + "privacy_policy")
            true
        }
        // 技術ライセンス情報
        val preferenceLicenses = findPreference<Preference>(getString(R.string.txt_setting_licenses))!!
        preferenceLicenses.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_technology_license")
            // The title is set on the licenses activity before it starts, so the list opens with
            // the same label as this row.
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.txt_setting_licenses))
            startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
            true
        }
        // その他の設定
        val preferenceOtherSettings = findPreference<Preference>(getString(R.string.txt_menu_other_settings))!!
        preferenceOtherSettings.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_various_settings")
            SettingOtherActivity.startSettingOtherActivity(activity)
            true
        }
        // アプリストアで評価
        val preferenceGooglePlay = findPreference<Preference>(getString(R.string.feature_txt_setting_google_play))!!
        preferenceGooglePlay.setOnPreferenceClickListener {
            firebaseEvent.sendEventButtonTap("menu_tap_app_store")
            activity.startActivity(UriHelper.createIntentForGooglePlay(activity))
            true
        }
        // Debug
        if (remoteConfigRepository.forcedDisplayNetworkAdsUserId.contains(DataCenter.getUserId().toString())) {
            findPreference<PreferenceCategory>(getString(R.string.feature_menu_key_debug))?.isVisible = true
            findPreference<PreferenceScreen>(getString(R.string.feature_menu_key_user_id))?.summary = DataCenter.getUserId().toString()
            // 広告のクリックの時にTOASTを表示するかどうかのスイッチ
            val ischecked = PreferenceUtils.getBoolean(requireContext(), "adToastShowOrNot")
            // The switch mirrors the stored adToastShowOrNot flag. The listener saves a Boolean
            // and returns true to accept the change. A value of any other type returns false,
            // which leaves the switch unchanged.
            findPreference<SwitchPreference>(getString(R.string.feature_menu_key_ad_log_toast_flag))?.apply {
                this.isChecked = ischecked
                setOnPreferenceChangeListener { _, newValue ->
                    if (newValue is Boolean) {
                        PreferenceUtils.setBoolean(requireContext(), "adToastShowOrNot", newValue)
                        true
                    } else {
                        false
                    }
                }
            }
            findPreference<PreferenceScreen>(getString(R.string.feature_menu_key_open_ad_inspector))?.apply {
                setOnPreferenceClickListener {
                    // The completion callback is empty, so any result the ad inspector reports is
                    // ignored.
                    MobileAds.openAdInspector(requireContext()) { }
                    true
                }
            }

            findPreference<PreferenceScreen>(getString(R.string.feature_menu_key_go_to_debug_menu))?.apply {
                setOnPreferenceClickListener {
                    // Opens the debug menu with this fragment as the origin.
                    debugMenuRouter.goToDebugMenuTop(this@MenuFragment)
                    true
                }
            }
        }
    }

    /**
     * Casts the context to Activity, so it throws ClassCastException for any other Context. Every
     * caller in this file passes the host activity.
     */
    private fun openBrowser(context: Context, url: String) {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(context as Activity, url, "sampleapp.example")
    }

    /**
     * Returns false for a null or empty URL, or when no installed app resolves ACTION_VIEW for it.
     * Returns true only after the intent has been launched from this fragment. Callers use the
     * result to try a fallback URL.
     */
    private fun openImplicitUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Opens the no-login registration screen. Does nothing when detached or finishing.
     */
    private fun showAccountDialogForTemUser() {
        val activity = activity
        if (activity == null || activity.isFinishing) return
        NoLoginRegisterActivity.startNoLoginRegisterActivity(activity)
    }

    /**
     * Asks for a reminder time with a 24-hour picker. isToggleTap is true when the switch itself
     * was turned on, so cancelling must turn it back off. A tap on the row leaves the switch as it
     * was. Choosing a time saves it through setRemind and checks the switch.
     */
    private fun showRemindSettingDialog(isToggleTap: Boolean) {
        val preference: SwitchPreferenceCompat = findPreference(getString(R.string.feature_txt_menu_remind))!!
        val listener = TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
            remindNotificationViewModel.setRemind(hourOfDay, minute)
            preference.isChecked = true
        }

        // An active reminder starts the picker at its current time. Otherwise it starts at the
        // most recently used time.
        val reminTimeString: String? = if (preference.isChecked) {
            PreferenceUtils.getString(requireContext(), "PREF_REMIND_TIME")
        } else {
            PreferenceUtils.getString(requireContext(), "PREF_REMIND_TIME_RECENT")
        }
        val prefRemindTimeList = remindNotificationViewModel.getPrefRemindTimeList(reminTimeString)
        // getPrefRemindTimeList must return at least two entries, hour then minute. A shorter list
        // throws IndexOutOfBoundsException here.
        val hourOfDay: Int = prefRemindTimeList[0]
        val minute: Int = prefRemindTimeList[1]
        val timePickerDialog = TimePickerDialog(requireContext(), listener, hourOfDay, minute, true)
        // Only cancelling triggers this, for example by back press or an outside tap. Picking a
        // time goes through the listener above instead.
        timePickerDialog.setOnCancelListener {
            if (isToggleTap) {
                preference.isChecked = false
            }
        }
        timePickerDialog.show()
    }

    /**
     * Dispatches a view id received through RxBus. Unknown ids do nothing. Every branch except
     * ll_manage_my_menu sends a tap event before acting, and each navigation uses the host
     * activity captured at entry.
     */
    @SuppressLint("CheckResult")
    fun clickMenu(viewId: Int) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        when (viewId) {
            R.id.app_notifications_compose_view -> {
                firebaseEvent.sendEventButtonTap("menu_tap_oshirase")
                CaloUtil.showAppNotification(activity, flagsRepository, null)
            }
            R.id.ll_manage_my_menu -> {
                router.goToManageMyMenu(this)
            }
            R.id.ll_week_calorie_freely -> {
                firebaseEvent.sendEventButtonTap("menu_tap_weekCalorieFreely")
                // Web view settings come from the menu info. When present, they open the
                // configured page, with needAuth == 1 turned into the auth flag. When absent, the
                // purchase page opens instead. The pfc and lean branches follow the same pattern.
                val weekCalorieFreely = appMenuInfoRepository.getAppMenuInfo().weekCalorieFreely
                if (weekCalorieFreely != null) {
                    handleWebViewOpen(
                        activity,
                        opeWebViewOpenHandlerRouter,
                        weekCalorieFreely.webViewType,
                        weekCalorieFreely.needAuth == 1,
                        weekCalorieFreely.webViewUrl,
                        null,
                        null,
                    )
                } else {
                    PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.WeekCalorieFreely, "2000", null)
                }
            }
            R.id.iv_twiter -> {
                firebaseEvent.sendEventButtonTap("menu_tap_twitter")
                // Tries the first social link and opens the second only when nothing can handle
                // the first.
                val success = openImplicitUrl(activity, "https://twitter.com/sampleapp")
                if (!success) {
                    openImplicitUrl(activity, "https://x.com/sampleapp")
                }
            }
            R.id.iv_facebook -> {
                firebaseEvent.sendEventButtonTap("menu_tap_facebook")
                openImplicitUrl(activity, "https://www.facebook.com/sampleapp/")
            }
            R.id.iv_instagram -> {
                firebaseEvent.sendEventButtonTap("menu_tap_instagram")
                openImplicitUrl(activity, "https://www.instagram.com/sampleapp/")
            }
            R.id.rl_remind_container -> {
                firebaseEvent.sendEventButtonTap("menu_tap_reminder")
                showRemindSettingDialog(false)
            }
            // Reads the switch's current state. Unchecked stops the reminder worker. Checked
            // reuses the recent time when one exists, and otherwise asks for a time with
            // isToggleTap true so that cancelling unchecks the switch again.
            R.id.switchWidget -> {
                firebaseEvent.sendEventButtonTap("menu_tap_reminder")
                val remindPref: RemindNotification = findPreference(getString(R.string.feature_txt_menu_remind))!!
                if (!remindPref.isChecked) {
                    remindNotificationViewModel.stopRemindWorker()
                } else {
                    if (remindNotificationViewModel.isExistRemindTimeRecent()) {
                        remindNotificationViewModel.setRemindTimeAgain()
                    } else {
                        showRemindSettingDialog(true)
                    }
                }
            }
            R.id.ll_basic_analysis -> {
                firebaseEvent.sendEventButtonTap("menu_tap_analysis")
                AnalysisTopActivity.startAnalysisTopActivity(activity)
            }
            R.id.ll_basic_graph -> {
                firebaseEvent.sendEventButtonTap("menu_tap_graph")
                GraphTopActivity.startGraphTopActivity(activity)
            }
            R.id.ll_basic_level -> {
                firebaseEvent.sendEventButtonTap("menu_tap_level")
                LevelTopActivity.startLevelTopActivity(activity)
            }
            // メモ
            R.id.ll_premium_memo -> {
                firebaseEvent.sendEventButtonTap("menu_tap_memo")
                // Runs in lifecycleScope, so the routing is cancelled if the fragment is destroyed
                // before it finishes.
                lifecycleScope.launch {
                    router.routeToMemoList(billingRepository, this@MenuFragment, "2000")
                }
            }
            // 今日のメニュー提案
            R.id.ll_premium_food_suggestion -> {
                firebaseEvent.sendEventButtonTap("menu_tap_menu_suggestion")
                // The purchase check calls back onSuccess to open the feature or onFailed to open
                // its purchase page. The same pattern is used for blood pressure and blood glucose
                // with their product id arrays.
                CaloUtil.getPurchaseInfo(activity, "food_menu_suggestion", object : CaloUtils.PurchaseInfoRequestCallBack {
                    override fun onSuccess() {
                        val dateYYYYMMDD = SimpleDateFormatUtils.getDateTodayYYYYMMDD()
                        val currentHourMinutes = SimpleDateFormatUtils.getCurrentHourMinutes()
                        // Current hour and minute are cast to Number before toInt, so any numeric
                        // type works. The meal timing chosen for that time is passed with today's
                        // date to the suggestion screen.
                        val mealTimingType = getMealTimingTypeByHour(
                            Pair((currentHourMinutes.first as Number).toInt(), (currentHourMinutes.second as Number).toInt())
                        ).numberString
                        FoodPaidSuggestionActivity.startFoodPaidSuggestionActivity(activity, dateYYYYMMDD, mealTimingType)
                    }

                    override fun onFailed() {
                        PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.FoodMenuSuggestion, "2000", null)
                    }
                })
            }
            // 血圧
            R.id.ll_premium_blood_pressure -> {
                firebaseEvent.sendEventButtonTap("menu_tap_blood_pressure")
                CaloUtil.getPurchaseInfo(activity, arrayOf("blood_pressure_a", "blood_pressure_ao", "blood_pressure_b", "blood_pressure_bo"), object : CaloUtils.PurchaseInfoRequestCallBack {
                    override fun onSuccess() {
                        BloodPressureTopActivity.startBloodPressureTopActivity(activity)
                    }

                    override fun onFailed() {
                        PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.BloodPressure, "2000", null)
                    }
                })
            }
            // 血糖値
            R.id.ll_premium_blood_glucose -> {
                firebaseEvent.sendEventButtonTap("menu_tap_blood_glucose")
                CaloUtil.getPurchaseInfo(activity, arrayOf("blood_glucose_a", "blood_glucose_ao", "blood_glucose_b", "blood_glucose_bo"), object : CaloUtils.PurchaseInfoRequestCallBack {
                    override fun onSuccess() {
                        BloodGlucoseTopActivity.startBloodGlucoseTopActivity(activity)
                    }

                    override fun onFailed() {
                        PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.BloodGlucose, "2000", null)
                    }
                })
            }
            // プレミアムプラン
            R.id.ll_premium_premium_plan -> {
                firebaseEvent.sendEventButtonTap("menu_tap_premium_plan")
                PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.PremiumPlan, "2000", null)
            }
            // PFC見返す
            R.id.ll_pfc_look_back -> {
                firebaseEvent.sendEventButtonTap("menu_tap_pfcLookBack")
                val pfcLookBack = appMenuInfoRepository.getAppMenuInfo().pfcLookBack
                if (pfcLookBack != null) {
                    handleWebViewOpen(
                        activity,
                        opeWebViewOpenHandlerRouter,
                        pfcLookBack.webViewType,
                        pfcLookBack.needAuth == 1,
                        pfcLookBack.webViewUrl,
                        null,
                        null,
                    )
                } else {
                    PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.PfcLookBack, "2000", null)
                }
            }
            // リーンメソッド
            R.id.ll_bazooka_lean_method -> {
                firebaseEvent.sendEventButtonTap("menu_tap_leanMethod")
                val leanMethod = appMenuInfoRepository.getAppMenuInfo().leanMethod
                if (leanMethod != null) {
                    handleWebViewOpen(
                        activity,
                        opeWebViewOpenHandlerRouter,
                        leanMethod.webViewType,
                        leanMethod.needAuth == 1,
                        leanMethod.webViewUrl,
                        null,
                        null,
                    )
                } else {
                    PremiumWebViewActivity.startPremiumWebViewActivity(activity, BillingConst.KnownBillingItem.BazookaLeanMethod, "2000", null)
                }
            }
            R.id.ll_weight_prediction -> {
                firebaseEvent.sendEventButtonTap("menu_tap_weight_forecast")
                // The URL is built from the API base, the prediction path, and the user id and
                // token query parameters that Networks adds.
                val url = ApiConst.getBaseUrl() + "app/web/predict/weight?" + Networks.getUserIdNTokenParamForUrl(activity)
                // Only a showAd value of exactly true opens the variant with a banner. False or a
                // still-null value opens the plain web view.
                if (viewModel.showAd.value == true) {
                    TelletiaWebViewActivity.startTelletiaWebViewActivityWithAds(activity, url, "", getString(R.string.feature_admob_unit_id_weight_prediction_horizontal_banner))
                } else {
                    TelletiaWebViewActivity.startTelletiaWebViewActivity(activity, url, "")
                }
                // Applied right after the start call so the new screen slides in from the right.
                activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so all @Inject fields and viewModelFactory are set
        // before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onDestroyView() {
        // Disposes the RxBus subscription so no event reaches clickMenu once the view is gone. A
        // later onCreatePreferences builds a new one through init.
        compositeDisposable!!.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Every observer here uses viewLifecycleOwner, so each one stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // アド
        this.gamAdPreference = findPreference(getString(R.string.feature_gam_ad_preference_key))!!
        viewModel.showAd.observe(viewLifecycleOwner, {
            val previousShow = gamAdPreference.isVisible
            // Acts only on a non-null value that differs from the row's current visibility. For
            // example, a visible row receiving true is left alone, and receiving false is hidden
            // and told setShowAd(false).
            if (it != null && it != previousShow) {
                gamAdPreference.isVisible = it
                gamAdPreference.setShowAd(it)
            }
        })

        // 活動レベル
        activeLevelViewModel.getSelectedActiveLevel().observe(viewLifecycleOwner, {
            // The emitted value is ignored. The summary is rebuilt from the view model's display
            // text, which replaces the empty summary set in initView.
            val activeLevel = activeLevelViewModel.getActiveLevelDisplay(requireContext())
            findPreference<Preference>(getString(R.string.feature_menu_key_active_level))!!.summary = activeLevel
        })

        // リマインド関連
        remindNotificationViewModel.remindTime.observe(viewLifecycleOwner, {
            val remindDisplay = remindNotificationViewModel.getRemindDisplay()
            val remindPref: SwitchPreferenceCompat = findPreference(getString(R.string.feature_txt_menu_remind))!!
            // The switch is checked exactly when the display string is non-empty, and the empty
            // summaryOff hides the summary while it is off.
            remindPref.isChecked = remindDisplay.isNotEmpty()
            remindPref.summaryOn = remindDisplay
            remindPref.summaryOff = ""
        })

        appMenuInfoRepository.getAppMenuInfoLiveData()
            .observe(viewLifecycleOwner, { appMenuInfo ->
                // 基本機能
                val isShowMission = remoteConfigRepository.showMission
                val mypageApiResUnreadNotice = appMenuInfo.noticeBadge
                val communicationPrefsUnreadNotice = PreferenceUtils.getInt(context, "PREF_NOTICE_UNREAD")
                val basicFunction: MenuBasicFunctionPreference? = findPreference(getString(R.string.txt_menu_basic_functions))
                basicFunction?.setUnreadNotice(isShowMission, if (isShowMission) mypageApiResUnreadNotice else communicationPrefsUnreadNotice.toString())
            })

        parentViewModel.myPageIndex.observe(
            viewLifecycleOwner,
            {
                // With showMission on, the menu info observer owns the badge, so page changes are
                // ignored. Otherwise each myPageIndex change re-reads the stored unread count and
                // refreshes it.
                if (remoteConfigRepository.showMission) return@observe
                val communicationPrefsUnreadNotice = PreferenceUtils.getInt(context, "PREF_NOTICE_UNREAD")
                val basicFunction: MenuBasicFunctionPreference? = findPreference(getString(R.string.txt_menu_basic_functions))
                basicFunction?.setUnreadNotice(false, communicationPrefsUnreadNotice.toString())
            }
        )
    }
}
