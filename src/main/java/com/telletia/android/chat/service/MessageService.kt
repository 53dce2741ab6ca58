/*
 * Turns Firestore snapshots into FsPostMessage values, keeps one as a baseline and reports which
 * fields of a later value differ from it. whatIsUpdated returns nothing until
 * setLatestFsPostMessage has been called, and it never replaces the baseline itself, so callers
 * must store each new value before comparing the next one. postMessage adds the user id from
 * DataCenter.
 */
package com.telletia.android.chat.service

import com.telletia.android.challenge.data.api.PostCreateResponse
import com.telletia.android.challenge.data.firestore.FsPostMessage
import com.telletia.android.challenge.data.firestore.PostStatus
import com.telletia.android.chat.data.repository.ChatRepository
import com.telletia.android.util.DataCenter
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.Single
import timber.log.Timber

class MessageService(private val repository: ChatRepository) {

    private var latestFirestoreMessage: FsPostMessage? = null

    /**
     * Any missing field falls back to an empty string, zero or an empty list.
     */
    fun convertFsPostMessage(snapshot: DocumentSnapshot): FsPostMessage {
        return FsPostMessage(
                snapshot.getString("challenge_date") ?: "",
                snapshot.getLong("updated_at_posts") ?: 0,
                snapshot.getString("latest_deleted_post_id") ?: "",
                snapshot.getLong("updated_at_team_info") ?: 0,
                (snapshot.get("achievement_members") as MutableList<String>? ?: mutableListOf()))
    }

    fun postMessage(teamId: String, message: String, imageFile: String?): Single<PostCreateResponse> =
            repository.postMessage(DataCenter.userId.toString(), teamId, message, imageFile)

    fun setLatestFsPostMessage(message: FsPostMessage) {
        Timber.d("value: $message")
        latestFirestoreMessage = message
    }

    /**
     * Each PostStatus appears at most once, in check order; for example, if only the deleted post
     * id and the post update time differ, the result is [LatestDeletedPostId, PostUpdatedTime].
     */
    fun whatIsUpdated(message: FsPostMessage): List<PostStatus> {
        if (latestFirestoreMessage == null) return listOf()
        val list = mutableListOf<PostStatus>()

        latestFirestoreMessage?.let { localMessage ->
            if (localMessage.teamInfoUpdatedTime != message.teamInfoUpdatedTime)
                list.add(PostStatus.TeamInfoUpdatedTime)
            if (localMessage.completedDate != message.completedDate)
                list.add(PostStatus.CompletedDate)
            if (localMessage.latestDeletedPostId != message.latestDeletedPostId)
                list.add(PostStatus.LatestDeletedPostId)
            if (localMessage.achievementMembers != message.achievementMembers)
                list.add(PostStatus.AchievementMembers)
            if (localMessage.postUpdatedTime != message.postUpdatedTime)
                list.add(PostStatus.PostUpdatedTime)
        }
        return list.distinct()
    }
}
