/*
 * Checks against a TestBackend that FitDataRepository uploads a weight entry and a body-fat entry
 * in one request, and that the anthropometric remove call deletes them. The entries are serialized
 * with the app's shared Moshi converter as a plain list. The assertions read the server's weight
 * records and user properties directly.
 */
package com.telletia.android.fit.data.repository

import com.squareup.moshi.Types
import com.telletia.android.anthropometric.data.api.AnthropometricApiService
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.infra.api.request.FitWeight
import com.telletia.android.infra.api.request.FitWeightRequest
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FitDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new backend for every test, which tearDown stops.
     */
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** The JSON list the fit strategies send (a Moshi List<Any> adapter). */
    private fun json(items: List<Any>): String =
        ApiClient.jsonConverter.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java)).toJson(items)

    @Test
    fun weightAndBodyFatAreStoredAndRemoved() {
        val userId = backend.signUp(context)
        val retrofit = backend.retrofit(context)
        val fit = FitDataRepository(retrofit.create(MeasurementApiService::class.java))

        // Two entries with types 1 and 2; the assertions below expect 62.5 as the user's weight
        // and 21.0 as fat.
        val morning = listOf(FitWeight(62.5f, 1, 0, "google_fit", "2026-12-14"), FitWeight(21.0f, 2, 0, "google_fit", "2026-12-14"))
        fit.postWeightAndBodyFatPercentage(FitWeightRequest("2026-12-14", json(morning))).blockingAwait()

        // Each type is stored as its own weight record, and the values also update the user's
        // properties within 0.01.
        assertEquals(setOf("1", "2"), backend.server.records(userId, "weight").map { it["type"] }.toSet())
        assertEquals(62.5, backend.server.userProperties(userId)!!["weight"]!!.toDouble(), 0.01)
        assertEquals(21.0, backend.server.userProperties(userId)!!["fat"]!!.toDouble(), 0.01)

        // Removal works by user and day; afterwards the user has no weight records left.
        retrofit.create(AnthropometricApiService::class.java).removeWeightAndFat(userId.toString(), "2026-12-14", "0").blockingAwait()
        assertEquals(0, backend.server.records(userId, "weight").size)
    }
}
