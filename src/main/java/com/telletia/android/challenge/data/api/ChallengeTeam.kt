package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    @param:Json(name = "theme_name") val themeName: String?,
    @param:Json(name = "option_image_url") val optionImageUrl: String?,
    val color: String?,
    @param:Json(name = "icon_image_url") val iconImageUrl: String?,
)
