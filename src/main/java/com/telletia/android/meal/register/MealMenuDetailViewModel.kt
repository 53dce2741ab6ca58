/*
 * Backs a meal detail screen where a meal is adjusted and then recorded, deleted, passed to a menu
 * group, or saved as a my menu. The screen calls init first to seed the date, timing, hour,
 * percentage cap and nutrition from a MealDetail. Later taps update LiveData fields such as
 * currentPercentage, mealTakeHour and dateAndMealTiming, and updateMeal reads them back to choose
 * between a menu-group LiveData event and a MealRepository request. Save and delete requests run
 * as RxJava streams kept in one CompositeDisposable, while premium-status checks run in
 * viewModelScope coroutines and gate my-menu creation. Dialog visibility lives in one StateFlow of
 * MealMenuDetailUiState that is replaced by copy on each change.
 */
package com.telletia.android.meal.register

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.AnyThread
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.R
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.domain.model.convertNutrition
import com.telletia.android.domain.model.multiply
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.domain.usecase.intoUpdateMyMenuRequest
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.convertToIngredient
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.meal.register.data.api.mapper.convertMyMenuForNewCreate
import com.telletia.android.meal.register.data.api.mapper.intoIngredientCompositionUpdateMealHistoryRequest
import com.telletia.android.meal.register.data.api.mapper.intoPercentageUpdateMealHistoryRequest
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getHourByType
import com.telletia.android.util.food.getMealTimingNameFA
import com.telletia.android.util.formatYYYYMMDD
import com.telletia.android.util.fromYYYYMMDDSlushToDate
import com.telletia.android.util.fromYYYYMMDDtoDate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * application is only passed to CaloUtil.sendFAForPremiumService, and the remote config and debug
 * repositories only feed isShowAds in the init block.
 */
