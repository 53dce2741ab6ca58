/*
 * Declares camera-roll image analysis: the pending images as a Single, a post and a local insert
 * as Completables, and a synchronous exists check keyed by a taken-date string.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.request.ImageAnalysisPostParam
import io.reactivex.Completable
import io.reactivex.Single

interface ImageRepository {
    val targetImages: Single<List<ImageAnalysisPostParam>>
    fun postCameraRollAnalysis(param: ImageAnalysisPostParam): Completable
    fun insertCameraRollAnalysisData(param: ImageAnalysisPostParam): Completable
    fun existCameraRollAnalysisData(takenDateString: String): Boolean
}
