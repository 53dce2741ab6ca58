/*
 * Backs the meal history screen: it loads paged history through FetchMealHistoryListUseCase,
 * merged with the meals already recorded, and exposes the list, loading flag, errors and one-shot
 * UI events as LiveData. Registering, unregistering and deleting go to the repository or use
 * cases, and their outcomes are posted back as events. filter always restarts at page 1, while
 * init resumes at the last requested page with the last tapped timing filter. Every Rx
 * subscription is kept in one CompositeDisposable, which is cleared in onCleared.
 */
package com.telletia.android.meal

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.usecase.FetchMealHistoryListUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.infra.api.response.MealHistoryList
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.toRequestMenuId
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.getMealTimingNameFA
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MealHistoryViewModel(
    private val firebaseEvent: FirebaseEvent,
    private val useCaseHistory: FetchMealHistoryListUseCase,
    private val mealRepository: MealRepository,
    private val unregisterRecordedMealUseCase: UnregisterRecordedMealUseCase
) : ViewModel(), LifecycleObserver {

    /**
     * Holds every subscription made here, so clearing it in onCleared disposes any pending request
     * and stops its callbacks from posting.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Each failure posted here carries the code E0501; delete failures are only logged and never
     * reach this.
     */
    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error

    private val _mealHistories = MutableLiveData<MealHistoryList>()
    val mealHistories: LiveData<MealHistoryList> = _mealHistories

    private val _onRegisteredStateUpdated = MutableLiveData<Unit>()
    val onRegisteredStateUpdated: LiveData<Unit> = _onRegisteredStateUpdated

    private val _onRegisterDinner = MutableLiveData<Boolean>()
    val onRegisterDinner: LiveData<Boolean> = _onRegisterDinner

    /**
     * Nullable so that onConsumeTapItem can reset it after the view handles a tap, and
     * re-observing then sees null instead of the old item.
     */
    private val _onTapItem = MutableLiveData<RegisteredMealResponse?>()
    val onTapItem: LiveData<RegisteredMealResponse?> = _onTapItem

    private val _onTapMealTimingFilter = MutableLiveData<MealTiming>()
    val onTapMealTimingFilter: LiveData<MealTiming> = _onTapMealTimingFilter

    /**
     * _page is the last requested page, which init resumes from; _beforePage is the page of the
     * last finished request and starts at 0, so the first request for page 1 always differs from
     * it.
     */
    private var _page = 1
    private var _beforePage = 0
    var nowQuery: String? = null

    /**
     * The id is force-unwrapped, so a response without an id throws before any request is made. On
     * success the item is removed from the use case's held result and the rest is posted, with no
     * reload.
     */
    fun deleteMenuHistory(registeredMealResponse: RegisteredMealResponse) {
        mealRepository.deleteMenuHistory(registeredMealResponse.id!!)
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {
                    _mealHistories.postValue(
                        MealHistoryList(
                            useCaseHistory.remove(
                                registeredMealResponse
                            )
                        )
                    )
                }
            ).addTo(disposable)
    }

    fun fetchMealListWithRegistered(
        page: Int,
        currentMealTimingString: String,
        filterMealTiming: MealTiming,
        query: String?,
        histories: List<RegisteredMealResponse>
    ) {
        if (_isLoading.value == true) {
            // 既にページングが実行中のときは中断
            return
        }

        if (page > 1 && useCaseHistory.isMaxPage) {
            // 次ページ読み込み時、かつ最大ページにいるとき、実行しない
            return
        }

        _page = page

        // Page 1 means a new filter or query, so the use case's accumulated result is cleared and
        // the list starts empty.
        if (page == 1) {
            useCaseHistory.clearResult()
        }

        useCaseHistory(
            page,
            historyFilterMealTiming = currentMealTimingString,
            filterMealTiming = filterMealTiming.numberString,
            query = query,
            registeredList = histories
        )
            .doOnSubscribe {
                // The spinner appears only when nothing is held yet or the page differs from the
                // last finished one. For example, after page 2 finishes (_beforePage is 2), init
                // asks for page 2 again with data present, so it refreshes without a spinner.
                if (useCaseHistory.isEmpty || _beforePage != page) {
                    _isLoading.postValue(true)
                }
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the loading guard at the top
                // always reopens and the page is recorded.
                _isLoading.postValue(false)
                _beforePage = page
            }
            .subscribeBy(
                onError = {
                    _mealHistories.postValue(_mealHistories.value ?: MealHistoryList(listOf()))
                    _error.postValue(Pair(it, "E0501"))
                    Timber.e(it)
                },
                onSuccess = {
                    nowQuery = query
                    _mealHistories.postValue(MealHistoryList(it.historyMergedByRecorded))
                }
            )
            .addTo(disposable)
    }

    /**
     * Always restarts at page 1, which clears the held result before loading with the new filter
     * and query.
     */
    fun filter(
        histories: List<RegisteredMealResponse>,
        currentMealTimingString: String,
        filterMealTiming: MealTiming,
        query: String?
    ) {
        fetchMealListWithRegistered(
            page = 1,
            currentMealTimingString = currentMealTimingString,
            filterMealTiming = filterMealTiming,
            query = query,
            histories = histories
        )
    }

    fun init(
        histories: List<RegisteredMealResponse>,
        currentMealTimingString: String,
        query: String?
    ) {
        // Resumes at _page (1 before any load); if no timing filter has been tapped yet, it falls
        // back to MealTiming.All.
        fetchMealListWithRegistered(
            page = _page,
            currentMealTimingString = currentMealTimingString,
            filterMealTiming = onTapMealTimingFilter.value ?: MealTiming.All,
            query = query,
            histories = histories
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Sets value directly rather than posting it, so it must be called on the main thread.
     */
    fun onConsumeRegisterDinner() {
        _onRegisterDinner.value = false
    }

    fun onConsumeTapItem() {
        _onTapItem.postValue(null)
    }

    fun onTapItem(registeredMeal: RegisteredMealResponse) {
        firebaseEvent.sendEventButtonTap("meal_record_select_menu", SOURCE)
        _onTapItem.postValue(registeredMeal)
    }

    fun onTapMealTimingFilter(mealTiming: MealTiming) {
        firebaseEvent.sendEventButtonTap("meal_record_history_filter", mealTiming.firebaseEventLabel)
        _onTapMealTimingFilter.postValue(mealTiming)
    }

    fun registerMeal(
        mealDate: String,
        mealType: String,
        registeredMeal: RegisteredMealResponse
    ) {
        firebaseEvent.sendEventButtonTap("meal_record_register", SOURCE)
        // The hour is taken from the current time, and a missing percentage is sent as "100". On
        // completion the screen is told that the state changed, dinner gets an extra signal, and
        // the analytics name falls back from menuName to name to an empty string.
        mealRepository.registerMealWithPercentage(
            mealDate = mealDate,
            hour = SimpleDateFormatUtils.getCurrentHour(),
            mealTypeString = mealType,
            requestMenuId = registeredMeal.toRequestMenuId(),
            percentage = registeredMeal.percentage ?: "100"
        ).subscribeBy(
            onError = {
                _error.postValue(Pair(it, "E0501"))
            },
            onComplete = {
                _onRegisteredStateUpdated.postValue(Unit)
                if (mealType == MealTiming.Dinner.numberString) {
                    _onRegisterDinner.postValue(true)
                }
                firebaseEvent.sendCustomEvent(
                    eventName = "original_register_meal",
                    params = FirebaseEvent.Builder()
                        .put("item_name", registeredMeal.menuName ?: registeredMeal.name ?: "")
                        .put("content", getMealTimingNameFA(mealType))
                        .put("item_category", "meal")
                        .put("method", SOURCE)
                        .build()
                )
            }
        ).addTo(disposable)
    }

    /**
     * On success it only signals a state change; the history list itself is not reloaded here.
     */
    fun unregisterMealHistory(historyId: String) {
        firebaseEvent.sendEventButtonTap("meal_record_delete", SOURCE)
        unregisterRecordedMealUseCase.unregisterMealHistory(historyId)
            .subscribeBy(
                onError = {
                    _error.postValue(Pair(it, "E0501"))
                },
                onComplete = {
                    _onRegisteredStateUpdated.postValue(Unit)
                }
            ).addTo(disposable)
    }

    companion object {
        /**
         * Label sent as the source with each analytics event from this screen.
         */
        private const val SOURCE = "history"
    }

}
