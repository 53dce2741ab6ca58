/*
 * Checks that SnsShareRepositoryImpl.imageGenerate returns a PNG body with the day's picture for
 * the signed-up user. ImageIO decodes the stream on the JVM so that the picture's size, 600 by
 * 400, can be checked.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.SnsShareService
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SnsShareRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun shareImageIsAPictureOfTheDay() {
        val userId = backend.signUp(context).toString()
        val share = SnsShareRepositoryImpl(backend.retrofit(context).create(SnsShareService::class.java))

        // "1" is passed as given between the user id and the date.
        val body = runBlocking { share.imageGenerate(userId, "1", "2026-12-14") }
        assertEquals("image/png", body.contentType().toString())
        val picture = ImageIO.read(body.byteStream())
        assertEquals(listOf(600, 400), listOf(picture.width, picture.height))
    }
}
