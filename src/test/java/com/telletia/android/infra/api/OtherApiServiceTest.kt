/*
 * Checks that the my-page index gathers one day's records. A barcode menu and a memo are written
 * through their repositories and an advertising id is registered. One myPageIndex call must then
 * return the date in yyyyMMdd form, the barcode meal, its calories and the memo, and the server
 * must hold the stored id.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.infra.repository.BarcodeRepositoryImpl
import com.telletia.android.infra.repository.MemoRepositoryImpl
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OtherApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homePageShowsTheDaysRecords() {
        val id = backend.signUp(context)
        val userId = id.toString()
        val retrofit = backend.retrofit(context)
        val other = retrofit.create(OtherApiService::class.java)
        // runBlocking drives the suspend calls here, so each write has finished before myPageIndex
        // reads.
        runBlocking {
            BarcodeRepositoryImpl(retrofit.create(BarcodeApiService::class.java))
                .registerBarcodeMenu(RegisterBarcodeRequest("29", "2026-12-14", "20", "100", "12"))
            MemoRepositoryImpl(retrofit.create(MemoApiService::class.java)).registerMemo("2026-12-14", "Burger day")
            other.registerAdid(userId, "adid-1", "gps-1", "android-1")
        }

        val page = other.myPageIndex(userId, "2026-12-14").blockingGet()
        assertEquals("20261214", page.dateYyyyMmDd)
        // A record may carry its title in either name or menuName, and either one counts.
        assertEquals(listOf("Cheeseburger"), page.registeredMeals.map { it.name ?: it.menuName })
        // Intake is compared as a double within 0.01. 310 is the calorie total the server reports
        // for the recorded barcode menu.
        assertEquals(310.0, page.calorie.intake.toDouble(), 0.01)
        assertEquals("Burger day", page.memo)
        // The second registerAdid argument must be stored as gps_adid.
        assertEquals("gps-1", backend.server.userProperties(id)!!["gps_adid"])
    }
}
