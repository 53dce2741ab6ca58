/*
 * Holds the state of the main screen. It runs the start-up and resume calls, loads the page index
 * for the chosen date, tracks badge and toggle values, and sends ad impression and analytics logs.
 * Start-up readiness is gated by initSettingUpView, which turns true only after both initStartUp
 * and finishInitPriceSettingHandling have set their flags, in either order. Resume data flows from
 * initResume into initResumeRepository, whose LiveData feeds onChangedInitResume so the screen can
 * log banner impressions again. Rx work is collected in one CompositeDisposable that is cleared in
 * onCleared, coroutine work runs in viewModelScope, and the annotated onCreate, onResume and
 * onStop run only once this object is added as a lifecycle observer.
 */
package com.telletia.android.ui.activity.login

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MainScreen
import com.telletia.android.domain.model.canChangeDateScreen
import com.telletia.android.domain.model.getAdScreenSubs
import com.telletia.android.domain.model.isTargetToShowBanner
import com.telletia.android.domain.model.OpenWebView
import com.telletia.android.domain.usecase.AdUseCase
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase
import com.telletia.android.infra.api.response.AppInfo
import com.telletia.android.infra.api.response.DietMessage
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.OpenNotice
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.db.entity.TelletiaFeatureEntity
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.GoalRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ProfileRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.log.data.AdEventType
import com.telletia.android.log.data.repository.LogRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mixes Rx subscriptions and coroutines. LiveData fields written with value must be set on the
 * main thread, while postValue calls here may come from the IO dispatcher or from Rx threads.
 */
