/*
 * Checks MealDataRepository built from HttpClient's own clients: one Retrofit for plain calls and
 * one for multipart file calls. One test searches, registers at a percentage and lists the day.
 * The other shows that a rejected access token surfaces as TelletiaInvalidTokenThrowable.
 * Schedulers.trampoline() runs the Rx work on the calling thread, so blockingGet and blockingAwait
 * return after the server has changed.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.HttpClient
import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.common.CaloUtils
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MealDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** The repository as NetworkModule and RepositoryModule put it together. */
    private fun repository(): MealDataRepository {
        val http = HttpClient()
        // generateClient with false builds the client behind MealApiService, and with true the one
        // behind MealApiWithFileService.
        val main = http.createRetrofit(http.generateClient(context, false))
        val multi = http.createRetrofit(http.generateClient(context, true))
        return MealDataRepository(
            main.create(MealApiService::class.java),
            multi.create(MealApiWithFileService::class.java),
            Schedulers.trampoline()
        )
    }

    @Test
    fun searchedMealIsRegisteredAndListedForItsDay() {
        val userId = backend.signUp(context)
        val repository = repository()

        // The search must find something, or found[0] below fails.
        val found = repository.searchMeal(1, "10", "rice").blockingGet().data
        assertTrue(found.isNotEmpty())
        // Registers the first hit at percentage "100", a full portion, and blocks until the call
        // completes.
        repository.registerMealWithPercentage("2026-12-14", "8", "10", found[0].toRequestMenuId(), "100")
            .blockingAwait()

        val day = repository.fetchRegisteredMealHistories("2026-12-14").blockingGet()
        // Each side falls back to menuName because either name field may be null in a result.
        assertEquals(listOf(found[0].name ?: found[0].menuName), day.registeredMeals.map { it.name ?: it.menuName })
        // Calories are compared as doubles within 0.01, so only the value counts and not how each
        // reply writes it.
        assertEquals(found[0].calorie.toDouble(), day.registeredMeals[0].calorie.toDouble(), 0.01)
        assertEquals(1, backend.server.records(userId, "meal").size)
    }

    @Test
    fun aRejectedTokenBecomesTheInvalidTokenThrowable() {
        backend.signUp(context)
        // Overwrites the token that signUp stored, so the next request carries one the backend
        // rejects.
        CaloUtils.setAccessToken(context, "not-a-token")

        // runCatching keeps the failure as a value; if the call succeeded, error is null and the
        // assertion fails showing "null".
        val error = runCatching { repository().fetchRegisteredMealHistories("2026-12-14").blockingGet() }.exceptionOrNull()
        // blockingGet wraps checked exceptions in a RuntimeException.
        val cause = error?.cause ?: error
        assertTrue(error.toString(), cause is TelletiaInvalidTokenThrowable)
    }
}
