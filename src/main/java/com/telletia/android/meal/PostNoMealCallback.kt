/*
 * Handles the server's reply to a no-meal post for one date and shows any error dialog on the
 * given activity. An "ok" result posts a thread update event for that date and records a
 * meal-registration day. Any other result is read again as an error body, and its message is
 * shown.
 */
package com.telletia.android.meal

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.telletia.android.api.ApiClient
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import kotlinx.coroutines.launch

class PostNoMealCallback(
    private val currentDate: String,
    private val fragment: MealFragment,
    private val activity: Activity
) : Networks.NetworksCallback {

    override fun onFailed() {
        BaseDaggerFragment.showErrorDialog(activity)
    }

    override fun onFinished(resultBody: String) {
        try {
            val results = ApiClient.jsonConverter.adapter(Results::class.java)
                .fromJson(resultBody)
            // A null parse makes !! throw, and the catch below then shows the generic error
            // dialog.
            if ("ok" == results!!.result) {
                RxBus.instanceOf().post(ThreadUpdateEvent(currentDate, 0))

                // Launched in the fragment's lifecycle scope, so the recording is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.inAppReviewUseCase.recordeRegisterMealDaysRecord()
                }
            } else {
                val errorResults = ApiClient.jsonConverter.adapter(
                    ResultsError::class.java
                )
                    .fromJson(resultBody)
                BaseDaggerFragment.showErrorDialog(activity, errorResults!!.errorMessage)
            }
        } catch (e: Exception) {
            BaseDaggerFragment.showErrorDialog(activity)
        }
    }
}
