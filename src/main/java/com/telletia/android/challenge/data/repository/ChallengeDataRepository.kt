/*
 * Serves the challenge feature's data by forwarding each call either to the remote
 * ChallengeApiService or to one of three local stores for teams, JWTs and themes, with no logic
 * beyond a mapping step in teamInfo and userInfo. Nearly every method returns an RxJava Single or
 * Completable with subscribeOn(Schedulers.newThread()), so each subscription starts the work on a
 * fresh thread and results arrive there unless the caller adds observeOn. The remote and local
 * paths stay separate: loadTeamInfo fetches a team from the API, while teamInfo and userInfo read
 * only what teamDb holds, so a team must be stored through saveTeamInfo or elsewhere before they
 * can find it.
 */
package com.telletia.android.challenge.data.repository

import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.challenge.data.api.ChallengeSetting
import com.telletia.android.challenge.data.api.ChallengeSomeList
import com.telletia.android.challenge.data.api.ChallengeStartResponse
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.api.ChallengeTheme
import com.telletia.android.challenge.data.api.ChallengeThemes
import com.telletia.android.challenge.data.api.CreateTeamResponse
import com.telletia.android.challenge.data.api.InviteTeamResponse
import com.telletia.android.challenge.data.db.TeamInfoDatabase
import com.telletia.android.challenge.data.db.ThemeDatabase
import com.telletia.android.challenge.data.db.UserJwtDatabase
import com.telletia.android.challenge.data.db.entity.mapper.toTeamInfo
import com.telletia.android.chat.data.api.StampList
import com.telletia.android.infra.db.entity.UserJwtEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Holds no mutable state of its own; the four injected sources are its only fields, and each
 * method call builds an independent stream.
 */
class ChallengeDataRepository(
    private val challengeApi: ChallengeApiService,
    private val teamDb: TeamInfoDatabase,
    private val jwtDb: UserJwtDatabase,
    private val themeDb: ThemeDatabase
) : ChallengeRepository {

    override fun start(userId: String): Single<ChallengeStartResponse> {
        return challengeApi.challengeStart(userId)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Reads the stored team record rather than the API and converts it through toTeamInfo into the
     * ChallengeTeam that callers work with.
     */
    override fun teamInfo(teamId: String): Single<ChallengeTeam> {
        return teamDb.get(teamId)
            .map { it.toTeamInfo() }
            .subscribeOn(Schedulers.newThread())
    }

    override fun saveTeamInfo(team: ChallengeTeam): Completable {
        return teamDb.save(team)
            .subscribeOn(Schedulers.newThread())
    }

    override fun deleteTeamInfo(teamId: String): Completable {
        return teamDb.delete(teamId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun loadTeamInfo(userId: String, teamId: String, jwt: String): Single<ChallengeTeam> {
        return challengeApi.teamInfo(userId, teamId, jwt)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * first throws NoSuchElementException when no member has the id, and because it runs inside
     * map, RxJava turns that into onError on the returned Single; for example, asking for user B
     * in a cached team holding only A and C fails instead of emitting null.
     */
    override fun userInfo(teamId: String, userId: String): Single<ChallengeMember> {
        return teamDb.get(teamId)
            .map { teamInfo -> teamInfo.members.first { it.id == userId } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun getJwt(userId: String): Single<UserJwtEntity> {
        return jwtDb.get(userId)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Calls jwtDb.delete directly on the caller's thread, with no Rx wrapper or scheduler, and
     * returns nothing to subscribe to.
     */
    override fun deleteJwt(userId: String) {
        jwtDb.delete(userId)
    }

    /**
     * The API receives the enum's value string, not the enum itself.
     */
    override fun someTeams(userId: String, type: ChallengeSomeList.TYPE): Single<ChallengeSomeList> {
        return challengeApi.challengeSomeTeams(userId, type.value)
            .subscribeOn(Schedulers.newThread())
    }

    override fun getSetting(userId: String, teamId: String): Single<ChallengeSetting> {
        return challengeApi.challengeSetting(userId, teamId)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Only notificationMessage and notificationAchievement are taken from the setting, and they
     * are sent as separate arguments.
     */
    override fun postSetting(userId: String, teamId: String, setting: ChallengeSetting): Completable {
        return challengeApi.challengeSettingRequest(userId, teamId, setting.notificationMessage, setting.notificationAchievement)
            .subscribeOn(Schedulers.newThread())
    }

    override fun stamps(userId: String): Single<StampList> {
        return challengeApi.stamps(userId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun exitTeam(userId: String, teamId: String): Completable {
        return challengeApi.leaveChallengeTeam(userId, teamId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun banTeam(
        userId: String,
        teamId: String,
        bannedUserId: String,
        reason: String
    ): Completable {
        return challengeApi.bannedChallengeTeam(userId, teamId, bannedUserId, reason)
            .subscribeOn(Schedulers.newThread())
    }

    override fun getThemes(): Single<List<ChallengeTheme>> {
        return themeDb.getAll()
            .subscribeOn(Schedulers.newThread())
    }

    override fun saveThemes(themes: List<ChallengeTheme>): Completable {
        return themeDb.save(themes)
            .subscribeOn(Schedulers.newThread())
    }

    override fun joinTeam(userId: String, teamId: String, jwt: String): Completable {
        return challengeApi.joinChallengeTeam(userId, teamId, jwt)
            .subscribeOn(Schedulers.newThread())
    }

    override fun inviteTeam(userId: String, teamId: String): Single<InviteTeamResponse> {
        return challengeApi.inviteToChallengeTeam(userId, teamId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun createTeam(
        userId: String,
        themeId: String,
        themeConditionId: String,
        themeOptionId: String,
        name: String,
        description: String
    ): Single<CreateTeamResponse> {
        // The API method takes its arguments in a different order from this method's parameters,
        // with description and name first. All six are Strings, so a swapped pair still compiles
        // and sends the wrong data; keep both orders in step when changing either signature.
        return challengeApi.createChallengeTeam(description, name, userId, themeId, themeConditionId, themeOptionId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun themes(userId: String): Single<ChallengeThemes> {
        return challengeApi.themes(userId)
            .subscribeOn(Schedulers.newThread())
    }

    override fun getTheme(themeId: String): Single<ChallengeTheme> {
        return themeDb.get(themeId)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Returns a plain Boolean, so the caller waits on its own thread until themeDb.exist answers.
     */
    override fun existTheme(themeId: String): Boolean {
        return themeDb.exist(themeId)
    }

    override fun updateTeam(
        userId: String,
        teamName: String,
        teamId: String,
        description: String,
        enabledAutoLeave: String,
        themeConditionId: String,
        themeOptionId: String
    ): Completable {
        // As in createTeam, the argument order differs from the parameter order: teamName comes
        // after description and before userId and teamId. All seven are Strings, enabledAutoLeave
        // included, so the compiler will not catch a swap.
        return challengeApi.updateChallengeTeam(
            description,
            teamName,
            userId,
            teamId,
            enabledAutoLeave,
            themeConditionId,
            themeOptionId
        )
            .subscribeOn(Schedulers.newThread())
    }
}
