/*
 * Moshi model of a team. result and error_message default to null, and only name and introduction
 * must be present. The four vars (theme name, option image, color and icon image) can be
 * reassigned after parsing.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.util.DataCenter

/**
 * Worked values: unreadCount 150 shows "99+", 99 shows "99" and null shows "0". A null, empty or
 * one-member list makes isOnly true. isUserOwned compares owner_user_id with DataCenter.userId as
 * a string, so a null owner is never the user's.
 */
@JsonClass(generateAdapter = true)
data class ChallengeTeam(
    @Json(name = "result") val result: String? = null,
    @Json(name = "error_message") val errorMessage: String? = null,
    @Json(name = "challenge_team_id") val id: String?,
    @Json(name = "challenge_theme_id") val themeId: String?,
    @Json(name = "achievement_condition_id") val themeConditionId: String?,
    @Json(name = "achievement_option_id") val themeOptionId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "introduction") val description: String,
    @Json(name = "enabled_auto_leave") val enabledAutoLeave: String?,
    @Json(name = "challenge_condition_name") val conditionName: String?,
    @Json(name = "is_auto_leaved") val autoLeaved: Int?,
    @Json(name = "joined_at") val joinedAt: String?,
    @Json(name = "unread_count") val unreadCount: Int?,
    @Json(name = "days_since_created") val daysAge: Int?,
    @Json(name = "owner_user_id") val ownerUserId: String?,
    @Json(name = "members") val members: List<ChallengeMember>?,
    @Json(name = "theme_name") var themeName: String?,
    @Json(name = "option_image_url") var optionImageUrl: String?,
    @Json(name = "color") var color: String?,
    @Json(name = "icon_image_url") var iconImageUrl: String?
) {
    /** The signed-in user owns this team. */
    val isUserOwned: Boolean
        get() = ownerUserId == DataCenter.userId.toString()

    /** Nobody but one member is in the team. */
    val isOnly: Boolean
        get() = (members?.size ?: 0) <= 1

    /** The user was made to leave the team automatically (is_auto_leaved 1). */
    fun autoLeaved(): Boolean = autoLeaved == 1

    /** The unread count as the team card shows it. */
    fun unreadCountText(): String = if ((unreadCount ?: 0) > 99) "99+" else (unreadCount ?: 0).toString()
}
