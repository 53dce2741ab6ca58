/*
 * Declares the contract of the challenge data layer that ChallengeDataRepository fulfils, covering
 * remote team, theme, setting and stamp requests alongside local caches of teams, themes and user
 * JWTs. Most methods hand back an RxJava Single or Completable, so results and failures reach the
 * caller through the stream it subscribes to. deleteJwt and existTheme are plain calls that do
 * their work before returning.
 */
package com.telletia.android.challenge.data.repository

import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.challenge.data.api.ChallengeSetting
import com.telletia.android.challenge.data.api.ChallengeSomeList
import com.telletia.android.challenge.data.api.ChallengeStartResponse
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.api.ChallengeTheme
import com.telletia.android.challenge.data.api.ChallengeThemes
import com.telletia.android.challenge.data.api.CreateTeamResponse
import com.telletia.android.challenge.data.api.InviteTeamResponse
import com.telletia.android.chat.data.api.StampList
import com.telletia.android.infra.db.entity.UserJwtEntity
import io.reactivex.Completable
import io.reactivex.Single

interface ChallengeRepository {
    fun start(userId: String): Single<ChallengeStartResponse>
    fun teamInfo(teamId: String): Single<ChallengeTeam>
    fun saveTeamInfo(team: ChallengeTeam): Completable
    fun deleteTeamInfo(teamId: String): Completable
    /**
     * Unlike teamInfo, which takes only a team id, this variant needs the user id and a JWT, and
     * the implementation sends it as a remote request rather than a local lookup.
     */
    fun loadTeamInfo(userId: String, teamId: String, jwt: String): Single<ChallengeTeam>
    fun userInfo(teamId: String, userId: String): Single<ChallengeMember>
    fun getJwt(userId: String): Single<UserJwtEntity>
    /**
     * Returns nothing, so callers get no completion signal; the delete is started synchronously.
     */
    fun deleteJwt(userId: String)
    fun someTeams(userId: String, type: ChallengeSomeList.TYPE): Single<ChallengeSomeList>
    fun getSetting(userId: String, teamId: String): Single<ChallengeSetting>
    fun postSetting(userId: String, teamId: String, setting: ChallengeSetting): Completable
    fun stamps(userId: String): Single<StampList>
    fun exitTeam(userId: String, teamId: String): Completable
    fun banTeam(userId: String, teamId: String, bannedUserId: String, reason: String): Completable

    fun getThemes(): Single<List<ChallengeTheme>>
    fun saveThemes(themes: List<ChallengeTheme>): Completable
    fun joinTeam(userId: String, teamId: String, jwt: String): Completable
    fun inviteTeam(userId: String, teamId: String): Single<InviteTeamResponse>
    /**
     * Implementations must map these parameters onto their back end by name, not position; all are
     * Strings, so a swapped pair still compiles.
     */
    fun createTeam(
        userId: String,
        themeId: String,
        themeConditionId: String,
        themeOptionId: String,
        name: String,
        description: String
    ): Single<CreateTeamResponse>
    fun themes(userId: String): Single<ChallengeThemes>
    fun getTheme(themeId: String): Single<ChallengeTheme>
    fun existTheme(themeId: String): Boolean
    /**
     * enabledAutoLeave is typed String rather than Boolean, and ChallengeDataRepository forwards
     * it unchanged.
     */
    fun updateTeam(
        userId: String,
        teamName: String,
        teamId: String,
        description: String,
        enabledAutoLeave: String,
        themeConditionId: String,
        themeOptionId: String
    ): Completable
}
