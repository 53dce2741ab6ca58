/*
 * Runs meal-photo analysis on behalf of a fragment. A photo comes from the camera through
 * CameraFragmentIntentHelper or from an album pick intent. A camera photo's Uri is read, shrunk,
 * encoded and posted by VolleyPostImageAnalysisRealTime together with the chosen register date and
 * meal timing, and the photo is then deleted. The poster calls back into this class, which hides
 * the loading indicator and either opens ImageAnalysisResultActivity with the raw response or
 * shows an alert that links to tips. The register date and timing are mutable fields that the
 * setters change, and they are read only at the moment a camera photo arrives.
 */
package com.telletia.android.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.ImageAnalysisResponse
import com.telletia.android.domain.usecase.PhotoHelper
import com.telletia.android.domain.usecase.getAddedTime
import com.telletia.android.domain.usecase.getBytesArrayFromBitmapRough
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.domain.usecase.shrinkBitmapWithShort
import com.telletia.android.helpers.android.CameraFragmentIntentHelper
import com.telletia.android.network.moltipart.VolleyPostImageAnalysisRealTime
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.util.camerautil.CameraBitmapHelper
import com.telletia.android.util.camerautil.CameraIntentHelperCallback
import com.telletia.android.util.common.ToastUtils

import java.util.Date

import timber.log.Timber

