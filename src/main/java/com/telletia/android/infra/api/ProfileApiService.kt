/*
 * Two form POSTs for the user's profile: one reads it back as Profile, the other sends every
 * editable field in one request.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.Profile
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Profile read and edit. The field names are those of Profile's JSON.
 */
interface ProfileApiService {

    @FormUrlEncoded
    @POST("user/get_profile")
    suspend fun getProfile(
        @Field("user_id") userId: String,
        @Field("ver") version: String,
        @Field("d") device: String
    ): Profile

    /**
     * Every field goes on each edit, so callers must pass current values for fields they leave
     * unchanged. Retrofit leaves a null fat, prefecture, no_update_image or image_file out of the
     * form. The image travels as a string field, not a multipart part.
     */
    @FormUrlEncoded
    @POST("user/edit_profile")
    suspend fun updateProfile(
        @Field("user_id") userId: String,
        @Field("ver") version: String,
        @Field("d") device: String,
        @Field("name") name: String,
        @Field("sex") sex: String,
        @Field("birth_day") birthday: String,
        @Field("height") height: String,
        @Field("weight") weight: String,
        @Field("fat") fat: String?,
        @Field("activity_level") activeLevel: String,
        @Field("breakfast") breakfast: String,
        @Field("lunch") lunch: String,
        @Field("dinner") dinner: String,
        @Field("snack") snack: String,
        @Field("prefecture") prefecture: String?,
        @Field("no_update_image") noUpdateImage: String?,
        @Field("image_file") imageFile: String?
    )
}
