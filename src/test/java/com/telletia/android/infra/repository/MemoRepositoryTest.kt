/*
 * Checks MemoRepositoryImpl for one user. There is one memo per day, and a later registration for
 * the same day replaces the earlier one. The list comes newest first, and deletion works by day.
 * All calls run inside runBlocking before the server's memo records are read.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.MemoApiService
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun memosAreKeptPerDayListedNewestFirstAndDeleted() {
        val userId = backend.signUp(context)
        val memos = MemoRepositoryImpl(backend.retrofit(context).create(MemoApiService::class.java))

        runBlocking {
            memos.registerMemo("2026-12-13", "Rest day")
            memos.registerMemo("2026-12-14", "Walked")
            memos.registerMemo("2026-12-14", "Walked to work")

            // Two memos on the same day leave only the later text.
            assertEquals("Walked to work", memos.fetchMemo("2026-12-14").data)
            // Days were registered with dashes but are listed in compact yyyyMMdd form, the 14th
            // before the 13th.
            assertEquals(listOf("20261214", "20261213"), memos.fetchMemoList(1).memo!!.map { it.dateYyyyMmDd })

            // Deleting by day removes the 13th's memo, so only the 14th's remains on the server.
            memos.deleteMemo("2026-12-13")
        }
        assertEquals(listOf("Walked to work"), backend.server.records(userId, "memo").map { it["memo"] })
    }
}
