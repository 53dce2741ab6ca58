/*
 * Describes one chat post from the challenge API and turns it into the list item that shows it.
 * The private flags read the status and the poster's id. messageGroup checks them in a fixed order
 * to pick a system, date, achievement, own, stamp or plain message item.
 */
package com.telletia.android.chat.data.api

import androidx.databinding.ViewDataBinding
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.chat.view.AchievementMessage
import com.telletia.android.chat.view.DateMessage
import com.telletia.android.chat.view.Message
import com.telletia.android.chat.view.MyMessage
import com.telletia.android.chat.view.StampMessage
import com.telletia.android.chat.view.SystemMessage
import com.telletia.android.util.DataCenter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.xwray.groupie.databinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class ChallengePost(
    @Json(name = "challenge_post_id") var id: String,
    val status: MessageType,
    val message: String?,
    @Json(name = "image_url") var imageUrl: String?,
    @Json(name = "posted_at") var postedAt: Long,
    val user: ChallengeMember?
) {

    private val isAchievement: Boolean
        get() = status == MessageType.ACHIEVEMENT

    /**
     * A null user counts as an empty id in this comparison.
     */
    private val isMe: Boolean
        get() = (user?.id ?: "") == DataCenter.userId.toString()

    private val isStamp: Boolean
        get() = status == MessageType.STAMP

    private val isSystem: Boolean
        get() = status == MessageType.SYSTEM

    private val isDate: Boolean
        get() = status == MessageType.DATE

    // postedAt is in seconds
    private fun postDateString(): String {
        // Seconds are multiplied into milliseconds for Date; HH:mm is a 24-hour time in the
        // device's default time zone, since Locale.JAPAN only sets formatting symbols.
        val date = Date(postedAt * 1000)
        return SimpleDateFormat(
            "HH:mm",
            Locale.JAPAN
        ).format(date)
    }

    fun messageGroup(seeUserInfo: (String) -> Unit): BindableItem<out ViewDataBinding> {
        // Order matters: system, date and achievement posts are matched before isMe, so the user's
        // own stamp becomes a MyMessage with isStamp set rather than a StampMessage. SYSTEM and
        // DATE posts need a non-null message, and stamps and plain posts from others need a
        // non-null user, or the !! throws.
        return when {
            isSystem -> SystemMessage(id, message!!)
            isDate -> DateMessage(id, message!!)
            isAchievement -> AchievementMessage(id, message ?: "", imageUrl ?: "", user?.imageUrl ?: "")
            isMe -> MyMessage(id, imageUrl, message ?: "", postDateString(), isStamp)
            isStamp -> StampMessage(id, imageUrl, user!!, postDateString()) {
                seeUserInfo(user.id)
            }

            else -> Message(id, imageUrl, message ?: "", user!!, postDateString()) {
                seeUserInfo(user.id)
            }
        }
    }
}
