package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The team tab's lists: the teams the user joined and the recommended ones.
 */
@JsonClass(generateAdapter = true)
data class ChallengeSomeList(
    val result: String,
    @param:Json(name = "tutorial_team_id") val tutorialTeamId: String?,
    @param:Json(name = "joined_teams") val joins: List<ChallengeTeam>,
    @param:Json(name = "recommended_teams") val recommends: List<ChallengeTeam>?,
) {
    /**
     * The "type" sent to challenge/team/some_list.
     */
    enum class TYPE(val value: Int) {
        ALL(0),
        JOINED(1),
        RECOMMENDED(2),
    }
}
