/*
 * Implements ChatRepository by forwarding each call to one of two API services: the multipart
 * service for message posts, and the other for deleting posts, sending stamps and loading talks.
 * postMessage first turns each argument into a text/plain RequestBody part. Every returned stream
 * is set to subscribe on Schedulers.newThread(), so each subscription starts its work on a fresh
 * thread and callers choose their own observing scheduler.
 */
package com.telletia.android.chat.data.repository

import com.telletia.android.challenge.data.api.ChallengePosts
import com.telletia.android.challenge.data.api.PostCreateResponse
import com.telletia.android.chat.data.api.ChatApiService
import com.telletia.android.chat.data.api.ChatMulApiService
import com.telletia.android.util.common.CaloUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatDataRepository(
        private val chatApi: ChatApiService,
        private val mulApi: ChatMulApiService
) : ChatRepository {

    override fun deletePost(userId: String, teamId: String, postId: String): Completable {

        val single: Completable = chatApi.deletePost(userId, teamId, postId)


        // subscribeOn takes effect only when the Completable is subscribed, and again for each new
        // subscription.
        return single.subscribeOn(Schedulers.newThread())
    }

    override fun postMessage(userId: String, teamId: String, message: String, imageFile: String?): Single<PostCreateResponse> {

        val uid = userId.toRequestBody("text/plain".toMediaTypeOrNull())
        // The API version is read on every call rather than cached.
        val apiVersion = CaloUtils.getAPIVersion().toRequestBody("text/plain".toMediaTypeOrNull())
        val exercise = "a".toRequestBody("text/plain".toMediaTypeOrNull())
        val challengeId = teamId.toRequestBody("text/plain".toMediaTypeOrNull())
        val mesg = message.toRequestBody("text/plain".toMediaTypeOrNull())

        // A null or empty imageFile sends no upload part, so a text-only post passes null to
        // createPost.
        val upload: RequestBody? =
                if (imageFile.isNullOrEmpty()) null
                else imageFile.toRequestBody("image/jpeg".toMediaTypeOrNull())

        val single: Single<PostCreateResponse> = mulApi.createPost(uid, apiVersion, exercise, challengeId, mesg, upload)

        return single.subscribeOn(Schedulers.newThread())
    }

    override fun sendStamp(userId: String, teamId: String, stampId: String): Single<PostCreateResponse> {

        val single: Single<PostCreateResponse> = chatApi.sendStamp(userId, teamId, stampId)

        return single.subscribeOn(Schedulers.newThread())
    }

    override fun talks(userId: String, teamId: String, lastPostId: String): Single<ChallengePosts> {

        val single: Single<ChallengePosts> = chatApi.challengePosts(userId, teamId, lastPostId)

        return single.subscribeOn(Schedulers.newThread())
    }
}
