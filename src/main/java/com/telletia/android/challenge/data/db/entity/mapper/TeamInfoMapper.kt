/*
 * Converts a stored team record into the API-side ChallengeTeam by copying each field across,
 * renaming a few on the way.
 */
package com.telletia.android.challenge.data.db.entity.mapper

import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.db.entity.TeamInfoEntity

/**
 * All eighteen entity fields are passed on. Introduction becomes description, and conditionId and
 * optionId become themeConditionId and themeOptionId. The members list is passed as the same
 * reference.
 */
fun TeamInfoEntity.toTeamInfo() = ChallengeTeam(
                id = this.id,
                themeId = this.themeId,
                themeConditionId = this.conditionId,
                themeOptionId = this.optionId,
                name = this.name,
                description = this.introduction,
                enabledAutoLeave = this.enabledAutoLeave,
                conditionName = this.conditionName,
                autoLeaved = this.autoLeaved,
                joinedAt = this.joinedAt,
                unreadCount = this.unreadCount,
                daysAge = this.daysAge,
                ownerUserId = this.ownerUserId,
                members = this.members,
                themeName = this.themeName,
                optionImageUrl = this.optionImageUrl,
                color = this.color,
                iconImageUrl = this.iconImageUrl
)
