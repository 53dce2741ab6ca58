/*
 * Drives a weekly nutrition review screen by keeping a target date and loading that week's data
 * from TermReviewRepository. Results, errors, the start day of the week and dialog state are
 * published for the view to observe. Resume, init, week navigation and day picking all format the
 * target date and pass it to fetchTermReviewData. That method skips a request for a date that is
 * already loading and discards responses whose date no longer matches the target. Changing the
 * start day goes through the user-setting use case and then signals a forced init-resume reload.
 */
package com.telletia.android.term

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.term.data.api.MyPageWeeklyResponse
import com.telletia.android.term.data.repository.TermReviewRepository
import com.telletia.android.util.DataCenter
import com.telletia.android.util.formatYYYYMMDD
import com.telletia.android.util.fromYYYYMMDDtoDate
import com.telletia.android.util.toCalendar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class NutritionBalanceReviewViewModel(
    private val firebaseEvent: FirebaseEvent,
    private val termReviewRepository: TermReviewRepository,
    private val initResumeRepository: InitResumeRepository,
    private val userSettingUseCase: RegisterUserSettingUseCase,
) : ViewModel(), LifecycleObserver {

    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the date string of the request in flight, or null when none is pending. It is set on
     * subscribe and cleared in doFinally, so it blocks repeat requests for the same date but not
     * overlapping requests for different dates.
     */
    private var isNowLoadingDate: String? = null

    data class UiState(
        val openChangeStartDayOfWeekDialog: Boolean = false,
    )

    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error
    private val _termReviewData = MutableLiveData<MyPageWeeklyResponse>()
    val termReviewData: LiveData<MyPageWeeklyResponse> = _termReviewData
    private val _startDayOfWeek = MediatorLiveData<Int>()
    val startDayOfWeek: LiveData<Int> = _startDayOfWeek
    private val _forceReloadInitResume = MutableLiveData<Boolean>()
    val forceReloadInitResume: LiveData<Boolean> = _forceReloadInitResume
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Navigation shifts this calendar in place; init and goToWeekOfPickingADay replace it. Each
     * fetch result is compared against it to drop stale responses.
     */
    var displayTargetDate: Calendar = Calendar.getInstance(DataCenter.locale)
        private set

    init {
        // Mirrors balanceStartWeek from the init-resume data. Emissions with null resume data or a
        // null user setting leave the previous value unchanged.
        initResumeRepository.initResumeAsLiveData.let { liveData ->
            _startDayOfWeek.addSource(liveData) { initResume ->
                initResume?.let {
                    it.userSetting?.let { userSetting ->
                        _startDayOfWeek.postValue(userSetting.balanceStartWeek)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Refetches on every resume; if the same date is still loading, the duplicate guard turns
        // this into a no-op.
        fetchTermReviewData(
            displayTargetDate.time.formatYYYYMMDD()
        )
    }

    fun init(dateStrYyyyMmDd: String) {
        displayTargetDate = dateStrYyyyMmDd.fromYYYYMMDDtoDate().toCalendar(DataCenter.locale)
        fetchTermReviewData(displayTargetDate.time.formatYYYYMMDD())
    }

    fun goToPreviousWeek() {
        firebaseEvent.sendEventButtonTap("go_to_previous_week")
        // Example: a target on the 3rd moves to the 24th of the previous month, because
        // Calendar.add rolls across month and year boundaries.
        displayTargetDate.add(Calendar.DATE, -7)
        fetchTermReviewData(displayTargetDate.time.formatYYYYMMDD())
    }

    fun reacquisitionWeekly() {
        fetchTermReviewData(displayTargetDate.time.formatYYYYMMDD())
    }

    fun goToNextWeek() {
        firebaseEvent.sendEventButtonTap("go_to_next_week")
        displayTargetDate.add(Calendar.DATE, 7)
        fetchTermReviewData(displayTargetDate.time.formatYYYYMMDD())
    }

    private fun fetchTermReviewData(date: String) {
        // Compares against the pending date only, so a second tap on the same week while loading
        // sends nothing.
        if (isNowLoadingDate == date) {
            return
        }

        // Failures post the error with code E1001, and no retry is attempted here.
        termReviewRepository.myPageWeekly(date)
            .doOnSubscribe {
                isNowLoadingDate = date
            }
            .doFinally {
                isNowLoadingDate = null
            }
            .subscribeBy(
                onError = {
                    _error.postValue(Pair(it, "E1001"))
                },
                onSuccess = {
                    if (date == displayTargetDate.time.formatYYYYMMDD()) {
                        // Example: the user taps next week twice quickly. The response for the
                        // first date arrives after the target has moved on, fails the comparison
                        // and is dropped, so only the current week is shown.
                        _termReviewData.postValue(it)
                    }
                }
            ).addTo(disposable)
    }

    fun goToWeekOfPickingADay(theDate: Date) {
        firebaseEvent.sendEventButtonTap("go_to_week_of_picking_a_day")
        displayTargetDate = theDate.toCalendar(DataCenter.locale)
        fetchTermReviewData(displayTargetDate.time.formatYYYYMMDD())
    }

    fun openChangeStartDayOfWeekDialog() {
        // copy keeps any other UiState fields and replaces only the dialog flag.
        _uiState.value = _uiState.value.copy(openChangeStartDayOfWeekDialog = true)
    }

    fun closeChangeStartDayOfWeekDialog() {
        _uiState.value = _uiState.value.copy(openChangeStartDayOfWeekDialog = false)
    }

    fun changeStartDayOfWeek(startDayOfWeek: Int) {
        viewModelScope.launch {
            try {
                userSettingUseCase.registerBalanceStartWeek(startDayOfWeek)
                // startDayOfWeek is not set here; it changes only when initResumeAsLiveData emits
                // a user setting.
                _forceReloadInitResume.postValue(true)
            } catch (e: Exception) {
                _error.postValue(Pair(e, "E1002"))
            }
        }
    }
}
