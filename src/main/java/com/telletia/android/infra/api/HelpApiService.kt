/*
 * Declares a single suspend Retrofit call that posts the user id form-encoded and returns help
 * information.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.HelpInfoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HelpApiService {

    @FormUrlEncoded
    @POST("help/info")
    suspend fun helpInfo(@Field("user_id") userId: String): HelpInfoResponse
}
