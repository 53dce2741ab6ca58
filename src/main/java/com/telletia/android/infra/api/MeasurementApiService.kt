/*
 * Declares form-encoded POST calls that upload blood pressure, body measurements and step counts
 * for a user as named fields. Suspend variants return nothing, and the Completable variants send
 * the same fields to the same endpoints for RxJava callers.
 */
package com.telletia.android.infra.api

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MeasurementApiService {

    @FormUrlEncoded
    @POST("omron/purchase_free_bloodpressure")
    suspend fun releaseBloodPressureFree(@Field("user_id") userId: String)

    @FormUrlEncoded
    @POST("exercise/omron_import")
    suspend fun postOmronSteps(
        @Field("user_id") userId: String,
        @Field("data") fitStepRequest: String
    )

    /**
     * The two pressure readings are integer fields that Retrofit converts to text; they are sent
     * beside a separate data string.
     */
    @FormUrlEncoded
    @POST("bloodpressure/create")
    suspend fun postBloodPressure(
        @Field("user_id") userId: String,
        @Field("systolic_bloodpressure") systolicBloodPressure: Int,
        @Field("diastolic_bloodpressure") diastolicBloodPressure: Int,
        @Field("measure_datetime") measureDatetime: String,
        @Field("data") request: String
    )

    @FormUrlEncoded
    @POST("anthropometric/create")
    suspend fun postWeightAndBodyFatPercentage(
        @Field("user_id") userId: String,
        @Field("date") date: String,
        @Field("data") request: String
    )

    /**
     * Uses the same endpoint and fields as postWeightAndBodyFatPercentage but returns a
     * Completable instead of suspending.
     */
    @FormUrlEncoded
    @POST("anthropometric/create")
    fun postWeightOrFat(
        @Field("user_id") userId: String,
        @Field("date") date: String,
        @Field("data") request: String
    ): Completable

    @FormUrlEncoded
    @POST("googlefit/regist")
    suspend fun postGoogleFitStepsCoroutine(
        @Field("user_id") userId: String,
        @Field("date") alwaysNull: String?,
        @Field("data") fitStepRequest: String
    )

    @FormUrlEncoded
    @POST("googlefit/regist")
    fun postGoogleFitSteps(
        @Field("user_id") userId: String,
        @Field("date") alwaysNull: String?,
        @Field("data") fitStepRequest: String
    ): Completable

}
