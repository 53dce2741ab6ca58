package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.util.DataCenter

/**
 * A team from challenge/team/info or a team list; only name and introduction are required.
 */
@JsonClass(generateAdapter = true)
data class ChallengeTeam(
    val result: String? = null,
    @param:Json(name = "error_message") val errorMessage: String? = null,
    @param:Json(name = "challenge_team_id") val id: String?,
    @param:Json(name = "challenge_theme_id") val themeId: String?,
    @param:Json(name = "achievement_condition_id") val themeConditionId: String?,
    @param:Json(name = "achievement_option_id") val themeOptionId: String?,
    val name: String,
    @param:Json(name = "introduction") val description: String,
    @param:Json(name = "enabled_auto_leave") val enabledAutoLeave: String?,
    @param:Json(name = "challenge_condition_name") val conditionName: String?,
    @param:Json(name = "is_auto_leaved") val autoLeaved: Int?,
    @param:Json(name = "joined_at") val joinedAt: String?,
    @param:Json(name = "unread_count") val unreadCount: Int?,
    @param:Json(name = "days_since_created") val daysAge: Int?,
    @param:Json(name = "owner_user_id") val ownerUserId: String?,
    val members: List<ChallengeMember>?,
    @param:Json(name = "theme_name") var themeName: String?,
    @param:Json(name = "option_image_url") var optionImageUrl: String?,
    var color: String?,
    @param:Json(name = "icon_image_url") var iconImageUrl: String?,
) {
    /** The signed-in user owns this team. */
    val isUserOwned: Boolean
        get() = ownerUserId == DataCenter.userId.toString()

    /** The user was made to leave the team automatically (is_auto_leaved 1). */
    fun autoLeaved(): Boolean = autoLeaved == 1

    /** The unread count as the team card shows it. */
    fun unreadCountText(): String = if ((unreadCount ?: 0) > 99) "99+" else (unreadCount ?: 0).toString()

    /** Nobody but one member is in the team. */
    val isOnly: Boolean
        get() = (members?.size ?: 0) <= 1
}
