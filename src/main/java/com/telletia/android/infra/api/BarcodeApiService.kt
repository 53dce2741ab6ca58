/*
 * Declares form-encoded Retrofit suspend calls: one looks up a product by its JAN code, and the
 * other registers a meal from a restaurant menu id.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.ReadBarcodeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BarcodeApiService {

    /**
     * Callers that omit returnMulti send 1.
     */
    @FormUrlEncoded
    @POST("history/menu_info")
    suspend fun readBarcode(
        @Field("user_id") userId: String,
        @Field("jan_code") janCode: String,
        @Field("return_multi") returnMulti: Int = 1
    ): ReadBarcodeResponse

    /**
     * Declares no return value, so callers learn of success only when the call completes without
     * throwing.
     */
    @FormUrlEncoded
    @POST("history/create")
    suspend fun registerMealWithBarcode(
        @Field("user_id") userId: String,
        @Field("hour") hour: String,
        @Field("meal_date") mealDate: String,
        @Field("no_meal") noMeal: String,
        @Field("percentage") percentage: String,
        @Field("restaurant_menu_id") restaurantMenuId: String,
        @Field("type") type: String
    )
}
