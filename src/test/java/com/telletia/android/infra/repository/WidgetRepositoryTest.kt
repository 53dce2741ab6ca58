/*
 * Checks WidgetRepositoryImpl's one-day nutrition summary. Meals registered for a day by
 * restaurant menu id through BarcodeRepositoryImpl are summed, and a day with no meals sums to
 * zero. Both repositories share one Retrofit from the backend.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.WidgetApiService
import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun oneDayNutritionSumsTheDaysMeals() {
        val userId = backend.signUp(context).toString()
        val retrofit = backend.retrofit(context)
        val barcodes = BarcodeRepositoryImpl(retrofit.create(BarcodeApiService::class.java))
        val widget = WidgetRepositoryImpl(retrofit.create(WidgetApiService::class.java))

        val day = runBlocking {
            // Cheeseburger (310 kcal) at lunch and French fries (410 kcal) at half a serving for dinner.
            barcodes.registerBarcodeMenu(RegisterBarcodeRequest("29", "2026-12-14", "20", "100", "12"))
            barcodes.registerBarcodeMenu(RegisterBarcodeRequest("30", "2026-12-14", "30", "50", "19"))
            widget.getOneDayNutrition(userId, "2026-12-14")
        }
        // Trace: 310 × 100% + 410 × 50% = 310 + 205 = 515.
        assertEquals(515.0, day.calorie!!.toDouble(), 0.01)
        val exist = day.existRecord!!
        // Lunch ("20") and dinner ("30") have records, while breakfast and snack do not.
        assertEquals(listOf("0", "1", "1", "0"), listOf(exist.breakfast, exist.lunch, exist.dinner, exist.snack))
        // The day before has no meals, so its total is 0.
        assertEquals(0.0, runBlocking { widget.getOneDayNutrition(userId, "2026-12-13") }.calorie!!.toDouble(), 0.01)
    }
}
