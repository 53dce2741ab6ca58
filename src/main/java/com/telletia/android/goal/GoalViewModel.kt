/*
 * Backs the nutrition-goal settings screen. It loads the goal setting from GoalRepository and
 * caches three candidate nutrition sets: auto-recommended, PFC-based and custom. It also caches a
 * preset and a custom PFC balance, and publishes whichever pair matches the selected GoalType
 * through LiveData. User edits to weight, date, fat rate, PFC percentages or goal type update the
 * cached Goal and either recompute nutrition locally or request it again. onRegisterClick then
 * sends the goal to createGoal. The lateinit caches are filled only by a successful getGoalSetting
 * or updateGoalIfNeed, so those calls must finish before any edit method runs.
 */
package com.telletia.android.goal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telletia.android.R
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.GoalType
import com.telletia.android.domain.model.NutritionData
import com.telletia.android.domain.model.PrBanner
import com.telletia.android.domain.model.WeekCalorieFreely
import com.telletia.android.domain.model.getType
import com.telletia.android.domain.model.isKnownServerError
import com.telletia.android.domain.usecase.AdUseCase
import com.telletia.android.infra.api.response.Goal
import com.telletia.android.infra.api.response.GoalSettingResponse
import com.telletia.android.infra.api.response.PfcBalance
import com.telletia.android.infra.api.response.PfcPercentageRange
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.GoalRepository
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.log.data.AdEventType
import com.telletia.android.log.data.repository.LogRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.SimpleDateFormatUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

import timber.log.Timber

/**
 * Also a lifecycle observer: onCreate starts observing the PR banner and onResume logs an ad
 * impression, so the screen must register it with its lifecycle.
 */
