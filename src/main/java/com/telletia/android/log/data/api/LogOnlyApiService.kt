/*
 * Declares a Retrofit GET call that sends ad event fields as query parameters and returns nothing
 * to the caller.
 */
package com.telletia.android.log.data.api

import retrofit2.http.GET
import retrofit2.http.Query

interface LogOnlyApiService {
    /**
     * "." resolves against the configured base URL, so the request goes to that address with only
     * the query string added.
     */
    @GET(".")
    suspend fun ad(
        @Query("user_id") userId: String?,
        @Query("advertisement_id") advertisementId: String?,
        @Query("advertisement_pattern") advertisementPattern: String?,
        @Query("event_type") eventType: String?,
        @Query("screen") screen: String?,
        @Query("screen_sub") screenSub: String?,
        @Query("app_version") appVersion: String?,
        @Query("device") device: String?
    )
}
