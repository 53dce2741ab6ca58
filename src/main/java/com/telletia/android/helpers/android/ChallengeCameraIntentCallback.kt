/*
 * Turns camera-helper events into user feedback. Errors and unmounted storage each show a toast
 * with a fixed message, and a found photo is forwarded to the tookPictureUri lambda.
 */
package com.telletia.android.helpers.android

import android.content.Context
import android.net.Uri
import com.telletia.android.R
import com.telletia.android.util.camerautil.CameraIntentHelperCallback
import com.telletia.android.util.common.ToastUtils
import java.util.Date
import timber.log.Timber

class ChallengeCameraIntentCallback(private val context: Context, private val tookPictureUri: (Uri) -> Unit) :
    CameraIntentHelperCallback {
    override fun logException(e: Exception) {
        ToastUtils.showToast(
            context,
            context.getString(R.string.toast_error_something_went_wrong),
            false
        )
        // Only the log gets the exception's message; the user sees a generic text.
        Timber.e(e.message)
    }

    override fun onCouldNotTakePhoto() {
        ToastUtils.showToast(
            context,
            context.getString(R.string.toast_error_could_not_take_photo),
            false
        )
    }

    /**
     * The start date and the rotation are dropped, so only the URI reaches the lambda.
     */
    override fun onPhotoUriFound(dateCameraIntentStarted: Date?, photoUri: Uri, rotateXDegrees: Int) {
        tookPictureUri(photoUri)
    }

    override fun onSdCardNotMounted() {
        ToastUtils.showToast(
            context,
            context.getString(R.string.toast_error_sd_card_not_mounted),
            false
        )
    }
}
