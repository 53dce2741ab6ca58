/*
 * Backs a meal search screen by running paged searches through the fetch use case, registering
 * meals through the repository and unregistering them through the unregister use case, and
 * reporting every outcome to the view through LiveData. Search state lives in pageNumber, the
 * filter tag, _totalPage and _beforePage. reSearchByFilterTag and updatePageNumber set that state
 * before calling searchMeal. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared in onCleared. Failures are posted to error together with a code for the failing
 * operation, and the one-shot events onTapItem and onRegisterDinner are reset by their consume
 * methods.
 */
package com.telletia.android.meal

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.usecase.FetchMealSearchListUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.infra.api.response.DisplayHistoryInfo
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.toRequestMenuId
import com.telletia.android.meal.register.data.model.MealSearchTags
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.getMealTimingNameFA

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class MealSearchedListViewModel(
    private val firebaseEvent: FirebaseEvent,
    private val useCase: FetchMealSearchListUseCase,
    private val mealRepository: MealRepository,
    private val unregisterUseCase: UnregisterRecordedMealUseCase
) : ViewModel(), LifecycleObserver {

    /**
     * Holds every subscription this view model starts, so all of them can be dropped together when
     * the view model is cleared.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Each error pairs the throwable with a code for the operation that failed: E0801 for search,
     * E0802 for register and E0803 for unregister.
     */
    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error

    private val _onRegisteredStateUpdated = MutableLiveData<Unit>()
    val onRegisteredStateUpdated: LiveData<Unit> = _onRegisteredStateUpdated

    private val _searchedMeals = MutableLiveData<List<RegisteredMealResponse>>()
    val searchedMeals: LiveData<List<RegisteredMealResponse>> = _searchedMeals

    private val _guessedMeals = MutableLiveData<List<RegisteredMealResponse>>()
    val guessedMeals: LiveData<List<RegisteredMealResponse>> = _guessedMeals

    private val _onTapItem = MutableLiveData<RegisteredMealResponse?>()
    val onTapItem: LiveData<RegisteredMealResponse?> = _onTapItem

    private val _onRegisterDinner = MutableLiveData<Boolean>()
    val onRegisterDinner: LiveData<Boolean> = _onRegisterDinner

    /**
     * The page sent with the next search. A value of 1 or less makes searchMeal clear the use
     * case's accumulated result first, and the value is set to 0 when a search returns no data.
     */
    var pageNumber: Int = 1

    private var _queryMealType: MealSearchTags = MealSearchTags.All

    /**
     * _totalPage is saved from each successful result. _beforePage is the last page whose search
     * finished, and it decides whether the loading indicator is shown.
     */
    private var _totalPage: Int = 0
    private var _beforePage: Int = 0

    /**
     * Query of the last successful search; it is set only in the success path.
     */
    var nowQuery: String? = null

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun onConsumeRegisterDinner() {
        _onRegisterDinner.value = false
    }

    /**
     * Posts null so that observers see the tap event as consumed.
     */
    fun onCousumeTapItem() {
        _onTapItem.postValue(null)
    }

    fun onTapItem(registeredMeal: RegisteredMealResponse) {
        firebaseEvent.sendEventButtonTap("meal_record_select_menu", "search")
        _onTapItem.postValue(registeredMeal)
    }

    fun registerMeal(
        mealDate: String,
        mealType: String,
        registeredMeal: RegisteredMealResponse,
        itemType: ItemType,
    ) {
        firebaseEvent.sendEventButtonTap("meal_record_register", itemType.firebaseClickEventMethod)
        // The hour is read at the moment of the call, and a null percentage falls back to "100".
        mealRepository.registerMealWithPercentage(
            mealDate = mealDate,
            hour = SimpleDateFormatUtils.getCurrentHour(),
            mealTypeString = mealType,
            requestMenuId = registeredMeal.toRequestMenuId(),
            percentage = registeredMeal.percentage ?: "100"
        ).subscribeBy(
            onError = {
                _error.postValue(Pair(it, "E0802"))
            },
            onComplete = {
                _onRegisteredStateUpdated.postValue(Unit)
                if (mealType == MealTiming.Dinner.numberString) {
                    // Only dinner registrations raise this flag, and the view clears it through
                    // onConsumeRegisterDinner.
                    _onRegisterDinner.postValue(true)
                }

                firebaseEvent.sendCustomEvent(
                    "original_register_meal",
                    FirebaseEvent.Builder()
                        .put(key = "item_name", value = registeredMeal.name ?: registeredMeal.menuName ?: "")
                        .put(key = "content", value = getMealTimingNameFA(mealType))
                        .put(key = "item_category", value = "meal")
                        .put(key = "method", value = "list_search")
                        .build()
                )
            }
        ).addTo(disposable)
    }

    // 食事の検索
    fun searchMeal(historyFilterMealTiming: String, query: String?, displayHistoryInfo: DisplayHistoryInfo) {
        // Skips the call while a search is marked as loading, so overlapping requests are not
        // started.
        if ((isLoading.value == true)) return
        // A first page, or the 0 set after an empty result, starts a fresh list, so earlier pages
        // held by the use case are discarded.
        if (pageNumber <= 1) {
            useCase.clearResult()
        }
        // Captures the page so the callbacks compare and store the page this request was made for,
        // even if pageNumber changes in the meantime.
        val currPage = pageNumber
        useCase.invoke(
            page = currPage,
            filterMealType = _queryMealType.mealType,
            historyFilterMealTiming = historyFilterMealTiming,
            query = query,
            displayHistoryInfo = displayHistoryInfo,
        )
            .doOnSubscribe {
                // Shows the indicator only when nothing is held yet or a different page is
                // requested. For example, after page 1 finishes, requesting page 2 shows it, but
                // requesting page 2 again while results are held does not.
                if (useCase.isEmpty() || _beforePage != currPage) {
                    _isLoading.postValue(true)
                }
            }
            .doFinally {
                // Runs after both success and error, so loading is cleared and the page is
                // recorded as the last one fetched.
                _isLoading.postValue(false)
                _beforePage = currPage
            }
            .subscribeBy(
                onError = { _error.postValue(Pair(it, "E0801")) },
                onSuccess = {
                    // 一つもデータがない時は、検索補完のデータを表示する
                    _totalPage = it.totalPage
                    nowQuery = query
                    if (it.data.isEmpty()) {
                        // With no hits the page resets to 0 and suggested meals are posted
                        // instead, while searchedMeals keeps its previous value.
                        pageNumber = 0
                        _guessedMeals.postValue(it.guessedData ?: listOf())
                    } else {
                        _searchedMeals.postValue(it.data)
                    }
                }
            ).addTo(disposable)
    }

    /**
     * Sets the page before searching, because searchMeal uses it both as the request page and to
     * decide whether to clear earlier results.
     */
    fun updatePageNumber(page: Int, currentMealTiming: String, query: String?, displayHistoryInfo: DisplayHistoryInfo) {
        pageNumber = page
        searchMeal(currentMealTiming, query, displayHistoryInfo)
    }

    // 特定の食べた食事を登録から削除する処理
    fun unregisterMealHistory(historyId: String) {
        firebaseEvent.sendEventButtonTap("meal_record_delete", "search")
        // On success it signals onRegisteredStateUpdated, the same event a registration sends, so
        // observers handle both through one event.
        unregisterUseCase.unregisterMealHistory(historyId)
            .subscribeBy(
                onError = {
                    _error.postValue(Pair(it, "E0803"))
                },
                onComplete = {
                    _onRegisteredStateUpdated.postValue(Unit)
                }
            ).addTo(disposable)
    }

    fun reSearchByFilterTag(
        tag: MealSearchTags,
        currentMealTiming: String,
        query: String?,
        displayHistoryInfo: DisplayHistoryInfo
    ) {
        // A new tag restarts at page 1, which makes searchMeal clear the previous tag's results.
        pageNumber = 1
        _queryMealType = tag

        searchMeal(currentMealTiming, query, displayHistoryInfo)
    }
}
