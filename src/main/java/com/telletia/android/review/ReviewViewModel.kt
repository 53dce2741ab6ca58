/*
 * Derives review screen state from two inputs: each value set on ratingStarCount is rounded to a
 * whole score and fanned out to three mediators, and the opinion text decides whether sending is
 * enabled. The isPositive source also logs the rounded score as an analytics event, so logging
 * happens only while isPositive is observed.
 */
package com.telletia.android.review

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable

class ReviewViewModel(
    private val firebaseEvent: FirebaseEvent
) : ViewModel() {

    private val disposable = CompositeDisposable()

    val opinion = MutableLiveData<String>()
    val enableSend = MediatorLiveData<Boolean>()
    val ratingStarCount = MutableLiveData<Float>()
    val showRatingBar = MediatorLiveData<Boolean>()
    val showOpinions = MediatorLiveData<Boolean>()
    val isPositive = MediatorLiveData<Boolean>()

    init {
        showRatingBar.addSource(ratingStarCount) {
            it ?: return@addSource
            showRatingBar.postValue(Math.round(it) != 0)
        }

        isPositive.addSource(ratingStarCount) {
            val score = Math.round(it)
            isPositive.postValue(score >= 4)
            // Runs once per delivered rating, so each change logs one event, including a rounded
            // score of 0.
            sendRate(score)
        }

        showOpinions.addSource(ratingStarCount) {
            val rate = Math.round(it)

            // For example, 2.6 rounds to 3 and shows the opinions, while 3.5 rounds to 4, which
            // hides them and counts as positive.
            if (rate in 1..3) {
                showOpinions.postValue(true)
            } else {
                showOpinions.postValue(false)
            }
        }

        enableSend.addSource(opinion) {
            // This parses as (length ?: 0) > 0, so null or empty text disables sending.
            enableSend.postValue(opinion.value?.length ?: 0 > 0)
        }
    }

    private fun sendRate(rate: Int) {
        val event = FirebaseEvent.Builder()
            .put("item_name", DataCenter.getUserId().toString())
            .put("content", rate.toString())
            .build()

        firebaseEvent.sendCustomEvent("rating_value", event)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
