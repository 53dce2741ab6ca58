/*
 * Declares the Retrofit endpoints for challenge teams, themes, member settings and stamps. Every
 * call is a form-encoded POST that includes user_id; calls returning Single hand back the parsed
 * response body, while Completable calls signal only success or failure. No request is sent until
 * the returned RxJava source is subscribed.
 */
package com.telletia.android.challenge.data.api

import com.telletia.android.chat.data.api.StampList

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChallengeApiService {

    @FormUrlEncoded
    @POST("challenge/member/get_setting")
    fun challengeSetting(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String
    ): Single<ChallengeSetting>

    /**
     * Both notification flags are sent as plain strings rather than booleans, so the caller
     * chooses their text form.
     */
    @FormUrlEncoded
    @POST("challenge/member/set_setting")
    fun challengeSettingRequest(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String,
            @Field("notification_message") notificationMessage: String,
            @Field("notification_achievement") notificationAchievement: String
    ): Completable

    /**
     * Posts bannedUserId as force_leaving_user_id along with the reported reason.
     */
    @FormUrlEncoded
    @POST("challenge/member/force_leaving")
    fun bannedChallengeTeam(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String,
            @Field("force_leaving_user_id") bannedUserId: String,
            @Field("reported_reason") reason: String
    ): Completable

    @FormUrlEncoded
    @POST("challenge/theme/list")
    fun themes(
        @Field("user_id") userId: String
    ) : Single<ChallengeThemes>

    /**
     * Unlike most fields here, type is an Int, sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("challenge/team/some_list")
    fun challengeSomeTeams(
        @Field("user_id") userId: String,
        @Field("type") type: Int
    ) : Single<ChallengeSomeList>

    @FormUrlEncoded
    @POST("challenge/start")
    fun challengeStart(
        @Field("user_id") userId: String
    ) : Single<ChallengeStartResponse>

    /**
     * The Kotlin parameter names differ from the wire keys: description goes out as introduction
     * and themeConditionId as achievement_condition_id.
     */
    @FormUrlEncoded
    @POST("challenge/team/create")
    fun createChallengeTeam(
            @Field("introduction") description: String,
            @Field("name") name: String,
            @Field("user_id") userId: String,
            @Field("challenge_theme_id") themeId: String,
            @Field("achievement_condition_id") themeConditionId: String,
            @Field("challenge_option_id") themeOptionId: String
    ): Single<CreateTeamResponse>

    /**
     * joinChallengeTeam and teamInfo both carry a jwt field next to the team id.
     */
    @FormUrlEncoded
    @POST("challenge/team/join")
    fun joinChallengeTeam(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String,
            @Field("jwt") jwt: String
    ): Completable

    @FormUrlEncoded
    @POST("challenge/team/info")
    fun teamInfo(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String,
            @Field("jwt") jwt: String
    ): Single<ChallengeTeam>

    /**
     * All seven fields are non-null parameters, so each update sends name, introduction and both
     * condition ids together; enabledAutoLeave is a String, so the caller chooses its text form.
     */
    @FormUrlEncoded
    @POST("challenge/team/update_info")
    fun updateChallengeTeam(
            @Field("introduction") description: String,
            @Field("name") teamName: String,
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String,
            @Field("enabled_auto_leave") enabledAutoLeave: String,
            @Field("achievement_condition_id") themeConditionId: String,
            @Field("achievement_option_id") themeOptionId: String
    ): Completable

    @FormUrlEncoded
    @POST("challenge/member/invite")
    fun inviteToChallengeTeam(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String
    ): Single<InviteTeamResponse>

    /**
     * Reuses StampList from the chat API package as the response type.
     */
    @FormUrlEncoded
    @POST("challenge/stamp/list")
    fun stamps(
        @Field("user_id") userId: String
    ): Single<StampList>

    @FormUrlEncoded
    @POST("challenge/member/leave")
    fun leaveChallengeTeam(
            @Field("user_id") userId: String,
            @Field("challenge_team_id") teamId: String
    ): Completable
}
