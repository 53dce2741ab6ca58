/*
 * Holds a team's Firestore post status: completion date, update timestamps, last deleted post and
 * achieving members.
 */
package com.telletia.android.challenge.data.firestore

data class FsPostMessage(
        val completedDate: String,
        val postUpdatedTime: Long,
        val latestDeletedPostId: String,
        val teamInfoUpdatedTime: Long,
        val achievementMembers: MutableList<String>
) {
    companion object
}
