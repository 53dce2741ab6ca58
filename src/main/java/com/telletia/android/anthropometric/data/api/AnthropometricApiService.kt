/*
 * Declares a Retrofit form-encoded POST to anthropometric/delete_wf that sends user id, date and
 * measurement time, and the Completable reports only success or error.
 */
package com.telletia.android.anthropometric.data.api

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AnthropometricApiService {
  @FormUrlEncoded
  @POST("anthropometric/delete_wf")
  fun removeWeightAndFat(
    @Field("user_id") userId: String?,
    @Field("date") date: String?,
    @Field("measured_at") measuredAt: String
  ): Completable
}
