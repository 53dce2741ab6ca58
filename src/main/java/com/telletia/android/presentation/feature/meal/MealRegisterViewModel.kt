/*
 * Backs the meal registration screen. It holds the selected date, meal timing and search query as
 * LiveData, fetches a date's meal history from MealRepository through RxJava, and builds a
 * DisplayHistoryInfo for the current timing. updateDate and updateMealTiming may arrive in either
 * order: the cached raw response lets whichever comes last produce the display. It also decides
 * from init/resume data whether an interstitial may load, and it sends tab, page, shortcut and
 * destroy events through FirebaseEvent. History subscriptions go into one CompositeDisposable, and
 * the forever observer is removed in onCleared.
 */
package com.telletia.android.presentation.feature.meal

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.infra.api.response.DisplayHistoryInfo
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.meal.data.api.HistoryInfoResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.admanager.spendEnoughTimeForInterstitial
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.getMealTimingNameFA
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MealRegisterViewModel(
    private val context: Context,
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository,
    private val firebaseEvent: FirebaseEvent,
    private val repository: MealRepository
) : ViewModel(), LifecycleObserver {
    /**
     * Collects every history request so onCleared can dispose all of them at once.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert>
        get() = _alert

    /**
     * Starts as empty lists with zero totals so observers have a value before the first fetch; the
     * error path posts the same placeholder.
     */
    private val _historyInfo = MutableLiveData(
        DisplayHistoryInfo(
            listOf(), listOf(), NoMealResponse("0", "0", "0", "0")
        )
    )

    val historyInfo: LiveData<DisplayHistoryInfo>
        get() = _historyInfo

    /**
     * Last successful raw response for the date fetched most recently; null until then, after an
     * error, and after onSkippedMeals.
     */
    private var _historyInfoResponse: HistoryInfoResponse? = null

    private val _isDateBackButtonVisible = MutableLiveData<Boolean>()
    val isDateBackButtonVisible: LiveData<Boolean>
        get() = _isDateBackButtonVisible
    private val _isDateForwardButtonVisible = MutableLiveData<Boolean>()
    val isDateForwardButtonVisible: LiveData<Boolean>
        get() = _isDateForwardButtonVisible

    private val _reloadMyMenuList = MutableLiveData<Unit>()
    val reloadMyMenuList: LiveData<Unit>
        get() = _reloadMyMenuList

    /**
     * Does nothing itself; it only keeps the mediator active and is detached in onCleared.
     */
    private val keepActiveObserver = Observer<Boolean> {}

    /**
     * Recomputed on each init/resume emission: true only when isShowAds allows ads and
     * spendEnoughTimeForInterstitial(context) also holds; postValue makes the result arrive
     * asynchronously.
     */
    private val _shouldLoadInterstitialAd = MediatorLiveData<Boolean>().apply {
        addSource(initResumeRepository.initResumeAsLiveData) {
            postValue(
                isShowAds(it, remoteConfigRepository, debugMenuValuesRepository)
                        && spendEnoughTimeForInterstitial(context)
            )
        }
        // Keeps the mediator active so its source is observed
        observeForever(keepActiveObserver)
    }

    /**
     * Synchronous read for callers that need a plain Boolean; false until the first source
     * emission has been delivered.
     */
    val shouldLoadInterstitialAd: Boolean
        get() = _shouldLoadInterstitialAd.value ?: false

    private val _isDinnerRecorded = MutableLiveData(false)
    val isDinnerRecorded: LiveData<Boolean>
        get() = _isDinnerRecorded

    var mealPosition: Int = 0
    /**
     * One-shot flag: the screen sets it here and resets it through consumeDinnerRecorded once
     * handled, so a re-subscribing observer does not act twice.
     */
    fun notifyDinnerRecorded() {
        _isDinnerRecorded.value = true
    }

    fun consumeDinnerRecorded() {
        _isDinnerRecorded.value = false
    }

    /**
     * Starts at today, so the selectedDate.value!! reads below have a value even before updateDate
     * is called.
     */
    private val _selectedDate = MutableLiveData(SimpleDateFormatUtils.getDateTodayYYYYMMDD())
    val selectedDate: LiveData<String>
        get() = _selectedDate
    private val _selectedMealTiming = MutableLiveData<String>()
    val selectedMealTiming: LiveData<String>
        get() = _selectedMealTiming
    private val _query = MutableLiveData<String>()
    val query: LiveData<String>
        get() = _query

    /**
     * Returns true when history, its list or the timing is missing, or when any entry's
     * mealTypeNumber equals the timing; for example, entries "1" and "3" with timing "2" give
     * false.
     */
    fun wasNoMealTiming(): Boolean {
        val result = historyInfo.value ?: return true
        val histories = result.histories ?: return true
        val selectedMealTiming = selectedMealTiming.value ?: return true
        histories.forEach {
            if (it.mealTypeNumber == selectedMealTiming) {
                return true
            }
        }
        return false
    }

    override fun onCleared() {
        // Disposing first stops pending callbacks from posting into a cleared ViewModel; removing
        // the observer lets the mediator stop observing initResumeAsLiveData.
        disposable.clear()
        _shouldLoadInterstitialAd.removeObserver(keepActiveObserver)
        super.onCleared()
    }

    /**
     * The raw response is cached so that updateMealTiming can rebuild the display without fetching
     * again, and build it when the response arrives before the meal timing is set.
     */
    fun getMealHistoryList(date: String) {
        // The loading flag wraps the request, and every update uses postValue, so the callbacks
        // may run on any thread.
        repository.historyInfo(date = date)
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onSuccess = {
                    _historyInfoResponse = it
                    selectedMealTiming.value?.let { timing -> _historyInfo.postValue(it.intoDisplayHistoryInfo(timing)) }
                },
                onError = {
                    Timber.e(it)
                    // The shown history and the cache may be another date's: drop them and say so.
                    _historyInfoResponse = null
                    _historyInfo.postValue(DisplayHistoryInfo(listOf(), listOf(), NoMealResponse("0", "0", "0", "0")))
                    _alert.postValue(Alert(Alert.Type.Toast, R.string.feature_error_message))
                }
            )
            .addTo(disposable)
    }

    fun updateDate(date: String, birthTime: Long) {
        // Assigned with value so the date is current before the fetch below; this needs the main
        // thread.
        _selectedDate.value = date
        // Both visibility flags come from SimpleDateFormatUtils comparisons of the new date,
        // against today and against birthTime.
        _isDateBackButtonVisible.postValue(SimpleDateFormatUtils.diffWithAfter2WDayFromToday(date))
        _isDateForwardButtonVisible.postValue(SimpleDateFormatUtils.diffWithBirthday(birthTime, date))
        getMealHistoryList(date)
    }

    fun updateMealTiming(mealTiming: String) {
        // Direct value assignments here also require the main thread.
        _selectedMealTiming.value = mealTiming
        val m = _historyInfoResponse
        // With no cached response, the display is built later by getMealHistoryList's onSuccess
        // with this timing.
        if (m != null) {
            _historyInfo.value = m.intoDisplayHistoryInfo(mealTiming)
        }
    }

    fun onUpdateMyMenuList() {
        _reloadMyMenuList.postValue(Unit)
    }

    fun onSkippedMeals() {
        // Cleared before refetching so a timing change during the request cannot rebuild from
        // pre-skip data.
        _historyInfoResponse = null
        getMealHistoryList(selectedDate.value!!)
    }

    fun putQuery(query: String) {
        _query.postValue(query)
    }

    fun onUpdateRegisteredState() {
        getMealHistoryList(selectedDate.value!!)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        firebaseEvent.sendCustomEvent(
            "original_show_top_view",
            FirebaseEvent.Builder()
                .put("item_category", "top")
                .build()
        )
    }

    fun onTabSelected(tabPosition: Int) {
        // Only positions up to the Search tab are logged; selectedMealTiming must already be set
        // or the !! below throws.
        if (tabPosition <= RegisterTab.Search.tabIndex) {
            val methodEnum = if (tabPosition == RegisterTab.MyMenu.tabIndex) {
                "my_menu"
            } else if (tabPosition == RegisterTab.History.tabIndex) {
                "history"
            } else {
                "search"
            }
            firebaseEvent.sendCustomEvent(
                "original_meal_flow",
                FirebaseEvent.Builder()
                    .put("content", getMealTimingNameFA(selectedMealTiming.value!!))
                    .put("item_category", "meal")
                    .put("method", methodEnum)
                    .build()
            )
        }
    }

    fun onPageSelected(position: Int) {
        // Any position other than the three known tabs is reported as meal_record_others.
        val screenNameEnum = if (position == RegisterTab.MyMenu.tabIndex) {
            "meal_record_my_menu"
        } else if (position == RegisterTab.History.tabIndex) {
            "meal_record_history"
        } else if (position == RegisterTab.Search.tabIndex) {
            "meal_record_search"
        } else {
            "meal_record_others"
        }
        firebaseEvent.sendEventButtonTap(screenNameEnum)
    }

    fun showedFromShortcut() {
        // Records that the screen was opened from the meal shortcut.
        firebaseEvent.sendCustomEvent(
            "c_shortcut",
            FirebaseEvent.Builder()
                .put("content", "shortcutMeal")
                .build()
        )
    }
}
