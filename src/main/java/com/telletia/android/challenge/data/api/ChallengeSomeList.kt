/*
 * Reply of the team list: joined_teams is required, while recommended_teams and tutorial_team_id
 * may be missing. TYPE's values are ALL 0, JOINED 1 and RECOMMENDED 2.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeSomeList(
    @Json(name = "result") val result: String,
    @Json(name = "tutorial_team_id") val tutorialTeamId: String?,
    @Json(name = "joined_teams") val joins: List<ChallengeTeam>,
    @Json(name = "recommended_teams") val recommends: List<ChallengeTeam>?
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
