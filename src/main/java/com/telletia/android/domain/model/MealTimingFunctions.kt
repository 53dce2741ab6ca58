/*
 * Maps clock times, code strings and code numbers to MealTiming. Time mapping reads the hour and
 * minute from a Calendar and splits the day into Morning, Lunch and Dinner. Snack comes only from
 * codes, and codes that match nothing fall back to All.
 */
@file:JvmName("MealTimingKt")

package com.telletia.android.domain.model

import java.util.Calendar

fun Calendar.getMealTiming(): MealTiming {
    val hour = this[Calendar.HOUR_OF_DAY]
    val minute = this[Calendar.MINUTE]
    return getMealTimingTypeByHour(Pair(hour, minute))
}

fun String.getMealTimingBy(): MealTiming {
    return when (this) {
        MealTiming.Morning.numberString -> {
            MealTiming.Morning
        }
        MealTiming.Lunch.numberString -> {
            MealTiming.Lunch
        }
        MealTiming.Dinner.numberString -> {
            MealTiming.Dinner
        }
        MealTiming.Snack.numberString -> {
            MealTiming.Snack
        }
        else -> {
            MealTiming.All
        }
    }
}

fun getMealTimingTypeByHour(hourAndMinutes: Pair<Int, Int>): MealTiming {
    // Example: 10:29 is Morning, 10:30 to 14:59 is Lunch, and 15:00 through 2:59 is Dinner, since
    // hours below 3 fail the first test.
    return when {
        (hourAndMinutes.first >= 3 && (hourAndMinutes.first < 10 || (hourAndMinutes.first == 10 && hourAndMinutes.second < 30)))
        -> MealTiming.Morning
        (hourAndMinutes.first in 10..14)
        -> MealTiming.Lunch
        else
        -> MealTiming.Dinner
    }
}

fun Int.toMealTiming(): MealTiming =
    when (this) {
        MealTiming.Morning.number -> {
            MealTiming.Morning
        }
        MealTiming.Lunch.number -> {
            MealTiming.Lunch
        }
        MealTiming.Dinner.number -> {
            MealTiming.Dinner
        }
        MealTiming.Snack.number -> {
            MealTiming.Snack
        }
        else -> {
            MealTiming.All
        }
    }
