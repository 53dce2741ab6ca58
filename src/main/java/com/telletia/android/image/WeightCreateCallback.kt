/*
 * Handles the server's reply to a weight or body-fat create request from the image analysis result
 * screen. An "ok" result, compared after lowercasing, adjusts activity.noModificationCnt according
 * to cntFlag, calls removeItemFromEvent for position, and then logs one analytics event for each
 * entry in anthropometricList. A failure, a non-ok reply or a parsing exception shows an error
 * dialog, sets activity.ablePost to true and dismisses the progress indicator, and in those cases
 * no analytics events are sent.
 */
package com.telletia.android.image

import android.app.Activity
import com.telletia.android.MainApplication
import com.telletia.android.api.ApiClient
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.infra.api.response.Anthropometric
import com.telletia.android.network.Networks
import java.util.Locale
import timber.log.Timber

class WeightCreateCallback(
    private val cntFlag: Boolean,
    private val activity: ImageAnalysisResultActivity,
    private val position: Int,
    private val anthropometricList: List<Anthropometric>,
    private val context: Activity
) : Networks.NetworksCallback {

    override fun onFailed() {
        BaseDaggerActivity.showErrorDialog(context)
        activity.ablePost = true
        activity.dismissProgress()
    }

    override fun onFinished(resultBody: String) {
        try {
            val moshi = ApiClient.jsonConverter
            val results = moshi.adapter(Results::class.java).fromJson(resultBody)
            if (results!!.result.lowercase(Locale.getDefault()) == "ok") {
                if (cntFlag) {
                    activity.noModificationCnt ++
                } else {
                    activity.noModificationCnt = 0
                }
                activity.removeItemFromEvent(position, true)

                // measuredAt "0" is tagged "morning" and any other value, null included, is tagged
                // "evening". A list whose entries have "0" and "1" sends two events in that order.
                // An empty list sends none.
                for (anthropometric in anthropometricList) {
                    (activity.application as MainApplication).sendFACustomEvent(
                        "original_register_weight_bf",
                        null,
                        if (anthropometric.measuredAt == "0") "morning" else "evening",
                        null,
                        "weight_bf"
                    )
                }
            } else {
                // The error message comes from parsing the same body a second time as
                // ResultsError.
                val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                Timber.e(error!!.errorMessage)
                BaseDaggerActivity.showErrorDialog(context, error.errorMessage)
                activity.ablePost = true
                activity.dismissProgress()
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown while sending the analytics events above, so a
            // failure there shows the error dialog even though the item was already handled.
            Timber.e(e.message)
            BaseDaggerActivity.showErrorDialog(context)
            activity.ablePost = true
            activity.dismissProgress()
        }


    }
}