class GoalViewModel(
    internal val repository: GoalRepository,
    private val firebaseEvent: FirebaseEvent,
    private val showPrBannerRepository: ShowPrBannerRepository,
    private val PrBannerImpressionRepository: PrBannerImpressionRepository,
    private val logRepository: LogRepository,
    private val deviceInfoDao: DeviceInfoDao,
    private val adUseCase: AdUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    // region member variable

    internal lateinit var _initialAutoNutrition: NutritionData
    /**
     * Nutrition shown for GoalType.Pfc. It is replaced by getNutrition results and by each
     * updatePfcRate recalculation.
     */
    internal lateinit var _initialPfcNutrition: NutritionData
    /**
     * Server preset PFC percentages. They are published for the Auto and Custom types and sent
     * when fetching Auto nutrition.
     */
    internal lateinit var _initialPfcBalance: PfcBalance
    /**
     * User's PFC percentages. They start from the percentages inside pfcNutrition and are replaced
     * on each updatePfcRate.
     */
    internal lateinit var _customPfcBalance: PfcBalance
    /**
     * Stays null until the server supplies it or the first getNutrition result fills it.
     * onUpdateGoalType publishes it as is, so Custom can show null.
     */
    internal var _customNutrition: NutritionData? = null

    /**
     * Holds every Rx subscription made here and is cleared in onCleared.
     */
    internal val _disposable = CompositeDisposable()
    internal val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = _selectedDate
    val formatDate = MediatorLiveData<String>()
    internal val _goalType = MutableLiveData<GoalType>()
    val goalType: LiveData<GoalType> = _goalType
    internal val _currentPfcBalance = MutableLiveData<PfcBalance>()
    val currentPfcBalance: LiveData<PfcBalance> = _currentPfcBalance
    internal val _currentNutrition = MutableLiveData<NutritionData>()
    val currentNutrition: LiveData<NutritionData> = _currentNutrition
    internal val _goalWeight = MutableLiveData<String>()
    val goalWeight: LiveData<String> = _goalWeight
    internal val _goalFatRate = MutableLiveData<String>()
    val goalFatRate: LiveData<String> = _goalFatRate
    internal val _goal = MutableLiveData<Goal>()
    private val goal: LiveData<Goal> = _goal

    /**
     * Copied from goal.isFixCalorie on every successful load.
     */
    internal val _isFixedCalorie = MutableLiveData<Int>()
    val isFixedCalorie: LiveData<Int> = _isFixedCalorie

    internal val _buttonTextLabel = MutableLiveData<String>()
    val buttonTextLabel: LiveData<String> = _buttonTextLabel
    private val _alertMessage = MutableLiveData<Alert>()
    val alertMessage: LiveData<Alert> = _alertMessage
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _datePickerShowing = MutableLiveData<Boolean>()
    val datePickerShowing: LiveData<Boolean> = _datePickerShowing
    private val _wasAllDone = MutableLiveData<Boolean>()
    val wasAllDone: LiveData<Boolean> = _wasAllDone
    private val _onWarningRegister = MutableLiveData<Alert>()
    val onWarningRegister: LiveData<Alert> = _onWarningRegister
    private val _openWebView = MutableLiveData<WeekCalorieFreely>()
    val openWebView: LiveData<WeekCalorieFreely> = _openWebView

    private val _pfcValueClicked = MutableLiveData<Boolean>()
    val pfcValueClicked: LiveData<Boolean> = _pfcValueClicked
    private val _goalBanner = MutableLiveData<PrBanner>()
    val goalBanner: LiveData<PrBanner> = _goalBanner
    private val _onTapGoalBanner = MutableLiveData<Boolean>()
    val onTapGoalBanner: LiveData<Boolean> = _onTapGoalBanner

    /**
     * Kept from the last response so onWeekCalorieFreelyButtonClick can emit it without another
     * request.
     */
    internal var _weekCalorieFreely: WeekCalorieFreely? = null
    /**
     * Set only on a load that is not in week-calorie mode; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var percentageRange: PfcPercentageRange
    /**
     * When true, reloads keep the user's date, type, fat rate, weight and PFC state and refresh
     * only the nutrition values.
     */
    internal var _setWeekCalorieFree = false
    // endregion

    private var forceCreate = false
    /**
     * Reformats selectedDate whenever it changes: an optional year part, then month/day, a space
     * and the weekday.
     */
    init {
        formatDate.addSource(selectedDate) {
            val text = String.format(
                "%s%s %s",
                SimpleDateFormatUtils.getYearIfNotThisYear(it),
                SimpleDateFormatUtils.stringFromDateMMddSlush(it),
                SimpleDateFormatUtils.getJpDayOfWeek(SimpleDateFormatUtils.dateToCalendar(it))
            )
            // postValue delivers the text on the main thread, one frame after selectedDate
            // changes.
            formatDate.postValue(text)
        }
    }

    /**
     * Full reload that always applies the response.
     */
    fun getGoalSetting(recommendedGoalParam: String) =
        getGoalSettingInternal(recommendedGoalParam, false)

    /**
     * Reload that is skipped when the server goal's updateAt equals the cached one.
     */
    fun updateGoalIfNeed(recommendedGoalParam: String) =
        getGoalSettingInternal(recommendedGoalParam, true)

    private fun getGoalSettingInternal(
        recommendedGoalParam: String,
        resetValueOnlyChangeGoalInWebView: Boolean
    ): Disposable {
        // When the response has no goal, a default Goal is built with a term three months from
        // today in DataCenter.locale, empty weight and fat rate, and the Auto calculation type.
        // isLoading is true from subscribe until success or error.
        return repository.getGoalSetting(recommendedGoalParam)
            .doOnSubscribe {
                _isLoading.postValue(true)
            }
            .doFinally {
                _isLoading.postValue(false)
            }
            .subscribeBy(
                onSuccess = {
                    if (resetValueOnlyChangeGoalInWebView && _goal.value?.updateAt == it.goal?.updateAt) {
                        // Also skips when both updateAt values are null, for example when the
                        // cached goal is the default and the server still has none.
                        return@subscribeBy
                    }
                    val defaultDate = Calendar.getInstance(DataCenter.locale)
                    defaultDate.add(Calendar.MONTH, 3)
                    val goal = it.goal ?: Goal(
                        term = SimpleDateFormatUtils.stringFromDateyyyyMMdd(defaultDate.time),
                        weight = "",
                        fatRate = "",
                        calculationType = GoalType.Auto.calculationType.toString(),
                        updateAt = null,
                        settingSource = null,
                        isSettingWeekCalories = null,
                        isFixCalorie = null
                    )
                    _goal.postValue(goal)
                    _initialAutoNutrition = it.recommendNutrition
                    _initialPfcBalance = it.presetPfcPercentage
                    if (_setWeekCalorieFree.not()) {
                        // Skipped in week-calorie mode so the user's PFC edits survive the reload.
                        _initialPfcNutrition = it.pfcNutrition
                        _customNutrition = it.customNutrition
                        // The response's pfcNutrition must carry all three percentages; a null
                        // makes !! throw and the rest of onSuccess does not run.
                        _customPfcBalance = it.pfcNutrition.run {
                            PfcBalance(
                                protein = proteinPercentage!!,
                                fat = fatPercentage!!,
                                carbohydrate = carbohydratePercentage!!
                            )
                        }
                        _currentPfcBalance.postValue(if (_customPfcBalance != _initialPfcBalance) _customPfcBalance else _initialPfcBalance)
                    }
                    if (_setWeekCalorieFree.not() || goalType.value != GoalType.Pfc) {
                        // In week-calorie mode with Pfc selected, the displayed value comes from
                        // the follow-up request below instead.
                        _currentNutrition.postValue(it.getNutritionData())
                    }
                    if (_setWeekCalorieFree) {
                        // Keeps the custom macros but takes the calorie from the nutrition
                        // matching the server goal's type.
                        _customNutrition =
                            it.customNutrition.copy(calorie = it.getNutritionData().calorie)
                    }
                    if (_setWeekCalorieFree.not()) {
                        _selectedDate.postValue(goal.termToDate())
                        _goalFatRate.postValue(goal.fatRate)
                        _goalWeight.postValue(goal.weight)
                        // calculationType must be a numeric string; otherwise toInt throws and the
                        // later assignments are skipped.
                        _goalType.postValue(getType(goal.calculationType.toInt()))
                        percentageRange = it.pfcPercentageRange
                    }
                    _weekCalorieFreely = it.weekCalorieFreely
                    _buttonTextLabel.postValue(it.weekCalorieFreely?.buttonLabel)
                    _isFixedCalorie.postValue(goal.isFixCalorie)
                    if (_setWeekCalorieFree) {
                        // Recomputes PFC nutrition from the server goal, forced to the Pfc type
                        // with the user's custom balance. The result is shown only if Pfc is the
                        // current type.
                        val goalCustom = goal.copy(calculationType = GoalType.Pfc.calculationType.toString())
                        val pfcBalance = _customPfcBalance
                        repository.getNutrition(goalCustom, pfcBalance)
                            .subscribe({ data ->
                                _initialPfcNutrition = data
                                if (goalType.value == GoalType.Pfc) {
                                    _currentNutrition.postValue(data)
                                }
                            }) { e -> Timber.e(e) }
                            .addTo(_disposable)
                    }
                },
                onError = { Timber.e(it) })
            .addTo(_disposable)
    }

    /**
     * Publishes the edited goal, then shows the nutrition for the current type and refreshes the
     * cache of the other type.
     */
    private fun getNutrition(goal: Goal, pfcBalance: PfcBalance) {
        _goal.postValue(goal)
        // With no weight nothing is requested and the auto-recommended set is shown.
        if(goal.weight.isEmpty()){
            _currentNutrition.postValue(_initialAutoNutrition)
            return
        }
        // Refreshes only a cache and does not change what is displayed. It is only ever passed
        // goals copied to Auto or Pfc.
        val getAnotherNutrition = { goal: Goal, pfcBalance: PfcBalance ->
            val temp = goal.calculationGoalType()
            repository.getNutrition(goal, pfcBalance)
                .subscribe({
                    when (temp) {
                        GoalType.Auto -> _initialAutoNutrition = it
                        GoalType.Pfc -> _initialPfcNutrition = it
                        else -> throw UnsupportedOperationException()
                    }
                }) { e -> Timber.e(e) }
                .addTo(_disposable)
        }
        // In Custom mode the displayed custom values are kept, and both other caches are
        // refreshed: Auto with the preset balance, Pfc with the custom one.
        if (goalType.value == GoalType.Custom) {
            getAnotherNutrition(goal.copy(calculationType = GoalType.Auto.calculationType.toString()), _initialPfcBalance)
            getAnotherNutrition(goal.copy(calculationType = GoalType.Pfc.calculationType.toString()), _customPfcBalance)
            return
        }
        // Captured before the request so the result goes to the cache of the type that was active
        // when it was sent.
        val temp = goalType.value
        repository.getNutrition(goal, pfcBalance)
            .doOnSubscribe {
                _isLoading.postValue(true)
            }
            .doFinally {
                _isLoading.postValue(false)
            }
            .subscribe({
                _currentNutrition.postValue(it)
                when (temp) {
                    GoalType.Auto -> _initialAutoNutrition = it
                    GoalType.Pfc -> _initialPfcNutrition = it
                    else -> throw UnsupportedOperationException()
                }
                // The first fetched set seeds the custom nutrition so Custom never starts empty
                // after an edit.
                if (_customNutrition == null) {
                    _customNutrition = it
                }
                // Auto then fetches Pfc with the custom balance; Pfc fetches Auto with the preset
                // balance.
                when (temp) {
                    GoalType.Auto -> getAnotherNutrition(goal.copy(calculationType = GoalType.Pfc.calculationType.toString()), _customPfcBalance)
                    GoalType.Pfc -> getAnotherNutrition(goal.copy(calculationType = GoalType.Auto.calculationType.toString()), _initialPfcBalance)
                    else -> throw UnsupportedOperationException()
                }
            }) { e -> Timber.e(e) }
            .addTo(_disposable)
    }

    /**
     * Ties the banner LiveData to the owner's lifecycle and forwards only non-null banners.
     */
    private fun setObserver(owner: LifecycleOwner) {
        showPrBannerRepository
            .getPrBannerAsLiveData(GOAL_KEY, GOAL_SUB_KEY)
            .observe(owner, {
                if (it != null) {
                    _goalBanner.value = it!!
                }
            })
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setObserver(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logs an ad impression for this screen's banner keys on every resume.
        AdEventType.Impression.sendLog(adUseCase, firebaseEvent, logRepository, PrBannerImpressionRepository, showPrBannerRepository, deviceInfoDao, GOAL_KEY, GOAL_SUB_KEY, viewModelScope)
    }

    fun onPrBannerLoadError(url: String, statusCode: String) {
        firebaseEvent.sendAdvertisementLoadError(url, statusCode)
    }

    fun onTapGoalBanner(prBanner: PrBanner) {
        _onTapGoalBanner.postValue(true)
        // A null URL is tracked as an empty string.
        val url = prBanner.getBannerUrl(AdvertisementDisplayType.WEB_VIEW)
        firebaseEvent.sendAdvertisementTrack(
            "c_ad_click",
            url ?: "",
            prBanner.pattern,
            prBanner.screen,
            prBanner.screenSub
        )
        // Logs the click with the screen keys carried by the tapped banner, not the constants.
        AdEventType.Click.sendLog(adUseCase, firebaseEvent, logRepository, PrBannerImpressionRepository, showPrBannerRepository, deviceInfoDao, prBanner.screen, prBanner.screenSub, viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes all pending requests so no callback posts after the ViewModel is gone.
        _disposable.clear()
    }

    fun updateDatePickerShowing(isShow: Boolean) {
        _datePickerShowing.value = isShow
    }

    /**
     * Throws UninitializedPropertyAccessException until the first load succeeds.
     */
    val presetPfcBalance: PfcBalance
        get() = _initialPfcBalance

    val presetNutrition: NutritionData
        get() = _initialAutoNutrition

    /**
     * Accepted only in Custom mode; other types ignore it without an alert.
     */
    fun updateNutrition(nutritionData: NutritionData) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        if (_goalType.value != GoalType.Custom) {
            return
        }
        _customNutrition = nutritionData
        _currentNutrition.postValue(nutritionData)
    }

    /**
     * Stores the new balance and converts the current calorie into grams. For example, 2000 kcal
     * at P20/F30/C50 gives protein 2000×20/400 = 100.0, fat 2000×30/900 = 66.7 and carbohydrate
     * 250.0. The result becomes the cached PFC nutrition.
     */
    fun updatePfcRate(pfc: PfcBalance) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        // Set synchronously, so the caller must be on the main thread.
        _currentPfcBalance.value = pfc
        _customPfcBalance = pfc
        // With no current nutrition, only the balance is stored.
        currentNutrition.value?.let {
            val protein = "0"
            // A null calorie counts as 0, so every gram value becomes 0.0.
            val cal = BigDecimal(it.calorie ?: "0")
            // grams from a percentage share of calories: 4 kcal/g for carbohydrate and protein, 9 kcal/g for fat
            val carbohydrate =
                cal.multiply(BigDecimal(pfc.carbohydrate)).divide(
                    BigDecimal.valueOf(400),
                    1,
                    RoundingMode.HALF_UP
                )

            val proteinStr = cal.multiply(BigDecimal(pfc.protein)).divide(
                BigDecimal.valueOf(400),
                1,
                RoundingMode.HALF_UP
            ).toString()

            val fatStr = cal.multiply(BigDecimal(pfc.fat)).divide(
                BigDecimal.valueOf(900),
                1,
                RoundingMode.HALF_UP
            ).toString()

            val carbohydrateStr = carbohydrate.toString()
            // Net carbohydrate is carbohydrate minus fiber, or minus "0" when fiber is null: 250.0
            // − 20 = 230.0.
            val netCarbohydrateStr =
                carbohydrate.subtract(BigDecimal(it.fiber ?: protein)).toString()
            val result = it.copy(
                protein = proteinStr,
                fat = fatStr,
                carbohydrate = carbohydrateStr,
                sugar = netCarbohydrateStr
            )
            _currentNutrition.value = result
            _initialPfcNutrition = result
        }
    }

    fun onFatRateChanged(fatRate: String) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        _goalFatRate.postValue(fatRate)
        // Copies from _goal.value, which may not yet include a change posted just before.
        _goal.postValue(_goal.value!!.copy(fatRate = fatRate))
    }

    fun onInputWeight(weight: String) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        // Requires a published PFC balance; the !! throws if no load has published one.
        getNutrition(_goal.value!!.copy(weight = weight), currentPfcBalance.value!!)
        _goalWeight.postValue(weight)
    }

    fun onRegisterClick(nutritionData: NutritionData, goal: Goal) {
        firebaseEvent.sendEventButtonTap("register_goal_value")
        // Registers only when both checks on the selected date pass; otherwise the profile-date
        // error alert is shown.
        if (SimpleDateFormatUtils.diffWithToday(
                SimpleDateFormatUtils.stringFromDateyyyyMMdd(_selectedDate.value)
            ) && !SimpleDateFormatUtils.isPast(
                SimpleDateFormatUtils.stringFromDateyyyyMMdd(_selectedDate.value)
            )
        ) {
            // Ignores taps while any request is loading, preventing duplicate creates.
            if (isLoading.value == true) {
                return
            }
            // forceCreate is set by setForceCreate, typically after the user confirms a warning.
            repository.createGoal(goal, nutritionData, forceCreate)
                .doOnSubscribe {
                    _isLoading.postValue(true)
                }
                .doFinally {
                    _isLoading.postValue(false)
                    // Reset after each attempt so a forced create applies to one request only.
                    forceCreate = false
                }
                .subscribe(
                    {
                        when {
                            // A "warning" result needs a non-null errorMessage, which is shown so
                            // the user can decide whether to force the create.
                            it.result == "warning" -> _onWarningRegister.postValue(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    messageStr = it.errorMessage!!
                                )
                            )
                            else -> _wasAllDone.postValue(true)
                        }
                    },
                    {
                        // Known server errors show their own message when they have one; other
                        // errors show the generic dialog.
                        if (it.isKnownServerError()) {
                            if (it.message == null) _alertMessage.postValue(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    R.string.feature_dialog_error
                                )
                            ) else _alertMessage.postValue(
                                Alert(Alert.Type.AlertDialog, messageStr = it.message!!)
                            )
                        } else {
                            _alertMessage.postValue(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    R.string.feature_dialog_error
                                )
                            )
                        }
                        Timber.e(it)
                    }
                )
                .addTo(_disposable)
        } else {
            _alertMessage.postValue(
                Alert(Alert.Type.AlertDialog, R.string.dialog_error_profile_date)
            )
        }
    }

    /**
     * Builds the goal to register from the selected date and the given texts, defaulting the type
     * to Auto. The server metadata is copied from the cached goal.
     */
    fun generateGoalForRegister(goalWeight: String, goalFatRate: String): Goal? {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return null
        }
        return Goal(
            term = SimpleDateFormatUtils.stringFromDateyyyyMMdd(selectedDate.value),
            weight = goalWeight,
            fatRate = goalFatRate,
            calculationType = _goalType.value?.calculationType?.toString()
                ?: GoalType.Auto.calculationType.toString(),
            updateAt = _goal.value!!.updateAt,
            settingSource = _goal.value!!.settingSource,
            isSettingWeekCalories = _goal.value!!.isSettingWeekCalories,
            isFixCalorie = _goal.value!!.isFixCalorie
        )
    }

    fun updateDate(date: Date) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        // Set synchronously so the term below is formatted from the new date.
        _selectedDate.value = date
        getNutrition(
            _goal.value!!.copy(term = SimpleDateFormatUtils.stringFromDateyyyyMMdd(_selectedDate.value)),
            currentPfcBalance.value!!
        )
    }

    /**
     * Clears the alert so it is not shown again after the observer resubscribes.
     */
    fun clearAlert() {
        _alertMessage.postValue(null)
    }

    fun clearWarning() {
        _onWarningRegister.postValue(null)
    }

    /**
     * Resets the done event after the screen has handled it.
     */
    fun onConsumeWasAllDone() {
        _wasAllDone.value = false
    }

    /**
     * Switches the displayed nutrition and balance to the caches of the chosen type without any
     * request. Auto and Custom show the preset balance, and Pfc shows the custom one.
     */
    fun onUpdateGoalType(type: GoalType) {
        if (_goal.value == null) {
            _alertMessage.postValue(Alert(Alert.Type.AlertDialog, R.string.feature_dialog_error))
            return
        }
        _goalType.value = type
        _goal.value = _goal.value!!.copy(calculationType = type.calculationType.toString())
        when (type) {
            GoalType.Auto -> {
                _currentNutrition.value = _initialAutoNutrition
                _currentPfcBalance.value = _initialPfcBalance
            }
            GoalType.Pfc -> {
                _currentNutrition.value = _initialPfcNutrition
                _currentPfcBalance.value = _customPfcBalance
            }
            GoalType.Custom -> {
                _currentNutrition.value = _customNutrition
                _currentPfcBalance.value = _initialPfcBalance
            }
            else -> {
                // do nothing
            }
        }
    }

    fun onWeekCalorieFreelyButtonClick() {
        firebaseEvent.sendEventButtonTap("goal_week_calorie_freely")
        // Emits the week-calorie data for the screen to open; the value is null if none was
        // loaded.
        _openWebView.value = _weekCalorieFreely
    }

    /**
     * Clears the event so the web view is not reopened when the screen is recreated.
     */
    fun consumeOpenWebView() {
        _openWebView.value = null
    }

    fun onPfcValueClicked() {
        firebaseEvent.sendEventButtonTap("go_to_pfc_edit_screen_from_goal_setting")
        _pfcValueClicked.postValue(true)
    }

    fun consumeTapGoalBanner() {
        _onTapGoalBanner.postValue(false)
    }

    fun resetPfcValueClicked() {
        _pfcValueClicked.postValue(false)
    }

    /**
     * Read and then reset by the next onRegisterClick request.
     */
    fun setForceCreate(forceCreate: Boolean) {
        this.forceCreate = forceCreate
    }

    /**
     * Screen keys passed to the banner repository and to ad logging.
     */
    companion object {
        const val GOAL_KEY = "60"
        const val GOAL_SUB_KEY = "60_middle"
    }

    /**
     * Must be set before calling updateGoalIfNeed so the reload keeps the user's edits.
     */
    fun setSetWeekCalorieFreely(setWeekCalorie: Boolean) {
        _setWeekCalorieFree = setWeekCalorie
    }
}

/**
 * Picks the server nutrition set matching the goal's calculation type; no goal, or an Auto goal,
 * yields recommendNutrition.
 */
fun GoalSettingResponse.getNutritionData() = when (goal?.calculationGoalType()) {
    GoalType.Custom -> customNutrition
    GoalType.Pfc -> pfcNutrition
    else -> recommendNutrition
}
