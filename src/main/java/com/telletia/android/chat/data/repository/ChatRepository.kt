/*
 * Declares the chat data operations as RxJava streams: posting a message with an optional image,
 * sending a stamp, loading posts relative to lastPostId, and deleting a post, each keyed by a user
 * id and a team id.
 */
package com.telletia.android.chat.data.repository

import com.telletia.android.challenge.data.api.ChallengePosts
import com.telletia.android.challenge.data.api.PostCreateResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ChatRepository {
    fun postMessage(userId: String, teamId: String, message: String, imageFile: String?): Single<PostCreateResponse>
    fun sendStamp(userId: String, teamId: String, stampId: String): Single<PostCreateResponse>
    fun talks(userId: String, teamId: String, lastPostId: String): Single<ChallengePosts>
    fun deletePost(userId: String, teamId: String, postId: String): Completable
}
