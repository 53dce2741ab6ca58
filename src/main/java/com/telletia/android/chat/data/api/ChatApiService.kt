/*
 * Declares the Retrofit endpoints for listing and deleting challenge chat posts and for sending
 * stamps. Each is a form-encoded POST that carries the user and team ids.
 */
package com.telletia.android.chat.data.api

import com.telletia.android.challenge.data.api.ChallengePosts
import com.telletia.android.challenge.data.api.PostCreateResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatApiService {
    @FormUrlEncoded
    @POST("challenge/post/list")
    fun challengePosts(
        @Field("user_id") userId: String,
        @Field("challenge_team_id") teamId: String,
        @Field("challenge_post_id") postId: String
    ): Single<ChallengePosts>

    /**
     * Completable carries only success or failure; no response body is parsed.
     */
    @FormUrlEncoded
    @POST("challenge/post/delete")
    fun deletePost(
        @Field("user_id") userId: String,
        @Field("challenge_team_id") teamId: String,
        @Field("challenge_post_id") postId: String
    ): Completable

    /**
     * The postId argument is sent as the stamp_id field, and the reply is parsed into a
     * PostCreateResponse.
     */
    @FormUrlEncoded
    @POST("challenge/post/stamp")
    fun sendStamp(
        @Field("user_id") userId: String,
        @Field("challenge_team_id") teamId: String,
        @Field("stamp_id") postId: String
    ): Single<PostCreateResponse>
}