class RealTimeImageAnalysisHelper(
    private val fragment: Fragment,
    private val photoHelper: PhotoHelper,
    private var _registerDateWhenCameraYyyyMmDd: String?,
    private var _registerMealTimingWhenCamera: Int?,
    private val showLoading: () -> Unit,
    private val hideLoading: () -> Unit
) :
    VolleyPostImageAnalysisRealTime.RealTimeResultCallback {

    /**
     * Assigned in init, so it is ready before onRestoreInstanceState or onSelectCamera can use it.
     */
    lateinit var cameraIntentHelper: CameraFragmentIntentHelper

    init {
        setupCameraIntentHelper()
    }

    private fun setupCameraIntentHelper() {
        cameraIntentHelper =
            CameraFragmentIntentHelper(
                fragment,
                object : CameraIntentHelperCallback {
                    override fun onPhotoUriFound(
                        dateCameraIntentStarted: Date?, photoUri: Uri?, rotateXDegrees: Int
                    ) {
                        // A null Uri shows a "not found" toast and posts nothing.
                        if (photoUri == null) {
                            onPhotoUriNotFound()
                        } else {
                            postRealTimeFoodAnalysis(
                                photoUri,
                                _registerDateWhenCameraYyyyMmDd,
                                _registerMealTimingWhenCamera
                            )
                            // Deleting here is possible because postRealTimeFoodAnalysis has
                            // already read the bitmap into bytes in memory before it hands the
                            // upload to Volley.
                            deletePhotoWithUri(photoUri)
                        }
                    }

                    fun deletePhotoWithUri(photoUri: Uri) {
                        CameraBitmapHelper.deleteImageWithUriIfExists(
                            photoUri,
                            fragment.requireContext()
                        )
                    }

                    fun onPhotoUriNotFound() {
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.not_found_images), true
                        )
                    }

                    override fun logException(e: Exception) {
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.toast_error_something_went_wrong), false
                        )
                        Timber.e(e)
                    }

                    override fun onCouldNotTakePhoto() {
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.toast_error_could_not_take_photo),
                            false
                        )
                    }

                    override fun onSdCardNotMounted() {

                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.toast_error_sd_card_not_mounted), false
                        )
                    }
                }
            )
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        cameraIntentHelper.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Only starts the picker, filtered to image MIME types over photoHelper.collection. The chosen
     * photo comes back to the fragment's own activity result with request code 1, not to this
     * class.
     */
    fun onSelectAlbum() {
        // Choose a photo from Photos
        val intent = Intent("android.intent.action.PICK", photoHelper.collection)
        intent.type = "image/*"
        fragment.startActivityForResult(
            Intent.createChooser(intent, fragment.getString(R.string.pls_choice_photo)),
            1
        )
    }

    fun onSelectCamera() {
        cameraIntentHelper.startCameraIntent(100)
    }

    /**
     * Also usable for album photos, because the date and timing are parameters rather than the
     * fields.
     */
    fun postRealTimeFoodAnalysis(
        uri: Uri, registerDateYyyyMmDd: String?,
        registerMealTiming: Int?
    ) {
        val contentResolver = fragment.requireActivity().contentResolver
        // The photo's added time is formatted by photoHelper and sent as the taken date.
        val dateTaken = uri.getAddedTime(contentResolver)
        val date = Date(dateTaken)
        val dateTakenString = photoHelper.stringFromDateForFormatPost(date)

        val bitmap = uri.readBitmap(contentResolver)
        // If readBitmap returns null, the safe-call chain yields null and the upload is still made
        // with a null byte array. Otherwise the bitmap is shrunk with 500 and then roughly encoded
        // to bytes.
        val imageByteArray = bitmap?.run { shrinkBitmapWithShort(500) }
            ?.run { getBytesArrayFromBitmapRough() }

        ToastUtils.showToast(
            fragment.requireContext(),
            "解析中です。しばらくおまちください", true
        )
        // Both onFailedRealTimeAnalysis and onSuccessRealTimeAnalysis call hideLoading, so the
        // indicator shown here is cleared on either callback.
        showLoading()

        VolleyPostImageAnalysisRealTime.postPhotoData(
            fragment.requireContext(),
            imageByteArray,
            dateTakenString,
            registerDateYyyyMmDd,
            registerMealTiming,
            this
        )
    }

    override fun onFailedRealTimeAnalysis(resultBody: String?, context: Context) {
        hideLoading()
        // A failure with a non-empty body gets one fixed message, and a null or empty body gets
        // another.
        if (resultBody != null && (resultBody.isNotEmpty())) {
            ToastUtils.showToast(context, "食事でない画像と判定されました。他の写真で再度お試しください")
        } else {
            ToastUtils.showToast(context, "食事画像解析に失敗しました。再度お試しください")
        }
    }

    /**
     * The date and timing used here come back through the callback rather than from the fields, so
     * they match what was sent even if a setter has run since.
     */
    override fun onSuccessRealTimeAnalysis(
        resultBody: String,
        registerDateYyyyMmDd: String?,
        registerMealTiming: Int?
    ) {
        hideLoading()
        val imageAnalysisResponseAdapter =
            ApiClient.jsonConverter.adapter(
                ImageAnalysisResponse::class.java
            )
        // The !! makes a JSON null body throw here, after the loading indicator has already been
        // hidden.
        val imageAnalysisApi =
            imageAnalysisResponseAdapter.fromJson(
                resultBody
            )!!

        // Every check must pass; for example, result "ok" with a first entry whose results list is
        // empty takes the else path. That path shows an alert whose yes button opens the tips page
        // in TelletiaWebViewActivity.
        if (imageAnalysisApi.result == "ok" && imageAnalysisApi.imageAnalysisResults.isNotEmpty() && imageAnalysisApi.imageAnalysisResults[0].results.isNotEmpty()) {
            val activity = fragment.requireActivity()
            // Passes the raw response string, not the parsed object.
            ImageAnalysisResultActivity.start(
                activity,
                resultBody,
                registerDateYyyyMmDd,
                registerMealTiming
            )
            // Zero animations suppress the transition into the started activity. getActivity can
            // return null if the fragment has detached, hence the safe call.
            val act = fragment.getActivity()
            act?.overridePendingTransition(0, 0)
        } else {
            // No usable result: offer tips on taking meal photos
            UiHelper(fragment.requireContext()).alertYesWithCustom(
                Alert(
                    Alert.Type.AlertDialog,
                    R.string.on_error_real_time_image_analysis
                ),
                R.string.tips_of_taking_picture
            ) { _, _ ->
                TelletiaWebViewActivity.startTelletiaWebViewActivity(
                    fragment.getActivity(),
                    "https://app-links.example/tips_image_analysis",
                    ""
                )
            }
        }
    }

    /**
     * Affects only the next camera photo, because onPhotoUriFound reads the field when the photo
     * arrives.
     */
    fun setSelectedDateYyyyMmDd(yyyyMmDd: String) {
        _registerDateWhenCameraYyyyMmDd = yyyyMmDd
    }

    fun setSelectedMealTiming(mealTiming: Int) {
        _registerMealTimingWhenCamera = mealTiming
    }
}
