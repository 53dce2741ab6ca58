/*
 * Names the five post-status values, one for each FsPostMessage field.
 */
package com.telletia.android.challenge.data.firestore

enum class PostStatus {
    CompletedDate, LatestDeletedPostId, PostUpdatedTime, TeamInfoUpdatedTime, AchievementMembers
}
