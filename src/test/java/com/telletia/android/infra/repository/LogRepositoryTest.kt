/*
 * Sends one app log through LogRepositoryImpl and checks that the backend stored it for the
 * signed-up user. The log place is stored as a snake_case name, the timestamp as text and the data
 * unchanged.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.const_.LogPlace
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun appLogIsStoredForTheUser() {
        val userId = backend.signUp(context)
        val logs = LogRepositoryImpl(backend.retrofit(context).create(LogApiService::class.java))

        // The call is blocked on, so the record exists before the server is read below.
        runBlocking { logs.sendLog(ApiClient.apiVersion(), 1_765_700_000L, LogPlace.OmronStart, "{\"devices\":1}") }

        val log = backend.server.records(userId, "log").single()
        // LogPlace.OmronStart is stored as "omron_start" and the Long 1_765_700_000 as its decimal
        // string "1765700000".
        assertEquals(listOf("omron_start", "1765700000", "{\"devices\":1}"), listOf(log["log_place"], log["time_stamp"], log["data"]))
    }
}
