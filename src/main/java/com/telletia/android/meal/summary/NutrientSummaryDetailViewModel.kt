/*
 * Holds the state of a nutrient summary detail screen as LiveData: a loading flag, the my-page
 * index response, the selected meal timing and the tapped nutrient summary. The index is either
 * passed in directly through init(response) or fetched from the repository by date. Repository
 * subscriptions go into one CompositeDisposable, which onCleared clears. UI actions update
 * LiveData and send Firebase events. The tapped summary is posted on tap and reset to null by
 * consumeTapNutritionItem.
 */
package com.telletia.android.meal.summary

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class NutrientSummaryDetailViewModel(
    private val repository: TelletiaRepository,
    private val firebaseEvent: FirebaseEvent,
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ViewModel(),

    LifecycleObserver {
    /**
     * Holds every repository subscription so onCleared can dispose of them, which stops callbacks
     * from posting to LiveData after the ViewModel is cleared.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _myPageIndex = MutableLiveData<MyPageIndexResponse>()
    val myPageIndex: LiveData<MyPageIndexResponse> get() = _myPageIndex

    /**
     * Starts at MealTiming.All's number, so observers get a timing before any selection is made.
     */
    private val _mealTiming = MutableLiveData(MealTiming.All.number)
    val mealTiming: LiveData<Int> get() = _mealTiming

    private val _summary = MutableLiveData<NutrientSummary>()
    val summary: LiveData<NutrientSummary> get() = _summary

    /**
     * Every event has the fixed content_type "button" and item_category "tap". Only item_name and
     * method change.
     */
    private fun sendFireEvent(itemName: String, method: String) {
        val event: Bundle = FirebaseEvent.Builder()
            .put("content_type", "button")
            .put("item_category", "tap")
            .put("item_name", itemName)
            .put("method", method)
            .build()
        firebaseEvent.sendEvent(event)
    }

    /**
     * Posting null replaces the last tapped summary, so an observer attached later is not given
     * the old tap again.
     */
    fun consumeTapNutritionItem() = _summary.postValue(null)

    /**
     * Computed again on each read from the current init-resume data and the config repositories.
     * The result is not cached.
     */
    val shouldShowAd: Boolean
        get() = isShowAds(
            initResumeRepository.getInitResume(),
            remoteConfigRepository,
            debugMenuValuesRepository
        )

    /**
     * Uses setValue, so it must be called on the main thread. The date-based overload posts from
     * the Rx callback instead.
     */
    fun init(myPageIndexResponse: MyPageIndexResponse) {
        _myPageIndex.value = myPageIndexResponse
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun onClickInfo(headerName: String) {
        sendFireEvent("meal_nutrition_details_info_button", headerName)
    }

    fun onTapNutritionItem(nutrientSummary: NutrientSummary) {
        _summary.postValue(nutrientSummary)
        firebaseEvent.sendEventButtonTap(
            "go_to_nutrition_detail", nutrientSummary.nutrition.id
        )
    }

    fun updateMealTiming(timing: MealTiming) {
        _mealTiming.value = timing.number
        // The method parameter is the timing's firebaseEventIndex as text, not the number stored
        // in mealTiming.
        sendFireEvent("meal_nutrition_details_timing_segmented_control", timing.firebaseEventIndex.toString())
    }

    /**
     * Works the same as init(date) but does not touch isLoading. On error it only logs, so
     * observers keep the previous index.
     */
    fun updateMyPageIndex(date: String) {
        repository.myPageIndex(DataCenter.getUserId().toString(), date).subscribeBy(
            onSuccess = {
                _myPageIndex.postValue(it)
            },
            onError = {
                Timber.e(it)
            }
        ).addTo(disposable)
    }

    fun init(date: String) {
        // isLoading becomes true on subscribe, and doFinally sets it back to false after success,
        // error or disposal.
        repository.myPageIndex(DataCenter.getUserId().toString(), date).doOnSubscribe {
            _isLoading.postValue(true)
        }.doFinally {
            _isLoading.postValue(false)
        }.subscribeBy(
            onSuccess = {
                _myPageIndex.postValue(it)
            },
            onError = {
                Timber.e(it)
            }
        ).addTo(disposable)
    }
}
