package com.telletia.android.meal.register

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.R
import com.telletia.android.domain.model.Alert
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class MealOtherViewModel(
    private val mealRepository: MealRepository,
    private val firebaseEvent: FirebaseEvent,
) : ViewModel(), LifecycleObserver {

    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert

    private val _onSkipped = MutableLiveData<Alert>()
    val onSkipped: LiveData<Alert> = _onSkipped

    private val _onSkipMeal = MutableLiveData<Unit>()
    val onSkipMeal: LiveData<Unit> = _onSkipMeal

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }


    fun onSkipMeal(mealTiming: String) {
        _onSkipMeal.postValue(Unit)
        firebaseEvent.sendEventButtonTap("meal_record_skip_meal")
        firebaseEvent.sendCustomEvent(
            "original_meal_flow", FirebaseEvent.Builder()
                .put("content", mealTiming)
                .put("method", "with_no_meal")
                .put("item_category", "meal")
                .build()
        )
    }

    fun skipMeal(mealDate: String, mealTiming: String) {
        mealRepository.skipMeal(mealDate, mealTiming)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onComplete = {
                    _onSkipped.postValue(Alert(Alert.Type.Toast, R.string.not_take_meal))
                }
            )
            .addTo(disposable)
    }
}
