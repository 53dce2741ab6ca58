package com.telletia.android.challenge.data.api

import android.net.Uri
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChallengeApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun teamIsCreatedAndJoinedByInvitation() {
        val owner = backend.signUp(context).toString()
        val api = backend.retrofit(context).create(ChallengeApiService::class.java)

        val theme = api.themes(owner).blockingGet().themes.first()
        val teamId = api.createChallengeTeam("Walk every day", "Walkers", owner, theme.id,
            theme.achievementConditions!!.first().id, theme.options!!.first().id).blockingGet().teamId!!
        val jwt = Uri.parse(api.inviteToChallengeTeam(owner, teamId).blockingGet().inviteUrl).getQueryParameter("jwt")!!
        api.challengeSettingRequest(owner, teamId, "0", "1").blockingAwait()
        assertEquals("0", api.challengeSetting(owner, teamId).blockingGet().notificationMessage)

        val friend = backend.signUp(context, "friend@example.com").toString()
        api.joinChallengeTeam(friend, teamId, jwt).blockingAwait()

        val team = api.teamInfo(friend, teamId, jwt).blockingGet()
        assertEquals("Walkers", team.name)
        assertEquals(setOf(owner, friend), team.members!!.map { it.id }.toSet())
        assertEquals(listOf(teamId), backend.server.records(friend.toLong(), "member").map { it["team"].toString() })
    }
}