class MainViewModel(
    private val firebaseEvent: FirebaseEvent,
    private val adUseCase: AdUseCase,
    private val showPrBannerRepository: ShowPrBannerRepository,
    private val repository: TelletiaRepository,
    private val challengeRepository: ChallengeRepository,
    private val goalRepository: GoalRepository,
    private val logRepository: LogRepository,
    private val deviceInfoDao: DeviceInfoDao,
    internal val initResumeRepository: InitResumeRepository,
    private val prBannerImpressionRepository: PrBannerImpressionRepository,
    private val appMenuInfoRepository: AppMenuInfoRepository,
    private val profileRepository: ProfileRepository,
    private val db: DatabaseHelper,
    internal val context: Context,
    internal val registerUserSettingUseCase: RegisterUserSettingUseCase,
): ViewModel(), LifecycleObserver {
    /**
     * Chooses what the app bar menu badge shows; it is set through setAppMenuBadgeMode and held in
     * UiState.
     */
    enum class AppBarMenuBadgeMode { Help, Unread, None }

    /**
     * Snapshot of the three badge values. Each setter copies it and changes one field, so the
     * other two badges keep their last value.
     */
    data class UiState(
        val unreadNotificationBadge: String? = null,
        val missionBadge: String? = null,
        val appMenuBadgeMode: AppBarMenuBadgeMode = AppBarMenuBadgeMode.None,
    )

    /**
     * Owns every Rx subscription started in this class; onCleared clears it, which disposes them.
     */
    private val disposable = CompositeDisposable()
    /**
     * One-shot flag: needOpenBottomSheetOnNextMainEmptyFragmentResume() sets it and
     * consumeNeedOpenBottomSheetOnNextMainEmptyFragmentResume() resets it. In this class only the
     * getter reads it.
     */
    private var _needOpenBottomSheetOnNextMainEmptyFragmentResume = false
    val needOpenBottomSheetOnNextMainEmptyFragmentResume get() = _needOpenBottomSheetOnNextMainEmptyFragmentResume

    private val _alertMessage = MutableLiveData<Alert>()
    val alertMessage: LiveData<Alert>
        get() = _alertMessage

    /**
     * Pairs the failure with a code: E1101 for the page index load and E1102 for resume. onStop
     * posts null so a stale error is not shown again.
     */
    private val _error = MutableLiveData<Pair<Throwable, String>?>()
    val error: LiveData<Pair<Throwable, String>?>
        get() = _error

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _visibleDate = MutableLiveData<String>()
    val visibleDate: LiveData<String>
        get() = _visibleDate

    private val _onClickRight = MutableLiveData<Boolean>()
    val onClickRight: LiveData<Boolean>
        get() = _onClickRight

    private val _onClickLeft = MutableLiveData<Boolean>()
    val onClickLeft: LiveData<Boolean>
        get() = _onClickLeft

    val teamFeature = MutableLiveData<Boolean>()

    // Check if init newly started up successfully
    private val _initStartUpFinish = MutableLiveData<Boolean>()
    private val initStartUpFinish: LiveData<Boolean> = _initStartUpFinish

    // Check if initPricesSettingHandling finished its task
    private val _initPricesSettingHandlingFinish = MutableLiveData<Boolean>()
    private val initPricesSettingHandlingFinish: LiveData<Boolean> = _initPricesSettingHandlingFinish

    /**
     * MediatorLiveData to determine whether UI is ready to show
     */
    val initSettingUpView: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source checks the other flag, so true is posted whichever one finishes last. False
        // is never posted, so once the value is true it stays true.
        addSource(initStartUpFinish) {
            // Posts true as initSettingUpView's value when initStartUp API and initPricesSettingHandling both successfully finish
            if (it == true && initPricesSettingHandlingFinish.value == true) {
                postValue(true)
            }
        }
        addSource(initPricesSettingHandlingFinish) {
            // Posts true as initSettingUpView's value when initStartUp API and initPricesSettingHandling both successfully finish
            if (it == true && initStartUpFinish.value == true) {
                postValue(true)
            }
        }
    }

    /**
     * Only fitbitOn and garminOn are updated in this class, from the resume response; the others
     * keep their initial false unless set from outside.
     */
    val googleFitOn = MutableLiveData(false)
    val fitbitOn = MutableLiveData(false)
    val garminOn = MutableLiveData(false)
    val omronOn = MutableLiveData(false)

    private val _dietMessage = MutableLiveData<DietMessage>()
    val dietMessage: LiveData<DietMessage>
        get() = _dietMessage

    val appInfoJson = MutableLiveData<String>()

    val reviewChoices = MutableLiveData<DietMessage.Choices>()

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert>
        get() = _alert

    private val _onTapWeeklyBalance = MutableLiveData<Unit>()
    val onTapWeeklyBalance: LiveData<Unit>
        get() = _onTapWeeklyBalance

    private val _onUpdateTop = MutableLiveData<Boolean>()
    val onUpdateTop: LiveData<Boolean>
        get() = _onUpdateTop

    private val _onClickDateCenter = MutableLiveData<Boolean>()
    val onClickDateCenter: LiveData<Boolean>
        get() = _onClickDateCenter

    /**
     * Posts true on each emission of the repository's resume LiveData while this mediator is
     * observed. onChangedInitResume(mainScreen) resets it to false after logging.
     */
    private val _onChangedInitResume = MediatorLiveData<Boolean>().apply {
        addSource(initResumeRepository.initResumeAsLiveData) { postValue(true) }
    }
    val onChangedInitResume: LiveData<Boolean> = _onChangedInitResume

    private val _myPageIndex = MutableLiveData<MyPageIndexResponse>()
    val myPageIndex: LiveData<MyPageIndexResponse>
        get() = _myPageIndex

    private val _openMealRegisterBottomSheet = MutableLiveData<Boolean>()
    val openMealRegisterBottomSheet: LiveData<Boolean>
        get() = _openMealRegisterBottomSheet

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Set while initResume is in flight. It blocks a second concurrent call and makes onShowTab
     * skip impression logs until the new resume data is stored.
     */
    private var isInitResumeRefreshing = false
    /**
     * Holds the result of the most recent sendLog call.
     */
    private var sendLogResponse = false

    /*
     ************************************************************************************************
     *
     *  Public Method
     *
     ************************************************************************************************
     */

    fun clickLeft() {
        _onClickLeft.postValue(true)
    }

    fun clickRight() {
        _onClickRight.postValue(true)
    }

    /**
     * Ends the loading indicator that initStartUp turned on. It uses value, so it must run on the
     * main thread.
     */
    fun consumeInitSettingUpView() {
        _isLoading.value = false
    }

    fun consumeNeedOpenBottomSheetOnNextMainEmptyFragmentResume() {
        _needOpenBottomSheetOnNextMainEmptyFragmentResume = false
    }

    fun consumeOnClickDateCenter() {
        _onClickDateCenter.postValue(false)
    }

    fun consumeOpenMealRegisterBottomSheet() {
        _openMealRegisterBottomSheet.postValue(false)
    }

    fun fetchAppMenuInfo() {
        appMenuInfoRepository.fetchAppMenuInfo()
    }

    /**
     * Fetch failures are only logged. On success, preferences are written before the analytics
     * properties, both from the same profile.
     */
    fun fetchProfileAndRefreshLocalDate(userId: String, version: String) {
        viewModelScope.launch {
            runCatching {
                profileRepository.fetch(userId, version)
            }.onSuccess {
                updateLocalProfileData(it, context)
                setFAUserProperties(it)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    /**
     * Returns whether the subscription was added to the composite; the feature flag itself arrives
     * later through teamFeature.
     */
    fun fetchTeamFeature(): Boolean = disposable.add(
        repository.getFeature(DataCenter.getUserId().toString()).subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = {
                teamFeature.postValue(it.featureTeam)
            }
        )
    )

    /**
     * Sets the second of the two flags behind initSettingUpView. The value is set directly, so
     * call this on the main thread.
     */
    fun finishInitPriceSettingHandling() {
        _initPricesSettingHandlingFinish.value = true
    }

    /**
     * Goes through the same in-flight guard as initResume, so it does nothing while a refresh is
     * running.
     */
    fun forceReloadInitResume() {
        initResume()
    }

    fun initResume() {
        if (isInitResumeRefreshing) return
        isInitResumeRefreshing = true

        // The network call runs on IO, while the flag resets and the repository update hop back to
        // viewModelScope's main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.runCatching { initResume(DataCenter.getUserId().toString()) }
                .onFailure {
                    // On failure the flag is cleared so a later resume can retry; getOrNull then
                    // yields null and the launch ends early.
                    _error.postValue(Pair(it, "E1102"))
                    viewModelScope.launch { isInitResumeRefreshing = false }
                }
                .onSuccess {
                    // A flag value of 1 means on; any other value posts false.
                    fitbitOn.postValue(it.userSetting.fitbitFlag == 1)
                    garminOn.postValue(it.userSetting.garminFlag == 1)
                }
                .getOrNull() ?: return@launch

            // The flag is cleared only after the response is stored, so onShowTab keeps skipping
            // impressions until then. appInfoJson and dietMessage below are posted without waiting
            // for this block.
            viewModelScope.launch {
                initResumeRepository.setInitResume(response)
                PreferenceUtils.setString(
                    context,
                    "PREF_OPEN_NOTICE_V2",
                    ApiClient.jsonConverter.adapter(OpenNotice::class.java).toJson(response.openNotice)
                )
                isInitResumeRefreshing = false
            }
            appInfoJson.postValue(ApiClient.jsonConverter.adapter(AppInfo::class.java).toJson(response.appInfo))
            _dietMessage.postValue(response.messageDiet)
        }
    }

    /**
     * Must be called on the main thread because it sets LiveData values directly. On failure it
     * returns early: isLoading stays true and initStartUpFinish stays unset, so initSettingUpView
     * does not turn true.
     */
    suspend fun initStartUp(appContext: Context) {
        _isLoading.value = true

        val res = runCatching {
            repository.initStartUp()
        }.getOrElse { return }

        // Stores the notice, the whole response and the web view setting as JSON strings in
        // preferences, using the shared converter's adapters.
        val converter = ApiClient.jsonConverter
        PreferenceUtils.setString(
            appContext, "PREF_OPEN_NOTICE_V2", converter.adapter(OpenNotice::class.java).toJson(res.openNotice))
        PreferenceUtils.setString(
            appContext, "PREF_INIT_START_UP_RESULT_V2", converter.adapter(InitStartUpResponse::class.java).toJson(res))
        PreferenceUtils.setString(
            appContext, "PREF_OPEN_WEB_VIEW_V2", converter.adapter(OpenWebView::class.java).toJson(res.openWebView))
        // A null list is saved as an empty one.
        deviceInfoDao.saveLinkedServiceForBigqueryNames(res.linkedServiceForBigquery.orEmpty())

        _initStartUpFinish.value = true
    }

    /**
     * The loader is shown only when showLoading is true, but doFinally posts false after success,
     * error or disposal.
     */
    fun myPageIndex(date: String, showLoading: Boolean) {
        repository.myPageIndex(DataCenter.getUserId().toString(), date)
            .doOnSubscribe { _isLoading.postValue(showLoading) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onError = { _error.postValue(Pair(it, "E1101")) },
                onSuccess = { _myPageIndex.postValue(it) }
            )
            .addTo(disposable)
    }

    /**
     * Null ids are sent as empty strings, and failures are only logged.
     */
    fun sendAdjustId(adjustAdId: String?, googleAdId: String?, androidId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.runCatching { registerAdid(adjustAdId ?: "", googleAdId ?: "", androidId ?: "") }
                .onFailure { Timber.e(it) }
        }
    }

    fun needOpenBottomSheetOnNextMainEmptyFragmentResume() {
        _needOpenBottomSheetOnNextMainEmptyFragmentResume = true
    }

    /**
     * The date is applied first, which also reloads the page index. Impressions are logged for
     * each ad sub-screen only when the screen both allows date changes and is a banner target.
     */
    fun onChangeDate(date: String, mainScreen: MainScreen) {
        setVisibleDate(date)
        if (mainScreen.canChangeDateScreen() && mainScreen.isTargetToShowBanner()) {
            mainScreen.getAdScreenSubs()?.forEach {
                sendLog(mainScreen.screenId, it, AdEventType.Impression)
            }
        }
    }

    /**
     * Unlike onChangeDate and onShowTab, this logs impressions without checking the banner target
     * or the refresh flag.
     */
    fun onChangedInitResume(mainScreen: MainScreen) {
        val subList = mainScreen.getAdScreenSubs()
        subList?.forEach { screenSub ->
            sendLog(mainScreen.screenId, screenSub, AdEventType.Impression)
        }
        // 消費
        _onChangedInitResume.value = false
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun onClickDateCenter() {
        _onClickDateCenter.postValue(true)

        firebaseEvent.sendEventButtonTap("tab_navigation_bar_select_date")
    }

    /**
     * The three calls start independently and do not wait for each other.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fetchAllThemes()
        registerPushToken()
        fetchAppMenuInfo()
    }

    fun onOpeningPushNotification(paramAtOpen: String) {
        repository.logPushOpenApp(paramAtOpen)
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.i("success to send push notification log.") }
            )
            .addTo(disposable)
    }

    /**
     * Each resume refreshes the resume data, which is skipped while a refresh is in flight, and
     * also reloads the help info.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        initResume()
        fetchHelpInfo()
    }

    fun onShowTab(mainScreen: MainScreen) {
        firebaseEvent.sendCustomEvent(
            "original_bottom_tab_bar_tap",
            FirebaseEvent.Builder().put("item_category", "top").put("content", "meal").build()
        )

        // Impressions are skipped while a resume refresh is pending, and also for screens that are
        // not banner targets.
        if (isInitResumeRefreshing.not() && mainScreen.isTargetToShowBanner()) {
            mainScreen.getAdScreenSubs()?.forEach {
                sendLog(mainScreen.screenId, it, AdEventType.Impression)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        _error.postValue(null)
    }

    fun onTapWeeklyBalance() {
        // Ignored until a page index has loaded at least once.
        if (myPageIndex.value == null) return

        firebaseEvent.sendEventButtonTap("tab_navigation_bar_chojiri")
        _onTapWeeklyBalance.postValue(Unit)
    }

    fun onUpdateTop(isUpdated: Boolean) {
        _onUpdateTop.value = isUpdated
    }

    fun openMealRegisterBottomSheet() {
        _openMealRegisterBottomSheet.postValue(true)
    }

    /**
     * Works like setVisibleDate but uses postValue, so it can be called from a background thread;
     * the date is delivered later on the main thread.
     */
    fun postVisibleDate(date: String) {
        myPageIndex(date, true)
        _visibleDate.postValue(date)
    }

    /**
     * Runs saveFeature on a new thread and completes as soon as it returns. The method returns
     * whether the subscription was added to the composite.
     */
    fun saveTeamFeature(validated: Boolean): Boolean =
        Completable.create {
            repository.saveFeature(
                TelletiaFeatureEntity(
                    DataCenter.getUserId().toString(),
                    validated
                )
            )
            it.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.i("Saved feature status.") }
            ).let {
                disposable.add(it)
            }

    /**
     * A null instance id is ignored. Registration runs in viewModelScope, and failures are only
     * logged.
     */
    fun sendFaAppInstanceId() {
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnSuccessListener { id ->
                if (id == null) return@addOnSuccessListener
                viewModelScope.launch {
                    try {
                        registerUserSettingUseCase.registerFaAppInstanceId(id)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
    }

    fun sendLog(
        screen: String,
        screenSub: String,
        eventType: AdEventType
    ) {
        // The AdEventType decides what is sent and through which of the passed repositories.
        sendLogResponse = eventType.sendLog(
            adUseCase,
            firebaseEvent,
            logRepository,
            prBannerImpressionRepository,
            showPrBannerRepository,
            deviceInfoDao,
            screen,
            screenSub,
            viewModelScope
        )
    }

    fun setAppMenuBadgeMode(appMenuBadgeMode: AppBarMenuBadgeMode) {
        _uiState.value = _uiState.value.copy(appMenuBadgeMode = appMenuBadgeMode)
    }

    fun setUnreadMissionBadge(missionBadge: String?) {
        _uiState.value = _uiState.value.copy(missionBadge = missionBadge)
    }

    fun setUnreadNotificationBadge(unreadNotificationBadge: String?) {
        _uiState.value = _uiState.value.copy(unreadNotificationBadge = unreadNotificationBadge)
    }

    /**
     * Sets the date with value, so this must run on the main thread. The page index reload starts
     * before the date is published.
     */
    fun setVisibleDate(date: String) {
        myPageIndex(date, true)
        _visibleDate.value = date
    }

    /**
     * A toast alert is posted only on success; errors are only logged.
     */
    fun updateGoalTerm(goalId: String, term: String) = disposable.add(
        goalRepository.updateGoalTerm(goalId, term).subscribeBy(
            onError = { Timber.e(it) },
            onComplete = {
                _alertMessage.postValue(Alert(Alert.Type.Toast, R.string.toast_registration_ok))
            }
        )
    )

    /*
     ************************************************************************************************
     *
     *  Internal Method
     *
    ************************************************************************************************
     */

    private fun fetchAllThemes(): Boolean = disposable.add(
        challengeRepository.themes(DataCenter.getUserId().toString())
            .doOnError { Timber.e(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    disposable.add(
                        challengeRepository.saveThemes(it.themes)
                            .subscribeBy(
                                onError = { Timber.e(it) },
                                onComplete = { Timber.i("saved themes") }
                            )
                    )
                }
            )
    )

    /**
     * Fetches help info and saves it only if the fetch returned. An exception in either step is
     * logged and ends the coroutine.
     */
    private fun fetchHelpInfo() {
        viewModelScope.launch {
            try {
                repository.helpInfo().run { repository.saveHelpInfo(this) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Failures are logged and not retried here; the call runs again on the next onCreate.
     */
    private fun registerPushToken() {
        viewModelScope.launch {
            try {
                repository.postFirebaseMessagingId()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * origin_sex is "1" when profile.sex is 2 and "0" for any other value; for example, sex 1
     * gives "0". The age comes from birthDay.
     */
    private fun setFAUserProperties(profile: Profile) {
        val properties = mutableMapOf(
            "origin_user_id" to DataCenter.getUserId().toString(),
            "origin_login_type" to DataCenter.getLoginType(),
            "origin_sex" to (if (profile.sex == 2) 1 else 0).toString(),
            "origin_age" to SimpleDateFormatUtils.getAge(profile.birthDay).toString()
        )
        firebaseEvent.setUserProperty(properties)
    }

    /**
     * The values are written in order inside one try block, so an exception stops the remaining
     * writes but keeps the ones already made.
     */
    private fun updateLocalProfileData(profile: Profile, context: Context) {
        try {
            PreferenceUtils.setString(context, "PREF_WEIGHT", profile.weight)
            PreferenceUtils.setString(context, "PREF_BFP", profile.fat)
            // activeLevel is converted to Int and mapped by FoodUtils.adaptActiveLevel before it
            // is stored.
            PreferenceUtils.setString(context, "PREF_ACTIVE_LEVEL", FoodUtils.adaptActiveLevel(profile.activeLevel.toInt()).toString())
            PreferenceUtils.setString(context, "PREF_HEIGHT", profile.height)
            PreferenceUtils.setString(context, "PREF_BIRTHDAY", profile.birthDay)
            PreferenceUtils.setString(context, "PREF_SEX", profile.sex.toString())
            PreferenceUtils.setString(context, "PREF_PREFECTURE", profile.prefecture)

            val loginType = profile.loginType
            val mailAddress = profile.mailAddress

            // The login type and mail address are written only when present; otherwise the old
            // values stay.
            if (loginType != null) CaloUtils.setLoginType(context, loginType)
            if (mailAddress != null) CaloUtils.setMailAddress(context, mailAddress)
            // The local account row is updated only when a positive user id is stored.
            if (CaloUtils.getUserId(context) > 0) db.updateAccount(profile)
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }
}
