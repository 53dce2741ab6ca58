/*
 * Handles the server's reply to a create request from the image analysis result screen. A network
 * failure, an error reply and any exception while parsing all end the same way: an error dialog,
 * activity.ablePost set to true and the progress indicator dismissed. Only a reply whose result
 * field reads "ok" in any letter case updates activity.noModificationCnt and calls
 * removeItemFromEvent with position.
 */
package com.telletia.android.image

import android.app.Activity
import com.telletia.android.api.ApiClient
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.network.Networks
import java.util.Locale
import timber.log.Timber

class BgCreateCallback(
    private val cntFlag: Boolean,
    private val activity: ImageAnalysisResultActivity,
    private val position: Int,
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
            // A null parse result fails at !! and is caught below, which shows the generic error
            // dialog.
            if (results!!.result.lowercase(Locale.getDefault()) == "ok") {
                // When cntFlag is true the count goes up by one, so 2 becomes 3; when it is false
                // the count is reset to 0.
                if (cntFlag) {
                    activity.noModificationCnt ++
                } else {
                    activity.noModificationCnt = 0
                }
                activity.removeItemFromEvent(position, true)
            } else {
                val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                Timber.e(error!!.errorMessage)
                BaseDaggerActivity.showErrorDialog(context, error.errorMessage)
                activity.ablePost = true
                activity.dismissProgress()
            }
        } catch (e: Exception) {
            Timber.e(e.message)
            BaseDaggerActivity.showErrorDialog(context)
            activity.ablePost = true
            activity.dismissProgress()
        }


    }
}
