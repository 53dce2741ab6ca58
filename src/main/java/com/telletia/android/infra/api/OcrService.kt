/*
 * Declares a single Retrofit multipart POST that returns the parsed OcrNutritionFacts. It is a
 * suspend function, so it must be called from a coroutine.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.meal.OcrNutritionFacts
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Reads a nutrition-facts label from a photo (base64 JPEG text), on the multipart stack.
 */
interface OcrService {

    /**
     * Every part is a prebuilt RequestBody, so the caller sets each part's media type.
     */
    @Multipart
    @POST("ocr/nutrition_facts")
    suspend fun nutritionFacts(
        @Part("version") version: RequestBody,
        @Part("d") deviceType: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("file") file: RequestBody
    ): OcrNutritionFacts
}
