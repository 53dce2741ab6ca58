/*
 * Checks two helpers of the food utilities. The default hour of each meal timing must map back to
 * that timing. The day-and-timing label must show the date with its weekday, then the timing's
 * name.
 */
package com.telletia.android.util.food

import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.getMealTimingTypeByHour
import com.telletia.android.util.common.SimpleDateFormatUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoodUtilsTest {
    @Test
    fun defaultHourOfEachMealTimingFallsInThatTiming() {
        for (timing in listOf(MealTiming.Morning, MealTiming.Lunch, MealTiming.Dinner)) {
            // getHourByType takes a timing's number string and returns an hour as text, which is
            // parsed here.
            val hour = getHourByType(timing.numberString).toInt()
            // The Pair is hour and minute, so the check asks about the exact start of that hour.
            assertEquals(timing, getMealTimingTypeByHour(Pair(hour, 0)))
        }
    }

    @Test
    fun dayAndFoodTimingShowsTheDateThenTheTimingLabel() {
        val context = RuntimeEnvironment.getApplication()
        val date = SimpleDateFormatUtils.stringToDate("20200106")
        assertEquals("2020/1/6 (月) Lunch", getDayAndFoodTiming(context, date, MealTiming.Lunch.numberString))
    }
}
