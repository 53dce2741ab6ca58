/*
 * Checks the weekly my-page call end to end against the local back end. A user is signed up, and
 * two barcode menus are registered on consecutive days through the app's own repository. The
 * weekly summary is then asked for the second day. It must span the week from the Sunday before,
 * mark which days hold records, and total the nutrition of that first day.
 */
package com.telletia.android.term.data.api

import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.infra.repository.BarcodeRepositoryImpl
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TermApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun weekSumsTheMealsFromItsFirstDay() {
        val userId = backend.signUp(context).toString()
        val retrofit = backend.retrofit(context)
        // registerBarcodeMenu suspends, so runBlocking holds the test until both registrations
        // have reached the server and the weekly query sees them.
        runBlocking {
            val barcodes = BarcodeRepositoryImpl(retrofit.create(BarcodeApiService::class.java))
            barcodes.registerBarcodeMenu(RegisterBarcodeRequest("29", "2026-12-13", "20", "100", "12"))
            barcodes.registerBarcodeMenu(RegisterBarcodeRequest("30", "2026-12-14", "30", "50", "19"))
        }

        // 2026-12-14 is a Monday; the week starts on Sunday (balance_start_week 1).
        val week = retrofit.create(TermApiService::class.java).myPageWeekly(userId, "2026-12-14").blockingGet()
        assertEquals(listOf("20261213", "20261219", 2), listOf(week.startDate, week.endDate, week.day))
        // The first two days each got one registration above and the third day none, so only the
        // first two read as recorded.
        assertEquals(listOf(1, 1, 0), week.recordedInfo.take(3).map { it.isRecorded })
        assertEquals(515.0, week.toWeeklyNutrition().first().sum.toDouble(), 0.01)
    }
}
