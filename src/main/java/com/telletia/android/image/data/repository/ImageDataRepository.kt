/*
 * Implements ImageRepository over the content resolver, the image API and the local database.
 * targetImages asks CameraRollAnalysis for the candidate photos, and postCameraRollAnalysis reads
 * and uploads each one. insertCameraRollAnalysisData then records it, and callers can check that
 * record with existCameraRollAnalysisData by taken date.
 */
package com.telletia.android.image.data.repository

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.usecase.CameraRollAnalysis
import com.telletia.android.image.data.api.ImageApiService
import com.telletia.android.infra.api.request.ImageAnalysisPostParam
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.ImageRepository
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Camera-roll photos for image analysis: which to send, the upload (image/analysis/send) and the
 * record of what was sent.
 */
class ImageDataRepository(
    private val application: Context,
    private val imageApiService: ImageApiService,
    private val databaseHelper: DatabaseHelper,
    private val cameraRollAnalysis: CameraRollAnalysis
) : ImageRepository {

    /**
     * A getter, so each read of the property builds a new Single from CameraRollAnalysis.
     */
    override val targetImages: Single<List<ImageAnalysisPostParam>>
        get() = cameraRollAnalysis.getImageAnalysisData(application.contentResolver, null)

    /**
     * Sends one photo as the part "image_file1", described in "data" like the real-time upload.
     */
    override fun postCameraRollAnalysis(param: ImageAnalysisPostParam): Completable = Completable.defer {
        // defer reads the file once per subscription on the io scheduler. An unreadable URI then
        // fails the Completable instead of throwing.
        val bytes = application.contentResolver.openInputStream(param.pathName)?.use { it.readBytes() }
            ?: return@defer Completable.error(IllegalStateException("cannot read ${param.pathName}"))
        // dateTaken goes through Moshi's String adapter, so quotes and backslashes are escaped and
        // a null date becomes JSON null. The data part is an array with one object that names the
        // file image_file1.
        val data = "[{\"date_taken\":${ApiClient.jsonConverter.adapter(String::class.java).toJson(param.dateTaken)}," +
            "\"file_name\":\"image_file1\"}]"
        // The image part's name matches the file_name given in data, which ties the part to its
        // entry.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("ver", ApiClient.apiVersion())
            .addFormDataPart("d", "a")
            .addFormDataPart("user_id", DataCenter.getUserId().toString())
            .addFormDataPart("data", data)
            .addFormDataPart("image_file1", param.fileName, bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
            .build()
        // The returned Completable is the upload itself and finishes when postImage does.
        imageApiService.postImage(body)
    }.subscribeOn(Schedulers.io())

    /**
     * The insert runs only when subscribed, on whatever thread subscribes, since no scheduler is
     * set here.
     */
    override fun insertCameraRollAnalysisData(param: ImageAnalysisPostParam): Completable =
        Completable.fromAction { databaseHelper.insertFoodAnalysisData(param) }

    /**
     * Synchronous: the database is queried on the caller's thread.
     */
    override fun existCameraRollAnalysisData(takenDateString: String): Boolean =
        databaseHelper.hasPostedData(takenDateString)
}
