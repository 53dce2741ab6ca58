/*
 * Holds one team's stored record as flat fields, including its member list, days age and unread
 * count, and is turned into an API ChallengeTeam by the mapper.
 */
package com.telletia.android.challenge.data.db.entity

import com.telletia.android.challenge.data.api.ChallengeMember

/**
 * enabledAutoLeave is kept as a String while autoLeaved is an Int; the mapper passes both through
 * unchanged.
 */
data class TeamInfoEntity (
        val id: String,
        val name: String,
        val color: String,
        val introduction: String,
        val enabledAutoLeave: String,
        val iconImageUrl: String,
        val autoLeaved: Int,
        val joinedAt: String,
        val ownerUserId: String,
        val themeId: String,
        val themeName: String,
        val conditionId: String,
        val conditionName: String,
        val optionId: String,
        val optionImageUrl: String,
        val members: List<ChallengeMember>,
        val daysAge: Int,
        val unreadCount: Int
)
