/*
 * One suspend POST that asks the server to render a share image for a user, image type and day.
 */
package com.telletia.android.infra.api

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Builds a share image on the server; the reply body is the image.
 */
interface SnsShareService {

    /**
     * The raw ResponseBody comes back unparsed, and the caller must read and close it.
     */
    @FormUrlEncoded
    @POST("sns_share/image_generate")
    suspend fun imageGenerate(
        @Field("user_id") userId: String,
        @Field("image_type") imageType: String,
        @Field("date") dateYyyyMmDd: String
    ): ResponseBody
}
