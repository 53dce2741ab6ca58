/*
 * Retrofit interface that creates a chat post as a multipart form. Each field goes out as its own
 * RequestBody part, and Retrofit leaves the image part out of the request when it is null.
 */
package com.telletia.android.chat.data.api

import com.telletia.android.challenge.data.api.PostCreateResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Posts a chat message, with an optional image (base64 JPEG text), on the multipart stack.
 */
interface ChatMulApiService {

    @Multipart
    @POST("challenge/post/create")
    fun createPost(
        @Part("user_id") userId: RequestBody,
        @Part("ver") ver: RequestBody,
        @Part("d") d: RequestBody,
        @Part("challenge_team_id") challengeTeamId: RequestBody,
        @Part("message") message: RequestBody,
        @Part("image") image: RequestBody?
    ): Single<PostCreateResponse>
}
