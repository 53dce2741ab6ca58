/*
 * Handles the reply to a device data update: on an ok result it passes the stored date to the
 * parent view model, otherwise it logs and shows an error dialog. Both callbacks return silently
 * while the activity is finishing.
 */
package com.telletia.android.ui.fragment.exercise

import android.app.Activity
import com.telletia.android.api.ApiClient
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.network.Networks
import timber.log.Timber
import java.util.Locale

class UpdateDeviceDataCallback internal constructor(
    private val activity: Activity,
    private val fragment: ExerciseFragment,
    private val dateS: String,
) : Networks.NetworksCallback {
    override fun onFailed() {
        if (activity.isFinishing) return
        BaseDaggerFragment.showErrorDialog(activity)
    }

    override fun onFinished(resultBody: String) {
        if (activity.isFinishing) return
        try {
            val moshi = ApiClient.jsonConverter
            // A null parse throws here, which the catch below turns into the generic error dialog.
            val ret = moshi.adapter(Results::class.java).fromJson(resultBody)!!
            // The comparison ignores case, so "OK" also counts as success.
            if (ret.result.lowercase(Locale.getDefault()) == "ok") {
                fragment.parentViewModel.postVisibleDate(dateS)
            } else {
                // Any other result reparses the same body as ResultsError to get the message for
                // the dialog.
                val error = moshi.adapter(ResultsError::class.java).fromJson(
                    resultBody
                )!!
                Timber.e(error.errorMessage)
                BaseDaggerFragment.showErrorDialog(activity, error.errorMessage)
            }
        } catch (ex: Exception) {
            // JSON or other failures end in the dialog without a specific message.
            Timber.e(ex.message)
            BaseDaggerFragment.showErrorDialog(activity)
        }
    }

}
