/*
 * Declares the Retrofit calls for diet goals as form-encoded POSTs. The calls fetch recommended
 * nutrition, fetch the current goal setting, create a goal and edit a goal term. Each returns an
 * RxJava Single, or a Completable for the term edit. The HTTP request runs only when the caller
 * subscribes. Nullable fields are left out of the form when null.
 */
package com.telletia.android.goal.data.api

import com.telletia.android.domain.model.NutritionData
import com.telletia.android.infra.api.response.GoalSettingResponse
import com.telletia.android.infra.api.response.Result
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All values, including numbers and flags, are sent as strings under snake_case field names. Fat
 * uses "lipid" names on the wire.
 */
interface DietApiService {
    /*
     * Getting recommend nutrition goal.
     *
     */
    @FormUrlEncoded
    @POST("diet/nutrition")
    fun getAutoNutritionGoal(
        @Field("user_id") userId: String,
        @Field("weight") weight: String,
        @Field("term") term: String?,
        @Field("calculation_type") calculationType: String,
        @Field("protein_percentage") proteinPercentage: String?,
        @Field("lipid_percentage") fatPercentage: String?,
        @Field("carbohydrate_percentage") carbohydratePercentage: String?
    ): Single<NutritionData>

    /*
     * Getting recommend nutrition goal and nutrition goal currently set.
     *
     */
    @FormUrlEncoded
    @POST("diet/get_goal_setting")
    fun getGoalSetting(
        @Field("user_id") userId: String,
        @Field("get_recommended_goal") getRecommendedGoal: String
    ): Single<GoalSettingResponse>

    /*
     * Creating nutrition goal.
     *
     */
    @FormUrlEncoded
    @POST("diet/create")
    fun createGoal(
        @Field("user_id") userId: String,
        @Field("weight") weight: String,
        @Field("fat") fatRate: String,
        @Field("term") term: String?,
        @Field("calculation_type") calculationType: String,
        @Field("calorie") calorie: String,
        @Field("protein") protein: String,
        @Field("lipid") fat: String,
        @Field("carbohydrate") carbohydrate: String,
        @Field("available_carbohydrate") sugar: String,
        @Field("fiber") fiber: String,
        @Field("salt_amount") salt: String,
        @Field("protein_percentage") proteinPercentage: String?,
        @Field("lipid_percentage") fatPercentage: String?,
        @Field("carbohydrate_percentage") carbohydratePercentage: String?,
        @Field("force_create") forceCreate: String
    ): Single<Result>

    /**
     * Updating nutrition goal term
     *
     */
    @FormUrlEncoded
    @POST("diet/edit_term")
    fun updateGoalTerm(
        @Field("user_id") userId: String,
        @Field("goal_id") goalId: String,
        @Field("term") term: String
    ): Completable
}
