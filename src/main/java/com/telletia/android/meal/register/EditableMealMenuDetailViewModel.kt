/*
 * Holds the state of a meal detail screen that either records a new meal or edits a recorded one.
 * It exposes one StateFlow for the nutrition being edited and LiveData streams for loading,
 * alerts, errors and one-shot screen events. The screen must call init first, which fills the
 * date, meal timing, percentage, hour and nutrition from an existing MealDetail or from the
 * selected date and timing. After that, the onUpdate methods change values, changeShowSaltType
 * swaps between salt and sodium, and registerMeal or updateMealHistory send the result. Their Rx
 * subscriptions share one CompositeDisposable that is cleared in onCleared. My-menu creation
 * checks premium status, fetching it again when needed, before it signals creation, a limit toast
 * or the premium screen.
 */
package com.telletia.android.meal.register

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.R
import com.telletia.android.camera.getBitmap
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.telletia.android.domain.model.generateEmptyNutrition
import com.telletia.android.domain.usecase.FiberCalculatorUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.SugarCalculatorUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.infra.api.response.meal.HistoryCreateRequest
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.meal.register.data.model.TakenImage
import com.telletia.android.presentation.feature.ui.ShowType
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.food.getHourByType
import com.telletia.android.util.fromYYYYMMDDSlushToDate
import com.telletia.android.util.fromYYYYMMDDtoDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class EditableMealMenuDetailViewModel(
    private val application: Application,
    private val unregisterRecordedMealUseCase: UnregisterRecordedMealUseCase,
    private val sugarCalculatorUseCase: SugarCalculatorUseCase,
    private val fiberCalculatorUseCase: FiberCalculatorUseCase,
    private val saltNaCalculatorUseCase: SaltNaCalculatorUseCase,
    private val mealRepository: MealRepository,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val inAppReviewUseCase: ShowInAppReviewUseCase,
    private val firebaseEvent: FirebaseEvent,
) : ViewModel(), LifecycleObserver {
    /**
     * Single snapshot collected by the screen; every change replaces it through copy so collectors
     * receive a new value. alertDialogMessage is a string resource id set only by calculateFiber
     * and calculateSugar; nothing in this class sets it back to null.
     */
    data class UiState(
        @StringRes
        val alertDialogMessage: Int? = null,
        val nowShowSaltType: ShowType = ShowType.Salt,

        val isShowAllNutrition: Boolean = false,
        // 編集済みの栄養素データ
        val editingStrings: EditingStrings = EditingStrings(),
    )

    /**
     * Keeps the sodium text apart from nowNutrition because Nutrition stores salt rather than
     * sodium; only initNutritionValue and changeShowSaltType reconcile the two.
     */
    data class EditingStrings(
        val nowNutrition: Nutrition = generateEmptyNutrition(),
        val sodiumValue: String = "",
    )
    /**
     * Limits handed to the premium screen event, the premium limit first and the non-premium limit
     * second.
     */
    data class PremiumMyMenuLimit(val premiumMyMenuLimit: Int, val defaultMyMenuLimit: Int)

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()


    /**
     * Collects the subscriptions from delete, register and update so onCleared can dispose of them
     * together.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert

    private val _error = MutableLiveData<Pair<Throwable, String?>>()
    val error: LiveData<Pair<Throwable, String?>> = _error

    private val _onUpdated = MutableLiveData<String>()
    val onUpdated: LiveData<String> = _onUpdated

    private val _onDeleted = MutableLiveData<Unit>()
    val onDeleted: LiveData<Unit> = _onDeleted

    private val _onTapDateAndTiming = MutableLiveData<Boolean>()
    val onTapDateAndTiming: LiveData<Boolean> = _onTapDateAndTiming

    private val _onCreateMyMenu = MutableLiveData<Boolean>()
    val onCreateMyMenu: LiveData<Boolean> = _onCreateMyMenu

    private val _onShowVitaminMinerals = MutableLiveData<Unit>()
    private val onShowVitaminMinerals: LiveData<Unit> = _onShowVitaminMinerals

    private val _currentPercentage = MutableLiveData<Int>()
    val currentPercentage: LiveData<Int> = _currentPercentage

    /**
     * Starts at 100 and is overwritten by the caller's value in init.
     */
    private val _freePercentageValue = MutableLiveData<Int>(100)
    val freePercentageValue: LiveData<Int> = _freePercentageValue

    private val _takenImage = MutableLiveData<TakenImage?>()
    val takenImage: LiveData<TakenImage?> = _takenImage

    private val _vitaminMineralNutrition = MutableLiveData<VitaminMineralNutrition?>()
    private val vitaminMineralNutrition: LiveData<VitaminMineralNutrition?> = _vitaminMineralNutrition

    private val _dateAndMealTiming = MutableLiveData<DateAndMealTiming>()
    val dateAndMealTiming: LiveData<DateAndMealTiming> = _dateAndMealTiming

    private val _mealTakeHour = MutableLiveData<String>()
    val mealTakeHour: LiveData<String> = _mealTakeHour

    /**
     * Null means no pending premium screen; consumeGoToPremium resets it after the screen reacts.
     */
    private val _goToPremium = MutableLiveData<PremiumMyMenuLimit?>()
    val goToPremium: LiveData<PremiumMyMenuLimit?> = _goToPremium

    /**
     * Set by init from whether a MealDetail was given; here it only picks the analytics label in
     * onClickShowAllNutrition.
     */
    var isNew = true
        private set

    /**
     * The same use case converts in both directions: false here turns a salt string into sodium,
     * and true below turns a sodium string back into salt.
     */
    private fun calculateSaltValueToSodium(saltValue: String): BigDecimal {
        return saltNaCalculatorUseCase(false, saltValue)
    }

    private fun calculateSodiumValueToSalt(sodiumValue: String): BigDecimal {
        return saltNaCalculatorUseCase(true, sodiumValue)
    }

    /**
     * Premium users get the limit toast once myMenuCount reaches premiumMaximumMyMenuCount and
     * otherwise go straight to creation. Non-premium users under the default limit also go to
     * creation. At or over the default limit, status that may be stale (isNewestPurchaseStatus
     * false) is fetched again first, so a user whose plan just changed is judged by the current
     * plan. Example: default limit 5, myMenuCount 5, and the fetched status says not premium with
     * limit 5, so goToPremium is posted; if it says premium, creation proceeds.
     */
    private fun createMyMenuIfEnableInternal(
        myMenuCount: Int,
        isNewestPurchaseStatus: Boolean,
        isPremiumPackUser: Boolean,
        defaultMaximumMyMenuCount: Int,
        premiumMaximumMyMenuCount: Int,
    ) {
        if (isPremiumPackUser) {
            if (myMenuCount >= premiumMaximumMyMenuCount) {
                _alert.postValue(
                    Alert(
                        Alert.Type.Toast,
                        R.string.feature_maximum_my_menu_count_over,
                        premiumMaximumMyMenuCount.toString(),
                    ),
                )
            } else {
                _onCreateMyMenu.postValue(true)
            }
        } else {
            if (myMenuCount >= defaultMaximumMyMenuCount) {
                // A coroutine is needed because forceGetNewest suspends.
                viewModelScope.launch {
                    // 最新の状態でない場合は強制的に取得し直す。
                    val actualStatus = if (isNewestPurchaseStatus) {
                        // Status that is already current is used as given, together with the
                        // default limit passed in.
                        Pair(isPremiumPackUser, defaultMaximumMyMenuCount)
                    } else {
                        try {
                            getPremiumStatusUseCase.forceGetNewest("premium_plan")
                                .let { Pair(it.isPremiumUser, it.myMenuMenuNumWhenNotPremium) }
                        } catch (e: Exception) {
                            Timber.e(e)
                            // エラー時はマイメニュー作成へ進む
                            _onCreateMyMenu.value = true
                            Timber.e(e)
                            return@launch
                        }
                    }
                    // first is the premium flag and second is the non-premium limit from whichever
                    // status was chosen above.
                    if (!actualStatus.first && myMenuCount >= actualStatus.second) {
                        _goToPremium.postValue(
                            PremiumMyMenuLimit(
                                premiumMaximumMyMenuCount,
                                defaultMaximumMyMenuCount,
                            ),
                        )
                    } else {
                        _onCreateMyMenu.value = true
                    }
                }
            } else {
                _onCreateMyMenu.postValue(true)
            }
        }
    }

    /**
     * The sodium text is rounded to a whole number with HALF_UP; for example, a converted value of
     * 393.7 becomes "394" and 393.4 becomes "393".
     */
    private fun initNutritionValue(newNutrition: Nutrition) {
        val initSodiumValue = calculateSaltValueToSodium(newNutrition.salt)
            .setScale(0, RoundingMode.HALF_UP)
            .toString()
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = newNutrition,
                sodiumValue = initSodiumValue,
            ),
        )
    }

    /**
     * Resets every UiState field, including the show-all flag and the salt type, before loading
     * nutrition; a null detail loads empty nutrition.
     */
    private fun initUiState(mealDetail: MealDetail?) {
        _uiState.value = UiState()
        initNutritionValue(mealDetail?.nutrition ?: generateEmptyNutrition())
    }

    /**
     * Derives fiber from the carbohydrate and sugar strings being edited. The invalidParam
     * sentinel gives the _2 message and a negative result gives the _1 message; both cases only
     * set the alert in UiState and return null.
     */
    fun calculateFiber(): BigDecimal? {
        val calculated = fiberCalculatorUseCase(
            uiState.value.editingStrings.nowNutrition.carbohydrate,
            uiState.value.editingStrings.nowNutrition.sugar,
        )
        if (calculated == FiberCalculatorUseCase.invalidParam) {
            _uiState.value = uiState.value.copy(
                alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_2,
            )
            return null
        }
        // Kotlin's < on BigDecimal uses compareTo, so a zero with any scale is not treated as
        // negative.
        if (calculated < BigDecimal.valueOf(0)) {
            _uiState.value = uiState.value.copy(
                alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
            )
            return null
        }
        return calculated
    }

    /**
     * Derives sugar from calorie, protein, fat, carbohydrate and fiber; both the invalidParam
     * sentinel and a negative result give the same _1 message and a null return.
     */
    fun calculateSugar(): BigDecimal? {
        val calculated = sugarCalculatorUseCase(
            uiState.value.editingStrings.nowNutrition.calorie,
            uiState.value.editingStrings.nowNutrition.protein,
            uiState.value.editingStrings.nowNutrition.fat,
            uiState.value.editingStrings.nowNutrition.carbohydrate,
            uiState.value.editingStrings.nowNutrition.fiber,
        )
        if (calculated == SugarCalculatorUseCase.invalidParam) {
            _uiState.value = uiState.value.copy(
                alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
            )
            return null
        }
        if (calculated < BigDecimal.valueOf(0)) {
            _uiState.value = uiState.value.copy(
                alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
            )
            return null
        }
        return calculated
    }

    /**
     * The branches below read the type from before the switch, so the field the user was editing
     * is treated as the source. Going from Salt to Sodium recomputes the sodium text from the
     * current salt and rounds it. Going from Sodium to Salt recomputes salt from the sodium text
     * without rounding and keeps the sodium text unchanged.
     */
    fun changeShowSaltType() {
        val type = when (uiState.value.nowShowSaltType) {
            ShowType.Salt -> ShowType.Sodium
            ShowType.Sodium -> ShowType.Salt
        }
        val tempSodiumValue: String = uiState.value.editingStrings.sodiumValue
        val tempNutrition: Nutrition = uiState.value.editingStrings.nowNutrition
        val (newNutrition, sodiumValue) = when (uiState.value.nowShowSaltType) {
            ShowType.Salt -> {
                val sodiumValue: String =
                    calculateSaltValueToSodium(tempNutrition.salt)
                        .setScale(0, RoundingMode.HALF_UP)
                        .toString()
                // Salt is unchanged in this direction; only the sodium text is recomputed.
                Pair(tempNutrition.copy(), sodiumValue)
            }

            ShowType.Sodium -> {
                val saltValue: String = calculateSodiumValueToSalt(tempSodiumValue).toString()
                Pair(tempNutrition.copy(salt = saltValue), tempSodiumValue)
            }
        }
        _uiState.value = uiState.value.copy(
            nowShowSaltType = type,
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = newNutrition,
                sodiumValue = sodiumValue,
            ),
        )
    }

    /**
     * This and the next two methods reset their events after handling, because LiveData hands its
     * last value to any observer that attaches later.
     */
    fun clearOnCreateMyMenu() {
        _onCreateMyMenu.value = false
    }

    fun clearOnTapDateAndTiming() {
        _onTapDateAndTiming.value = false
    }

    fun consumeGoToPremium() {
        _goToPremium.value = null
    }

    /**
     * Any null argument means the cached status is incomplete. In that case a forced fetch runs
     * and the internal check receives isNewestPurchaseStatus true, so it does not fetch a second
     * time. Complete cached values are passed on as possibly stale.
     */
    fun createMyMenuIfEnable(
        myMenuCount: Int,
        isPremiumPackUser: Boolean?,
        defaultMaximumMyMenuCount: Int?,
        premiumMaximumMyMenuCount: Int?,
    ) {
        if (isPremiumPackUser != null && defaultMaximumMyMenuCount != null && premiumMaximumMyMenuCount != null) {
            createMyMenuIfEnableInternal(
                myMenuCount = myMenuCount,
                isNewestPurchaseStatus = false,
                isPremiumPackUser = isPremiumPackUser,
                defaultMaximumMyMenuCount = defaultMaximumMyMenuCount,
                premiumMaximumMyMenuCount = premiumMaximumMyMenuCount,
            )
        } else {
            // プレミアム状態が揃っていない場合は非同期で強制的に最新のプラン状態を参照する
            viewModelScope.launch {
                try {
                    getPremiumStatusUseCase.forceGetNewest("premium_plan").let {
                        createMyMenuIfEnableInternal(
                            myMenuCount = myMenuCount,
                            isNewestPurchaseStatus = true,
                            isPremiumPackUser = it.isPremiumUser,
                            defaultMaximumMyMenuCount = it.myMenuMenuNumWhenNotPremium,
                            premiumMaximumMyMenuCount = it.myMenuMenuNumWhenPremium,
                        )
                    }
                } catch (e: Exception) {
                    // エラー時はマイメニュー作成へ進む
                    _onCreateMyMenu.postValue(true)
                }
            }
        }
    }

    /**
     * isLoading is set true on subscribe and false in doFinally on both success and failure.
     * Success posts onDeleted and then a toast, and failure posts the error tagged "E0903";
     * register and update use "E0901" and "E0902".
     */
    fun deleteMealHistory(historyId: String) {
        unregisterRecordedMealUseCase.unregisterMealHistory(historyId)
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onComplete = {
                    _onDeleted.postValue(Unit)
                    _alert.postValue(
                        Alert(
                            Alert.Type.Toast,
                            R.string.feature_dialog_delete_done,
                        ),
                    )
                },
                onError = {
                    _error.postValue(it to "E0903")
                },
            )
            .addTo(disposable)
    }

    /**
     * Loads a bitmap from the taken image's URI and encodes it for the API. The Deferred is
     * already completed when it is returned. It holds null when there is no image, no context or
     * no bitmap, and it holds an empty string when encoding returns null.
     */
    suspend fun getImgBase64(context: Context?): Deferred<String?> {
        val value = CompletableDeferred<String?>()
        val bm = takenImage.value?.uriPath?.let {
            Uri.parse(it).getBitmap(context ?: return@let null)?.await()
        }
        if (bm != null) {
            value.complete(CaloUtils.getStrFromBmForApiRequest(bm) ?: "")
        } else {
            value.complete(null)
        }
        return value
    }

    /**
     * Returns the nutrition as last edited; it does not fold in the sodium text unless
     * changeShowSaltType has run.
     */
    fun getNowEditingNutrition() = uiState.value.editingStrings.nowNutrition

    /**
     * A given MealDetail overrides the selected values. Without one, selectedDate and
     * selectedMealTiming must be non-null or the !! throws. The detail's date is parsed in the
     * slash format and selectedDate in the plain format.
     */
    @Throws(ParseException::class)
    fun init(
        mealDetail: MealDetail?,
        selectedDate: String?,
        selectedMealTiming: String?,
        freePercentageValue: Int,
    ) {
        val date: Date = mealDetail?.dateYYYYMMDDWithSlush?.let {
            it.fromYYYYMMDDSlushToDate()
        } ?: selectedDate!!.fromYYYYMMDDtoDate()

        _dateAndMealTiming.value = DateAndMealTiming(
            date,
            mealDetail?.mealTiming ?: selectedMealTiming!!,
        )
        _currentPercentage.value = mealDetail?.percentage ?: 100
        // selectedMealTiming is also needed when a detail exists but its hour is null, because
        // this fallback is then evaluated.
        _mealTakeHour.value = mealDetail?.hour ?: getHourByType(selectedMealTiming!!)
        _freePercentageValue.value = freePercentageValue
        initUiState(mealDetail)
        // isNew is set last, after every field and the UiState have been filled.
        isNew = mealDetail == null
    }

    /**
     * Disposes of the Rx work; coroutines in viewModelScope are cancelled by ViewModel itself.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun onClickShowAllNutrition() {
        // The tag is chosen from the flag before it is toggled, so it names the action the tap
        // performs.
        val tag = if (!uiState.value.isShowAllNutrition) {
            "show_more_nutrition" // 栄養成分の全表示(show)
        } else {
            "hide_more_nutrition" // 栄養成分の全表示して詳細解除(hide)
        }
        val label = if (isNew) "detail_entry_new" else "detail_entry_update"
        firebaseEvent.sendEventButtonTap(tag, label)
        _uiState.value = uiState.value.copy(
            isShowAllNutrition = !uiState.value.isShowAllNutrition,
        )
    }

    /**
     * Logs the tap, reads the cached premium status, which may be null and then yields null
     * fields, and passes it to createMyMenuIfEnable. isLoading covers this cached read.
     */
    fun onCreateMyMenu(myMenuCount: Int) {
        firebaseEvent.sendEventButtonTap(
            "meal_record_my_menu", // マイメニュー登録
            "detail",
        )
        viewModelScope.launch {
            _isLoading.value = true
            try {
                getPremiumStatusUseCase.getPremiumStatus("premium_plan").let {
                    createMyMenuIfEnable(
                        myMenuCount = myMenuCount,
                        isPremiumPackUser = it?.isPremiumUser,
                        defaultMaximumMyMenuCount = it?.myMenuMenuNumWhenNotPremium,
                        premiumMaximumMyMenuCount = it?.myMenuMenuNumWhenPremium,
                    )
                }
            } catch (e: Exception) {
                _isLoading.value = false
                Timber.e(e)
            }
            _isLoading.value = false
        }
    }

    fun onTapDateAndTiming() {
        _onTapDateAndTiming.value = true
    }

    /**
     * Sets the hour directly; onUpdateRegisteredDate later replaces it with the default hour for a
     * new meal timing.
     */
    fun onUpdateMealTakeHour(hour: String) {
        _mealTakeHour.value = hour
    }

    /**
     * Replaces the whole nutrition but leaves the sodium text as it was.
     */
    fun onUpdateNutrition(newNutrition: Nutrition) {
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = newNutrition,
            ),
        )
    }

    fun onUpdatePercentage(percentage: Int) {
        _currentPercentage.value = percentage
    }

    fun onUpdateRegisteredDate(date: Date, mealTiming: String) {
        _dateAndMealTiming.value = DateAndMealTiming(date, mealTiming)
        _mealTakeHour.value = getHourByType(mealTiming)
    }

    /**
     * A salt edit changes only nowNutrition, and a sodium edit below changes only the text; the
     * two are reconciled in changeShowSaltType.
     */
    fun onUpdateSaltValue(newSaltValue: String) {
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = uiState.value.editingStrings.nowNutrition.copy(
                    salt = newSaltValue,
                ),
            ),
        )
    }

    fun onUpdateSodiumValue(newSodiumValue: String) {
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                sodiumValue = newSodiumValue,
            ),
        )
    }

    /**
     * postValue lets this be called off the main thread; the path and the willDelete flag are
     * stored as given.
     */
    fun onUpdateTakenImage(path: String, willDelete: Boolean) {
        _takenImage.postValue(TakenImage(path, willDelete))
    }

    fun registerMeal(request: HistoryCreateRequest) {
        // Ignores taps while a request is running, so the same meal is not sent twice.
        if (isLoading.value == true) return
        firebaseEvent.sendEventButtonTap(
            "meal_record_register", // 食事を登録
            "detail_entry",
        )
        // -1 marks a percentage that has not been entered; it shows a toast instead of sending.
        if (currentPercentage.value != -1) {
            mealRepository.registerMeal(request)
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onComplete = {
                        _onUpdated.postValue(request.name)
                        viewModelScope.launch {
                            // Runs only after a successful register, recording the day for the
                            // in-app review use case.
                            inAppReviewUseCase.recordeRegisterMealDaysRecord()
                        }
                    },
                    onError = {
                        _error.postValue(it to "E0901")
                    },
                )
                .addTo(disposable)
        } else {
            _alert.postValue(
                Alert(
                    Alert.Type.Toast,
                    R.string.dialog_not_entered_percent,
                ),
            )
        }
    }

    /**
     * Same loading and error pattern as registerMeal; success posts the request's menuName to
     * onUpdated, and failure is tagged "E0902".
     */
    fun updateMealHistory(request: UpdateMealHistoryRequest) {
        mealRepository.updateMealHistory(request)
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onComplete = { _onUpdated.postValue(request.menuName) },
                onError = { _error.postValue(it to "E0902") },
            )
            .addTo(disposable)
    }
}
