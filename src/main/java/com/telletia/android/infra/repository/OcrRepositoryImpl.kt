/*
 * Sends an OCR request through OcrService, wrapping every field in a RequestBody: the API version,
 * a fixed device type, the current user id and the image string.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.OcrService
import com.telletia.android.infra.api.response.meal.OcrNutritionFacts
import com.telletia.android.util.DataCenter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class OcrRepositoryImpl(private val ocrService: OcrService) : OcrRepository {
    override suspend fun nutritionFacts(base64ImageFile: String): OcrNutritionFacts {
        // The base64 string itself is sent as the file part, labeled image/jpeg. The device type
        // is the fixed literal "a".
        return ocrService.nutritionFacts(
            version = RequestBody.create("text/plain".toMediaTypeOrNull(), ApiClient.apiVersion()),
            deviceType = RequestBody.create("text/plain".toMediaTypeOrNull(), "a"),
            userId = RequestBody.create("text/plain".toMediaTypeOrNull(), DataCenter.getUserId().toString()),
            file = RequestBody.create("image/jpeg".toMediaTypeOrNull(), base64ImageFile)
        )
    }
}
