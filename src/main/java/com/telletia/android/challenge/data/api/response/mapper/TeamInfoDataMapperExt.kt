/*
 * Converts an API team into the stored entity, replacing each null field with a fixed default
 * (empty string, zero, an empty list or a fixed color string) and copying name and description as
 * they are.
 */
package com.telletia.android.challenge.data.api.response.mapper

import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.db.entity.TeamInfoEntity

/**
 * The receiver must not be null, because the !! throws a NullPointerException before any field is
 * read.
 */
internal fun ChallengeTeam?.toTeamInfoEntity(): TeamInfoEntity = with(this!!) {
    TeamInfoEntity(
        id = id ?: "",
        name = name,
        color = color ?: "#00A878",
        introduction = description,
        enabledAutoLeave = enabledAutoLeave ?: "0",
        iconImageUrl = iconImageUrl ?: "",
        autoLeaved = autoLeaved ?: 0,
        joinedAt = joinedAt ?: "",
        ownerUserId = ownerUserId ?: "",
        themeId = themeId ?: "",
        themeName = themeName ?: "",
        members = members ?: emptyList(),
        unreadCount = unreadCount ?: 0,
        daysAge = daysAge ?: 0,
        conditionId = themeConditionId ?: "",
        conditionName = conditionName ?: "",
        optionId = themeOptionId ?: "",
        optionImageUrl = optionImageUrl ?: ""
    )
}
