/*
 * Declares the one suspend POST that fetches a day's nutrition totals.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.OneDayNutritionResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The calorie widget's one call.
 */
interface WidgetApiService {

    /**
     * The date string is sent as given, so the caller must format it.
     */
    @FormUrlEncoded
    @POST("widget/one_day_nutrition")
    suspend fun oneDayNutrition(
        @Field("user_id") userId: String,
        @Field("date") dateYyyyMmDd: String
    ): OneDayNutritionResponse
}
