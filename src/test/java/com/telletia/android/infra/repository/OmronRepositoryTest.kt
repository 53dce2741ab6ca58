/*
 * Checks that step and blood pressure readings from a connected device reach the backend through
 * OmronRepositoryImpl. It also checks that releasing the free blood pressure feature through
 * OmronSettngRepositoryImpl is refused before any reading and allowed after one. Both repositories
 * use MeasurementApiService on the backend's Retrofit. Device readings travel as a JSON array
 * string inside each request, built by json().
 */
package com.telletia.android.infra.repository

import com.squareup.moshi.Types
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.omron.OmronBloodPressureParams
import com.telletia.android.omron.OmronBloodPressureRequest
import com.telletia.android.omron.OmronStepParams
import com.telletia.android.omron.OmronStepRequest
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OmronRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Serialises the readings with the same Moshi converter ApiClient uses, typed as List<Any>.
     */
    private fun json(items: List<Any>): String =
        ApiClient.jsonConverter.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java)).toJson(items)

    @Test
    fun deviceStepsAndBloodPressureAreStoredAndOpenTheFreeFeature() {
        val userId = backend.signUp(context)
        val omron = OmronRepositoryImpl(backend.retrofit(context).create(MeasurementApiService::class.java))
        // Systolic 128, diastolic 82 and pulse 66 are the numbers the stored record is later
        // checked against.
        val reading = OmronBloodPressureParams(128, 82, 66, "2026-12-14 07:30:00", "omron", "HEM-7600T", "S-1")

        val settings = OmronSettngRepositoryImpl(backend.retrofit(context).create(MeasurementApiService::class.java))
        // The free blood pressure feature opens only once a connected monitor has sent a reading.
        val early = runCatching { runBlocking { settings.releaseBloodPressure(userId.toString()) } }.exceptionOrNull()
        assertTrue(early.toString(), early is TelletiaResponseNgThrowable)

        runBlocking {
            omron.postSteps(OmronStepRequest(json(listOf(OmronStepParams("2026-12-14", 8123f, "omron", "HJ-325", "S-2")))))
            // The request repeats systolic and diastolic beside the JSON list, which also carries
            // the pulse.
            omron.postBloodPressure(OmronBloodPressureRequest(128, 82, "2026-12-14 07:30:00", json(listOf(reading))))
            // This call now succeeds because a reading has been stored.
            settings.releaseBloodPressure(userId.toString())
        }

        // The stored step is compared through its string as a double, so 8123f matches 8123.0
        // whatever type the record holds.
        assertEquals(8123.0, backend.server.records(userId, "exercise").single()["step"].toString().toDouble(), 0.01)
        val stored = backend.server.records(userId, "bloodpressure").single()
        assertEquals(listOf("128", "82", "66"), listOf(stored["systolic_bloodpressure"], stored["diastolic_bloodpressure"], stored["pulse"]))
        // The release sets the user's omron_free_bloodpressure property to "1".
        assertEquals("1", backend.server.userProperties(userId)!!["omron_free_bloodpressure"])
    }
}
