/*
 * Retrofit form POSTs that refresh the login token and save push, settings and basis-type values
 * for a user.
 */
package com.telletia.android.infra.api

import com.telletia.android.domain.model.ResultsAccount
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * User account calls on the main stack. A null field is left out of the form.
 */
interface UserApiService {

    /**
     * forceCreate defaults to "1", so callers that omit it always send force_create=1. The Single
     * emits the new ResultsAccount or the error.
     */
    @FormUrlEncoded
    @POST("user/refresh_token")
    fun refreshToken(
        @Field("user_id") userId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("force_create") forceCreate: String = "1"
    ): Single<ResultsAccount>

    @FormUrlEncoded
    @POST("user/regist_registration_id")
    suspend fun sendRegistrationId(
        @Field("user_id") userId: String,
        @Field("registration_id") registrationId: String
    )

    /**
     * Each nullable setting is sent only when non-null, so one call can carry just the settings it
     * changes.
     */
    @FormUrlEncoded
    @POST("user/regist_setting")
    suspend fun registerSetting(
        @Field("user_id") userId: String,
        @Field("privacy_policy_version") agreePrivacyPolicyVersion: Int?,
        @Field("balance_start_week") balanceStartWeek: Int?,
        @Field("firebase_app_instance_id") faAppInstanceId: String?,
        @Field("use_meal_floating_menu_flag") useMealFloatingMenuFlag: Int?,
        @Field("purchase_setting") purchaseSettings: String?
    )

    /**
     * basis_type is a non-null Int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("user/regist_basis_type")
    suspend fun registerBasisType(
        @Field("user_id") userId: String,
        @Field("basis_type") basisType: Int
    )
}
