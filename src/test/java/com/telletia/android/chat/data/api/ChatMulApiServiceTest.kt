package com.telletia.android.chat.data.api

import android.util.Base64
import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.common.CaloUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatMulApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun text(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())

    @Test
    fun teamPostsAreStoredWithTheirImage() {
        val userId = backend.signUp(context)
        val teamId = backend.retrofit(context).create(ChallengeApiService::class.java).challengeStart(userId.toString()).blockingGet().id
        val chat = backend.retrofit(context, multi = true).create(ChatMulApiService::class.java)
        // As ChatDataRepository.postMessage sends it: text parts and the photo as base64 text.
        fun post(message: String, image: String?, team: String = teamId) = chat.createPost(text(userId.toString()),
            text(CaloUtils.getAPIVersion()), text("a"), text(team), text(message), image?.toRequestBody("image/jpeg".toMediaTypeOrNull())).blockingGet()

        assertEquals("Good morning", post("Good morning", null).message)
        val photo = post("Lunch", Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.DEFAULT))

        val posts = backend.server.records(userId, "post")
        assertEquals(listOf("Good morning", "Lunch"), posts.map { it["message"] })
        assertEquals(photo.postId, posts[1]["id"].toString())
        assertNotNull(posts[1]["image_id"])

        val unknownTeam = runCatching { post("Hello", null, team = "999") }.exceptionOrNull()
        assertTrue(unknownTeam.toString(), (unknownTeam?.cause ?: unknownTeam) is TelletiaResponseNgThrowable)
    }
}
