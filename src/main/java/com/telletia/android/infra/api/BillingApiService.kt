/*
 * Declares form-encoded Retrofit calls that send a purchase receipt with its signature and option,
 * and that fetch the user's purchase status.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.PurchaseData
import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BillingApiService {
    /**
     * Returns an RxJava Completable, unlike the suspend status call, so the request is sent only
     * when the Completable is subscribed to.
     */
    @FormUrlEncoded
    @POST("user/purchase_android")
    fun registerBillingReceipt(
        @Field("user_id") userId: String,
        @Field("receipt") receipt: String,
        @Field("signature") signature: String,
        @Field("option") option: String
    ): Completable

    @FormUrlEncoded
    @POST("user/get_purchase_status")
    suspend fun getPurchaseStatus(
        @Field("user_id") userId: String
    ): PurchaseData
}
