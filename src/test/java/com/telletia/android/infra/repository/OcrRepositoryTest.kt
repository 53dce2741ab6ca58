/*
 * Checks OcrRepositoryImpl's nutrition-facts read over the backend's multipart Retrofit. The test
 * registers the facts the backend returns for one photo's bytes, sends that photo as base64 and
 * expects those facts back. A photo whose bytes were never registered gets an NG reply instead.
 * The backend also keeps the uploaded bytes, which the last assertion compares.
 */
package com.telletia.android.infra.repository

import android.util.Base64
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.OcrService
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OcrRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun labelReadsWhatTheTestRegisteredForThatPhoto() {
        val userId = backend.signUp(context)
        val ocr = OcrRepositoryImpl(backend.retrofit(context, multi = true).create(OcrService::class.java))
        val label = "label-photo".toByteArray()
        // Only three facts are set here; the assertions expect the others, such as fiber, to read
        // "0".
        backend.server.registerNutritionLabel(label, mapOf("calorie" to "210", "protein" to "6.5", "salt_amount" to "0.4"))

        // The app sends the photo as base64 text (CaloUtils.getStrFromBmForApiRequest, Base64.DEFAULT).
        val facts = runBlocking { ocr.nutritionFacts(Base64.encodeToString(label, Base64.DEFAULT)) }
        // Trace: "calorie" and "protein" keep their names, "salt_amount" arrives as saltAmount,
        // and unset fiber comes back "0".
        assertEquals(listOf("210", "6.5", "0.4", "0"), listOf(facts.calorie, facts.protein, facts.saltAmount, facts.fiber))

        // These bytes were never registered, so the read ends in an NG reply.
        val unreadable = runCatching { runBlocking { ocr.nutritionFacts(Base64.encodeToString("blurred".toByteArray(), Base64.DEFAULT)) } }
            .exceptionOrNull()
        assertTrue(unreadable.toString(), unreadable is TelletiaResponseNgThrowable)
        // The first stored image is the label photo, decoded from base64 back to the same bytes.
        assertArrayEquals(label, backend.server.records(userId, "image").first()["bytes"] as ByteArray)
    }
}
