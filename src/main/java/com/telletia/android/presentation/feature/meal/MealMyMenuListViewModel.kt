/*
 * Backs the my-menu list screen used when recording meals. It fetches my-menu entries together
 * with already registered meals, registers a meal from a my-menu item, and unregisters a recorded
 * meal. Fetches run as coroutines in viewModelScope and set LiveData directly. Register and
 * unregister subscribe to Rx streams whose callbacks use postValue, and their subscriptions are
 * kept in one CompositeDisposable. Screen events such as item taps, menu management and dinner
 * registration are LiveData that the view resets through the matching consume method after
 * handling. Each user action also sends an analytics event through firebaseEvent.
 */
package com.telletia.android.presentation.feature.meal

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.MyMenuDetailWithRegisteredAndMenuGroup
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.CreateMealHistoryWithMyMenuRequest
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.food.getMealTimingNameFA
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class MealMyMenuListViewModel(
    private val application: Application,
    private val firebaseEvent: FirebaseEvent,
    private val mealRepository: MealRepository,
    private val fetchMyMenuListWithRegisteredUseCase: FetchMyMenuListWithRegisteredUseCase,
    private val unregisterRecordedMealUseCase: UnregisterRecordedMealUseCase,
    private val telletiaBillingRepository: TelletiaBillingRepository,
    internal val inAppReviewUseCase: ShowInAppReviewUseCase,
) :
    ViewModel(), LifecycleObserver {

    /**
     * Holds the register and unregister subscriptions so onCleared can drop them together.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert

    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error

    private val _myMenuDetailList = MutableLiveData<MyMenuDetailWithRegisteredAndMenuGroup>()
    val myMenuDetailList: LiveData<MyMenuDetailWithRegisteredAndMenuGroup> = _myMenuDetailList

    private val _onRegisteredStateUpdated = MutableLiveData<Unit>()
    val onRegisteredStateUpdated: LiveData<Unit> = _onRegisteredStateUpdated

    /**
     * One-shot event where null means no pending tap; onConsumeTapItem restores null so a
     * re-attached observer does not reopen the same item.
     */
    private val _onTapItem = MutableLiveData<MealDetail?>()
    val onTapItem: LiveData<MealDetail?> = _onTapItem

    private val _onManageMyMenu = MutableLiveData<Unit?>()
    val onManageMyMenu: LiveData<Unit?> = _onManageMyMenu

    private val _onRefresh = MutableLiveData<Boolean?>()
    val onRefresh: LiveData<Boolean?> = _onRefresh

    /**
     * Set to true only after a dinner registration completes; onConsumeRegisterDinner resets it to
     * false rather than null.
     */
    private val _onRegisterDinner = MutableLiveData<Boolean>()
    val onRegisterDinner: LiveData<Boolean> = _onRegisterDinner

    fun consumeManageMyMenu() {
        _onManageMyMenu.postValue(null)
    }

    /**
     * Runs the use case with the meal timing's numberString and publishes the grouped result. An
     * NG response clears the list to the empty value, and any other exception is reported on error
     * with code E0701.
     */
    fun fetchMyMenuListWithRegistered(
        query: String?,
        mealTiming: MealTiming,
        sectionList: List<String>,
        registeredList: List<RegisteredMealResponse>,
    ) {
        // 前回のリクエストがロード中の場合、新しいリクエストをキャンセル
        if (isLoading.value == true) {
            // The guard only trips while isLoading is true, and isLoading is raised only when the
            // list is null or empty, so a call over a non-empty list is not blocked by a fetch
            // still in flight.
            return
        }

        viewModelScope.launch {
            try {
                // Show loading state
                // リストが空の場合のみisLoadingを表示
                if (myMenuDetailList.value == null || myMenuDetailList.value?.myMenuDetailWithRegistered?.isEmpty() == true){
                    // For example, on first open the list is null, so the spinner shows; on a
                    // later call with three items already loaded, the previous list stays visible
                    // and no spinner appears.
                    _isLoading.value = true
                }

                // Call the use case to fetch data
                val groupedMyMenuDetailListWithRegistered =
                    fetchMyMenuListWithRegisteredUseCase(
                        query,
                        mealTiming.numberString,
                        sectionList,
                        registeredList,
                    )
                // Set the successful result to LiveData
                _myMenuDetailList.value = groupedMyMenuDetailListWithRegistered
            } catch (e: Exception) {
                // Handle error by setting _error LiveData
                if (e is TelletiaResponseNgThrowable){
                    // NGレスポンスの場合クリアにする
                    _myMenuDetailList.value = MyMenuDetailWithRegisteredAndMenuGroup.empty()
                }else{
                    _error.value = e to "E0701"
                }
            } finally {
                // Hide loading state
                _isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending register and unregister subscriptions stops their callbacks from
        // posting to LiveData after the ViewModel is cleared.
        disposable.clear()
    }

    fun onConsumeRegisterDinner() {
        _onRegisterDinner.value = false
    }

    fun onConsumeTapItem() {
        _onTapItem.value = null
    }

    fun onManageMyMenu() {
        firebaseEvent.sendEventButtonTap("meal_record_my_menu_create")

        _onManageMyMenu.postValue(Unit)
    }

    /**
     * Forwards the pull-to-refresh flag to onRefresh for the view to act on, then logs a
     * refresh_control analytics event; it does not fetch by itself.
     */
    fun onRefreshList(isHappen:Boolean){
        _onRefresh.postValue(isHappen)

        val builder = bundleOf(
            "content_type" to "refresh_control",
            "item_name" to "meal_record_my_menu_refresh",
            "item_category" to "refresh",
        )

        firebaseEvent.sendEvent(builder)
    }

    fun onTapItem(detail: MealDetail) {
        firebaseEvent.sendEventButtonTap("meal_record_select_menu", "my_menu")

        _onTapItem.value = detail
    }

    /**
     * On completion, posts onRegisteredStateUpdated for the view to observe, raises the dinner
     * flag when it applies, and logs the registration with the menu name and timing name. It then
     * records registration days for the in-app review use case in a coroutine. Failure posts the
     * throwable with E0702.
     */
    fun registerMealWithMyMenuId(request: CreateMealHistoryWithMyMenuRequest, menuName:String) {
        firebaseEvent.sendEventButtonTap("meal_record_register", "my_menu")

        mealRepository.registerMealWithMyMenuId(request)
            .subscribeBy(
                onError = {
                    _error.postValue(it to "E0702")
                },
                onComplete = {
                    _onRegisteredStateUpdated.postValue(Unit)
                    //夕飯の場合、フラグを立てる
                    if (request.type == MealTiming.Dinner.numberString){
                        // The check compares request.type with the Dinner timing's numberString,
                        // so a request typed with another timing's number leaves the flag
                        // untouched.
                        _onRegisterDinner.postValue(true)
                    }
                    firebaseEvent.sendCustomEvent(
                        eventName = "original_register_meal",
                        params = FirebaseEvent.Builder()
                            .put("item_name", menuName)
                            .put("content", getMealTimingNameFA(request.type))
                            .put("item_category", "meal")
                            .put("method", "list_my_menu")
                            .build()
                    )
                    viewModelScope.launch {
                        // 食事登録日数を記録する
                        inAppReviewUseCase.recordeRegisterMealDaysRecord()
                    }

                },
            ).addTo(disposable)
    }

    /**
     * Only completion posts onRegisteredStateUpdated; a failure posts the throwable with E0703 and
     * leaves the registered-state event unchanged.
     */
    fun unregisterMealHistory(historyId: String) {
        firebaseEvent.sendEventButtonTap("meal_record_delete", "my_menu")

        unregisterRecordedMealUseCase.unregisterMealHistory(historyId)
            .subscribeBy(
                onError = {
                    _error.postValue(it to "E0703")
                },
                onComplete = {
                    _onRegisteredStateUpdated.postValue(Unit)
                },
            ).addTo(disposable)
    }
}