class MealMenuDetailViewModel(
    private val application: Application,
    private val unregisterRecordedMealUseCase: UnregisterRecordedMealUseCase,
    private val mealRepository: MealRepository,
    private val firebaseEvent: FirebaseEvent,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val inAppReviewUseCase: ShowInAppReviewUseCase,
    private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Holds the subscriptions from onUpdateNotMenuGroup, onClickDeleteMealHistory and saveMyMenu
     * so that onCleared can end them all at once.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set to true when a premium fetch or an Rx request starts and to false when it ends. The Rx
     * paths use postValue because doOnSubscribe and doFinally are not bound to the main thread.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> get() = _alert

    /**
     * Pairs the failure with a code string that is passed through unchanged to the screen.
     */
    private val _error = MutableLiveData<Pair<Throwable, String?>>()
    val error: LiveData<Pair<Throwable, String?>> get() = _error

    private val _isEditableMyMenu = MutableLiveData<Boolean>()
    val isEditableMyMenu: LiveData<Boolean> get() = _isEditableMyMenu

    private val _onUpdated = MutableLiveData<Boolean>()
    val onUpdated: LiveData<Boolean> get() = _onUpdated

    private val _onDeleted = MutableLiveData<Unit>()
    val onDeleted: LiveData<Unit> get() = _onDeleted
    /**
     * This field, and the navigation and dialog flags below it, act as one-shot signals. They are
     * set to a triggering value, and the screen must call the matching clear or consume method to
     * reset them; otherwise a re-attached observer sees the old value again.
     */
    private val _onTapDateAndTiming = MutableLiveData<Boolean>()
    val onTapDateAndTiming: LiveData<Boolean> get() = _onTapDateAndTiming
    private val _onCreateOrUpdateMyMenu = MutableLiveData<Boolean>()
    val onCreateOrUpdateMyMenu: LiveData<Boolean> get() = _onCreateOrUpdateMyMenu
    /**
     * updateMeal reads -1 as "no percentage entered" and, in percentage mode, refuses to save.
     * When the value was never set, updateMeal falls back to 100.
     */
    private val _currentPercentage = MutableLiveData<Int>()
    val currentPercentage: LiveData<Int> get() = _currentPercentage
    /**
     * Starts at 100 and is replaced in init. This class only stores it for the screen.
     */
    private val _freePercentageValue = MutableLiveData(100)
    val freePercentageValue: LiveData<Int> get() = _freePercentageValue
    /**
     * True when amounts are adjusted through ingredients instead of a percentage. init derives it
     * from adjustedTypeOfAmount == 2, and onUpdateNotMenuGroup uses it to pick the request type.
     */
    private val _ingredientCompositionMode = MutableLiveData<Boolean>()
    val ingredientCompositionMode: LiveData<Boolean> get() = _ingredientCompositionMode
    private val _onRegisterDinner = MutableLiveData<Boolean>()
    val onRegisterDinner: LiveData<Boolean> get() = _onRegisterDinner
    private val _suggestGoToPremiumPage = MutableLiveData<Pair<Boolean, GoToPremiumPageCause?>>()
    val suggestGoToPremiumPage: LiveData<Pair<Boolean, GoToPremiumPageCause?>> get() = _suggestGoToPremiumPage
    private val _goToCreateArrangeMyMenuPage = MutableLiveData<MealDetail?>()
    val goToCreateArrangeMyMenuPage: LiveData<MealDetail?> get() = _goToCreateArrangeMyMenuPage
    /**
     * Only one of these two nutrition values is filled by init, matching the mode. Percentage
     * changes recompute this one from _originalNutrition, and ingredient edits recompute the other
     * one from the edited food stuffs.
     */
    private val _percentageNutrition = MutableLiveData<Nutrition?>()
    val percentageNutrition: LiveData<Nutrition?> get() = _percentageNutrition
    private val _ingredientNutrition = MutableLiveData<Nutrition?>()
    val ingredientNutrition: LiveData<Nutrition?> get() = _ingredientNutrition
    private val _dateAndMealTiming = MutableLiveData<DateAndMealTiming?>()
    val dateAndMealTiming: LiveData<DateAndMealTiming?> get() = _dateAndMealTiming
    /**
     * Read with !! when recording a meal outside a menu group, so it must be set by init or
     * onUpdateMealTakeHour before that path runs.
     */
    private val _mealTakeHour = MutableLiveData<String?>()
    val mealTakeHour: LiveData<String?> get() = _mealTakeHour
    private val _openIngredientEdit = MutableLiveData<Boolean>()
    val openIngredientEdit: LiveData<Boolean> get() = _openIngredientEdit
    /**
     * Recomputed through isShowAds each time the init-resume LiveData emits; see the init block.
     */
    private val _showAd = MediatorLiveData<Boolean>()
    val showAd: LiveData<Boolean> get() = _showAd

    /**
     * These three events hand an edited MealDetail to a menu-group editor instead of sending
     * anything to the server.
     */
    private val _onUpdateMealDetailForMenuGroup = MutableLiveData<MealDetail>()
    val onUpdateMealDetailForMenuGroup: LiveData<MealDetail> get() = _onUpdateMealDetailForMenuGroup
    private val _onAddMealDetailForMenuGroup = MutableLiveData<MealDetail>()
    val onAddMealDetailForMenuGroup: LiveData<MealDetail> get() = _onAddMealDetailForMenuGroup
    private val _onDeleteMealDetailForMenuGroup = MutableLiveData<MealDetail>()
    val onDeleteMealDetailForMenuGroup: LiveData<MealDetail> get() = _onDeleteMealDetailForMenuGroup

    /**
     * Every writer replaces the whole state with a copy that changes one field, so collectors
     * always receive a complete state.
     */
    private val _uiState = MutableStateFlow(MealMenuDetailUiState())
    val uiState: StateFlow<MealMenuDetailUiState> = _uiState.asStateFlow()

    /**
     * Stays null until a status read succeeds. A failed read keeps whatever value was there
     * before.
     */
    private var premiumPlanStatus: GetPremiumStatusUseCase.PremiumStatus? = null
    /**
     * Serves as the base that onUpdatePercentage scales. If it is null, the percentage nutrition
     * becomes null as well.
     */
    private var _originalNutrition: Nutrition? = null

    init {
        _showAd.addSource(initResumeRepository.initResumeAsLiveData) {
            _showAd.postValue(
                isShowAds(it, remoteConfigRepository, debugMenuValuesRepository)
            )
        }

        // Reads the status once at creation. onCreateOrUpdateMyMenu and
        // goToCreateArrangeMyMenuPageIfEnable read it again while it is still null.
        viewModelScope.launch {
            getPremiumStatus()
        }
    }

    /**
     * Asks for the newest "premium_plan" status. The CaloUtil event is sent only after that call
     * returns without throwing. The finally block clears the loading flag even on failure.
     * setValue is used here, which relies on viewModelScope running on the main dispatcher.
     */
    private suspend fun forceFetchPremiumStatus() {
        try {
            _isLoading.value = true
            premiumPlanStatus = getPremiumStatusUseCase.forceGetNewest("premium_plan")
            CaloUtil.sendFAForPremiumService(application)
        } catch (e: Exception) {
            // On failure the previously known status is kept
        } finally {
            _isLoading.value = false
        }
    }

    /**
     * Non-suspending read with the same key and no loading flag. Callers check premiumPlanStatus
     * afterwards instead of receiving a result.
     */
    private fun getPremiumStatus() {
        try {
            premiumPlanStatus = getPremiumStatusUseCase.getPremiumStatus("premium_plan")
        } catch (e: Exception) {
            // On failure the previously known status is kept
        }
    }

    /**
     * Converts each edited food stuff into an ingredient and lets convertNutrition combine the
     * list into one Nutrition for ingredientNutrition.
     */
    private fun historyFoodStuffApiToNutrition(
        editedFoodStuffs: List<HistoryFoodStuffApiResponse>
    ): Nutrition {
        val ingredients = editedFoodStuffs.map { it.convertToIngredient() }
        return ingredients.convertNutrition()
    }

    /**
     * The detail already carries the percentage and hour applied in updateMeal.
     */
    private fun onAddMenuGroup(percentageUpdatedMealDetail: MealDetail) {
        _onAddMealDetailForMenuGroup.value = percentageUpdatedMealDetail
    }

    private fun onUpdateMenuGroup(percentageUpdatedMealDetail: MealDetail) {
        _onUpdateMealDetailForMenuGroup.value = percentageUpdatedMealDetail
    }

    /**
     * Chooses one of four repository calls. wasRegistered selects an update or a new registration,
     * and ingredient mode with a non-null edited list selects the ingredient request; otherwise
     * the percentage request is used. Example: a meal never registered, in percentage mode at 80 →
     * registerMealWithPercentage with "80". dateAndMealTiming and mealTakeHour must be set, and a
     * new registration needs a non-null requestMenuId.
     */
    private fun onUpdateNotMenuGroup(
        context: Context,
        originalMealDetail: MealDetail,
        recordMealDetail: MealDetail,
        isIngredientCompositionMode: Boolean,
        mealType: String,
        editedFoodStuffs: List<HistoryFoodStuffApiResponse>?
    ) {
        // Read once and reused after completion, where it decides the dinner event and the in-app
        // review record.
        val wasRegisteredBefore = originalMealDetail.wasRegistered // 登録済みの食事か
        val completable: Completable = if (wasRegisteredBefore) {
            // 登録済みの食事 ⇒ 更新API
            if (isIngredientCompositionMode && editedFoodStuffs != null) {
                // The original detail is copied with the date, timing, hour and percentage chosen
                // on this screen, so the update request carries the edits.
                mealRepository.updateMealHistory(
                    originalMealDetail.copy(
                        dateYYYYMMDDWithSlush = dateAndMealTiming.value!!.date.formatYYYYMMDD(),
                        mealTiming = mealType,
                        hour = mealTakeHour.value!!,
                        percentage = recordMealDetail.percentage
                    ).intoIngredientCompositionUpdateMealHistoryRequest(editedFoodStuffs)
                )
            } else {
                mealRepository.updateMealHistory(
                    originalMealDetail.copy(
                        dateYYYYMMDDWithSlush = dateAndMealTiming.value!!.date.formatYYYYMMDD(),
                        mealTiming = mealType,
                        hour = mealTakeHour.value!!,
                        percentage = recordMealDetail.percentage
                    ).intoPercentageUpdateMealHistoryRequest()
                )
            }
        } else {
            // 未登録の食事 ⇒ 新規登録API
            if (isIngredientCompositionMode && editedFoodStuffs != null) {
                // A missing referenceMenuId is replaced by a RequestMenuId whose four fields are
                // all null.
                mealRepository.registerMealWithEditedIngredient(
                    context,
                    viewModelScope,
                    originalMealDetail,
                    dateAndMealTiming.value!!.date.formatYYYYMMDD(),
                    mealTakeHour.value!!,
                    mealType,
                    recordMealDetail.requestMenuId!!,
                    recordMealDetail.referenceMenuId ?: RequestMenuId(null, null, null, null),
                    editedFoodStuffs
                )
            } else {
                // The percentage is sent as text, so 150 becomes "150".
                mealRepository.registerMealWithPercentage(
                    dateAndMealTiming.value!!.date.formatYYYYMMDD(),
                    mealTakeHour.value!!,
                    mealType,
                    recordMealDetail.requestMenuId!!,
                    recordMealDetail.percentage.toString()
                )
            }
        }
        // observeOn moves the callbacks to the main thread, which onComplete needs because it sets
        // _alert with setValue.
        completable
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _error.postValue(it to "E0601")
                },
                onComplete = {
                    // 登録したことが無いメニューを夕食として記録した場合
                    if (mealType == MealTiming.Dinner.numberString && wasRegisteredBefore.not()) {
                        // Fires only when the meal is registered for the first time with the
                        // Dinner timing. Updating an existing dinner record does not fire it.
                        _onRegisterDinner.postValue(true)
                    }
                    firebaseEvent.sendCustomEvent(
                        "original_register_meal",
                        FirebaseEvent.Builder()
                            .put("item_name", recordMealDetail.menuName)
                            .put(
                                "content",
                                getMealTimingNameFA(dateAndMealTiming.value!!.mealTiming)
                            )
                            .put("item_category", "meal")
                            .build()
                    )
                    _onUpdated.postValue(true)
                    _alert.value =
                        Alert(
                            Alert.Type.Toast,
                            R.string.feature_recorded
                        )
                    if (wasRegisteredBefore.not()) {
                        // インアプレビュー判定用に食事記録日を記録
                        viewModelScope.launch {
                            // Runs only for new registrations. Updates are not counted as a new
                            // meal day.
                            inAppReviewUseCase.recordeRegisterMealDaysRecord()
                        }
                    }
                }
            )
            .addTo(this.disposable)
    }

    /**
     * Reset to null so that navigation to the arrange page is not repeated.
     */
    fun clearGoToCreateArrangeMyMenuPage() {
        _goToCreateArrangeMyMenuPage.value = null
    }

    fun clearOnCreateOrUpdateMyMenu() {
        _onCreateOrUpdateMyMenu.value = false
    }

    fun clearOnTapDateAndTiming() {
        _onTapDateAndTiming.value = false
    }

    @AnyThread
    fun clearShowAllNutrition() {
        // MutableStateFlow.value may be set from any thread, which is why these UI-state writers
        // are marked @AnyThread.
        _uiState.value = _uiState.value.copy(showAllNutritionShow = null)
    }

    @AnyThread
    fun closeCreateMyMenuTypeDialog() {
        _uiState.value = _uiState.value.copy(
            openCreateMyMenuTypeChoiceDialog = false
        )
    }

    @AnyThread
    fun closeIngredientNotReflectedAlert() {
        // -1 stands for "no tapped view" while the alert is closed, matching the default in
        // MealMenuDetailUiState.
        _uiState.value =
            _uiState.value.copy(openIngredientNotReflectedAlert = false to -1)
    }

    /**
     * false paired with null means no premium suggestion is pending.
     */
    fun consumeGoToPremium() {
        _suggestGoToPremiumPage.value = false to null
    }

    fun consumeIngredientEdit() {
        _openIngredientEdit.value = false
    }

    /**
     * The checks run in order. A premium user at or over the premium limit gets a toast showing
     * that limit. A free user at or over the free limit is sent toward the premium page with both
     * limits. A free user editing an Arrange menu is also sent toward premium. Anything else emits
     * the create/update signal. The count limits apply only when isEditableMyMenu is false, which
     * means creating a new menu. Example: free limit 3, count 3, not editable →
     * OverMenusAmountOverDefault(3, premium limit). A null status or a null isEditableMyMenu skips
     * all three checks.
     */
    fun createOrUpdateMyMenuIfEnable(
        isArrangeMyMenu: Boolean,
        myMenuCount: Int,
        premiumStatus: GetPremiumStatusUseCase.PremiumStatus?
    ) {
        if (premiumStatus != null &&
            premiumStatus.isPremiumUser &&
            myMenuCount >= premiumStatus.myMenuMenuNumWhenPremium &&
            isEditableMyMenu.value == false
        ) {
            _alert.postValue(
                Alert(
                    Alert.Type.Toast,
                    R.string.feature_maximum_my_menu_count_over,
                    premiumStatus.myMenuMenuNumWhenPremium.toString()
                )
            )
        } else if (premiumStatus != null &&
            !premiumStatus.isPremiumUser &&
            myMenuCount >= premiumStatus.myMenuMenuNumWhenNotPremium &&
            isEditableMyMenu.value == false
        ) {
            // 無料ユーザーが過多マイメニュー作成 ⇒ プレミアムページへ誘導
            _suggestGoToPremiumPage.postValue(
                true to GoToPremiumPageCause.OverMenusAmountOverDefault(
                    premiumStatus.myMenuMenuNumWhenNotPremium,
                    premiumStatus.myMenuMenuNumWhenPremium
                )
            )
        } else if (isEditableMyMenu.value == true
            && isArrangeMyMenu
            && premiumStatus != null
            && !premiumStatus.isPremiumUser
        ) {
            // 無料ユーザーがアレンジマイメニュー編集 ⇒ プレミアムページへ誘導
            _suggestGoToPremiumPage.postValue(true to GoToPremiumPageCause.Arrange)
        } else {
            _onCreateOrUpdateMyMenu.postValue(true)
        }
    }

    /**
     * If the status is still null after the retry, isPremiumUser == false does not hold, so the
     * navigation branch is taken.
     */
    suspend fun goToCreateArrangeMyMenuPageIfEnable(
        mealDetail: MealDetail
    ) {
        if (premiumPlanStatus == null) {
            getPremiumStatus()
        }
        if (premiumPlanStatus?.isPremiumUser == false) {
            // 無料ユーザー ⇒ プレミアムページへ誘導
            _suggestGoToPremiumPage.value = true to GoToPremiumPageCause.Arrange
        } else {
            // プレミアムユーザー ⇒ アレンジマイメニュー作成ページへ遷移
            _goToCreateArrangeMyMenuPage.postValue(mealDetail)
        }
    }

    /**
     * Must run before the editing methods because it seeds the fields they read. ParseException
     * can come from either date parser.
     */
    @Throws(ParseException::class)
    fun init(
        mealDetail: MealDetail,
        selectedDate: String?,
        selectedMealTiming: String?,
        freePercentageValue: Int
    ) {
        // selectedDate takes priority over the detail's own date. The two use different parsers.
        // The timing likewise prefers selectedMealTiming and otherwise needs mealDetail.mealTiming
        // to be non-null.
        _dateAndMealTiming.value =
            if (selectedDate.isNullOrEmpty() && mealDetail.dateYYYYMMDDWithSlush.isNullOrEmpty()) {
                // With no date from either source, dateAndMealTiming stays null. updateMeal then
                // fails on !! unless onUpdateRegisteredDate sets a date first.
                null
            } else {
                DateAndMealTiming(
                    selectedDate
                        ?.fromYYYYMMDDtoDate()
                        ?: mealDetail.dateYYYYMMDDWithSlush
                            ?.fromYYYYMMDDSlushToDate()!!,
                    selectedMealTiming ?: mealDetail.mealTiming!!
                )
            }
        // Replaces the default of 100 set at construction.
        _freePercentageValue.value = freePercentageValue
        // 2: 食材構成で量を調整した食事
        _ingredientCompositionMode.value =
            mealDetail.adjustedTypeOfAmount?.toInt() == 2
        // Only the nutrition for the active mode is filled, so the other one keeps any earlier
        // value.
        if (mealDetail.adjustedTypeOfAmount?.toInt() == 2) {
            _ingredientNutrition.value = mealDetail.nutrition
        } else {
            _percentageNutrition.value = mealDetail.nutrition
        }
        _originalNutrition = mealDetail.originalNutrition
        // An explicitly chosen timing resets the hour to that timing's default hour. Otherwise the
        // meal's stored hour is kept.
        _mealTakeHour.value =
            if (selectedMealTiming == null) mealDetail.hour else getHourByType(selectedMealTiming)
    }

    /**
     * clear disposes every pending request so that no callback posts to LiveData after the screen
     * is gone.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * The two menu-group edit types only emit the delete event and an analytics tap, with mode
     * "update" or "new". Any other type deletes the history record by id. When historyId is null
     * in that case, nothing happens.
     */
    fun onClickDeleteMealHistory(
        mealDetail: MealDetail,
        menuDetailFragmentType: MealMenuDetailFragmentType
    ) {
        val historyId = mealDetail.historyId
        if (menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithEdit
            || menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithEdit
        ) {
            _onDeleteMealDetailForMenuGroup.value = mealDetail
            val mode =
                if (menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithEdit) "update" else "new"
            firebaseEvent.sendEventButtonTap("menugroup_menu_detail_delete", mode)
        } else if (historyId != null) {
            // There is no observeOn here, so the callbacks use postValue.
            unregisterRecordedMealUseCase.unregisterMealHistory(historyId)
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = {
                        _error.postValue(it to "E0602")
                        Timber.e(it)
                    },
                    onComplete = {
                        _onDeleted.postValue(Unit)
                        _alert.postValue(
                            Alert(
                                Alert.Type.Toast,
                                R.string.feature_dialog_delete_done
                            )
                        )
                    }
                )
                .addTo(disposable)
        }
    }

    fun onClickIngredientEdit() {
        _openIngredientEdit.value = true
    }

    fun onConsumeRegisterDinner() {
        _onRegisterDinner.value = false
    }

    /**
     * The analytics tap is sent before any premium check. The status is fetched again when it is
     * unknown, when a free user is making an Arrange menu, or when a free user has reached the
     * free limit, because the plan may have been upgraded since the last read. Example: free limit
     * 5 and count 5 → fetch. If the user is still free, createOrUpdateMyMenuIfEnable suggests
     * premium.
     */
    fun onCreateOrUpdateMyMenu(
        mealDetail: MealDetail,
        myMenuCount: Int
    ) {
        firebaseEvent.sendEventButtonTap("meal_record_my_menu", "detail")
        viewModelScope.launch {
            val isArrangeMyMenu = mealDetail.myMenuType == MyMenuType.Arrange
            if (premiumPlanStatus == null || (premiumPlanStatus!!.isPremiumUser.not() && isArrangeMyMenu) || (premiumPlanStatus!!.isPremiumUser.not() && premiumPlanStatus!!.myMenuMenuNumWhenNotPremium <= myMenuCount)) {
                // 情報がnull or 無料ユーザー作成 or 過多マイメニュー作成 ⇒ 最新のプレミアムステータスを改めてFetch（プレミアムになっている可能性あり）
                forceFetchPremiumStatus()
            }
            // Runs after the fetch finishes, because both run in the same coroutine, so it sees
            // the newest status or the previous one after a failure.
            createOrUpdateMyMenuIfEnable(isArrangeMyMenu, myMenuCount, premiumPlanStatus)
        }
    }

    fun onTapDateAndTiming() {
        _onTapDateAndTiming.value = true
    }

    fun onUpdateEditableState(isEditable: Boolean) {
        _isEditableMyMenu.value = isEditable
    }

    fun onUpdateMealTakeHour(hour: String) {
        _mealTakeHour.value = hour
    }

    /**
     * The raw value is stored even when negative so that updateMeal can detect -1. Only values of
     * zero or more rescale the nutrition: for 150, the original nutrition is multiplied by 1.5.
     */
    fun onUpdatePercentage(percentage: Int) {
        _currentPercentage.value = percentage
        if (percentage < 0) return
        _percentageNutrition.value =
            _originalNutrition?.multiply(percentage.toFloat() / 100f)
    }

    /**
     * Changing the timing discards any hour chosen before and uses the default hour paired with
     * the new timing.
     */
    fun onUpdateRegisteredDate(date: Date, mealTiming: String) {
        _dateAndMealTiming.value =
            DateAndMealTiming(date, mealTiming)
        _mealTakeHour.value = FoodUtils.getFoodTimingDefault(mealTiming).second
    }

    /** Saves the meal, with its ingredients as edited here, as a new my menu. */
    fun postCreateMyMenu(
        activity: Activity,
        mealDetail: MealDetail,
        editedIngredients: List<HistoryFoodStuffApiResponse>?,
        detailType: MealMenuDetailFragmentType
    ) = saveMyMenu(mealRepository.createMyMenu(mealDetail.intoMyMenuRequest(editedIngredients, "")))

    /** Updates the my menu the meal came from with the meal as shown here. */
    fun createOrUpdateMyMenu(
        activity: Activity,
        mealDetail: MealDetail,
        editedIngredients: List<HistoryFoodStuffApiResponse>?,
        detailType: MealMenuDetailFragmentType
    ) = saveMyMenu(mealRepository.updateMyMenu(mealDetail.intoMyMenuRequest(editedIngredients, mealDetail.myMenuId ?: "")))

    /**
     * Builds the request with the Manual flag, then overrides the menu id and the ingredient list.
     * The list becomes null when no edited ingredients are passed.
     */
    private fun MealDetail.intoMyMenuRequest(editedIngredients: List<HistoryFoodStuffApiResponse>?, menuId: String) =
        convertMyMenuForNewCreate(myMenuType == MyMenuType.Manual)
            .copy(menuId = menuId, ingredientList = editedIngredients?.map { it.convertToIngredient() })
            .intoUpdateMyMenuRequest("")

    /**
     * Used for both creating and updating a my menu. observeOn is needed because onSuccess sets
     * _alert with setValue.
     */
    private fun saveMyMenu(request: Single<RegisteredMealResponse>) {
        request
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { _error.postValue(it to "E0602") },
                onSuccess = { _alert.value = Alert(Alert.Type.Toast, R.string.meal_my_menu_saved) }
            )
            .addTo(disposable)
    }

    @AnyThread
    fun openCreateMyMenuTypeDialog() {
        _uiState.value = _uiState.value.copy(openCreateMyMenuTypeChoiceDialog = true)
    }

    @AnyThread
    fun openIngredientNotReflectedAlert(tappedViewId: Int) {
        _uiState.value =
            _uiState.value.copy(openIngredientNotReflectedAlert = true to tappedViewId)
    }

    @AnyThread
    fun showAllNutrition(nutrition: Nutrition) {
        // The analytics tap is sent before the state changes. A null showAllNutritionShow means
        // the full-nutrition view is hidden.
        firebaseEvent.sendEventButtonTap("show_more_nutrition", "detail")
        _uiState.value = _uiState.value.copy(showAllNutritionShow = nutrition)
    }

    /**
     * Only the ingredient nutrition is recomputed. The mode flag is changed separately through
     * updateIngredientCompositionMode.
     */
    fun updateIngredient(editedFoodStuffApiResponse: List<HistoryFoodStuffApiResponse>) {
        _ingredientNutrition.value = historyFoodStuffApiToNutrition(editedFoodStuffApiResponse)
    }

    fun updateIngredientCompositionMode(isIngredientCompositionMode: Boolean) {
        _ingredientCompositionMode.value = isIngredientCompositionMode
    }

    /**
     * Applies the screen's percentage and hour to a copy of the meal, then routes it by fragment
     * type. The three edit types update a menu group, the two new-adding types add to a group, and
     * every other type is recorded on the server through onUpdateNotMenuGroup.
     */
    fun updateMeal(
        context: Context,
        mealDetail: MealDetail,
        editedFoodStuffs: List<HistoryFoodStuffApiResponse>?,
        menuDetailFragmentType: MealMenuDetailFragmentType
    ) {
        val isIngredientCompositionMode = ingredientCompositionMode.value ?: false
        // The -1 guard applies only in percentage mode. Ingredient mode saves even with no
        // percentage entered.
        if (isIngredientCompositionMode.not() && currentPercentage.value == -1) {
            _alert.postValue(
                Alert(
                    Alert.Type.Toast,
                    R.string.dialog_not_entered_percent
                )
            )
            return
        }
        // A percentage that was never set becomes 100. The hour falls back to the meal's own hour.
        val percentageUpdatedMealDetail = mealDetail.copy(
            percentage = currentPercentage.value ?: 100,
            hour = mealTakeHour.value ?: mealDetail.hour
        )
        if (menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuWithRecord
            || menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithEdit
            || menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithEdit
        ) {
            // メニューグループ編集⇒メニューグループのupdate対象メニューとして通知
            onUpdateMenuGroup(percentageUpdatedMealDetail)
        } else if (menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithNewAdding
            || menuDetailFragmentType == MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithNewAdding
        ) {
            // メニューグループにメニューを新しく追加する時⇒メニューグループのadd対象メニューとして通知
            onAddMenuGroup(percentageUpdatedMealDetail)
        } else {
            // mealType comes from dateAndMealTiming with !!, so this path needs a date and timing
            // to be set.
            onUpdateNotMenuGroup(
                context,
                originalMealDetail = mealDetail,
                recordMealDetail = percentageUpdatedMealDetail,
                isIngredientCompositionMode = isIngredientCompositionMode,
                mealType = dateAndMealTiming.value!!.mealTiming,
                editedFoodStuffs = editedFoodStuffs
            )
        }
    }

    /**
     * Arrange means a free user tried to create or edit an Arrange menu.
     * OverMenusAmountOverDefault carries both the free and the premium limits so the screen can
     * show them.
     */
    sealed class GoToPremiumPageCause {
        object Arrange : GoToPremiumPageCause()
        class OverMenusAmountOverDefault(
            val notPremiumMyMenuMax: Int,
            val premiumMyMenuMaxNum: Int
        ) : GoToPremiumPageCause()
    }

    // MealMenuDetailFragment上で表示しているアラート類の表示状態 / Pair<true:アラート表示/false:アラート非表示, タップされた部品ID>
    data class MealMenuDetailUiState(
        // 食材が反映されない旨のアラートの表示状態
        val openIngredientNotReflectedAlert: Pair<Boolean, Int> = false to -1,
        // マイメニュー新規作成タイプ選択ダイアログ切り替え
        val openCreateMyMenuTypeChoiceDialog: Boolean = false,
        // 全栄養素を表示する対象の栄養素（null: 非表示）
        val showAllNutritionShow: Nutrition? = null
    )
}
