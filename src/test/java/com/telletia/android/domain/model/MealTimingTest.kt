/*
 * Checks under Robolectric that each meal timing points at a fixed string resource id and that the
 * ids resolve to the expected English labels in the test application.
 */
package com.telletia.android.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MealTimingTest {
    @Test
    fun labelsReadPinnedStringResources() {
        val context = RuntimeEnvironment.getApplication()
        // The id that the first commit's util/R$string.java holds for food1 stays through public.xml.
        assertEquals(2131952429, MealTiming.Morning.labelStringRes)
        // The lookup goes through the real application context, so it checks the packaged
        // resources and not just the id.
        assertEquals("Breakfast", context.getString(MealTiming.Morning.labelStringRes))
        assertEquals("Snack", context.getString(MealTiming.Snack.labelStringRes))
    }
}
