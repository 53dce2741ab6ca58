/*
 * Declares form-encoded Retrofit logging endpoints. A Completable call reports an app opened from
 * a push notification. Two suspend calls post to the same log/app path, and the second one adds
 * from and to range fields to the same base fields.
 */
package com.telletia.android.infra.api

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogApiService {
    @FormUrlEncoded
    @POST("log/push/open_app")
    fun logPushOpenApp(
        @Field("user_id") userId: String,
        @Field("param_at_open") paramAtOpen: String
    ): Completable

    /**
     * timeStamp is a Long, so it is sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("log/app")
    suspend fun sendLog(
        @Field("user_id") userId: String,
        @Field("app_ver") appVersion: String,
        @Field("time_stamp") timeStamp: Long,
        @Field("log_place") logPlace: String,
        @Field("data") data: String
    )

    /**
     * オムロンバイタルのログを期間(from, to)付きで送信します
     */
    @FormUrlEncoded
    @POST("log/app")
    suspend fun sendOmronVitalLog(
        @Field("user_id") userId: String,
        @Field("app_ver") appVersion: String,
        @Field("time_stamp") timeStamp: Long,
        @Field("log_place") logPlace: String,
        @Field("from") from: Long,
        @Field("to") to: Long,
        @Field("data") data: String
    )
}
