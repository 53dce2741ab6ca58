/*
 * Turns a meal timing code string into display and analytics values by matching on the result of
 * getMealTimingBy.
 */
package com.telletia.android.util.food

import android.content.Context
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.getMealTimingBy
import com.telletia.android.util.common.SimpleDateFormatUtils
import java.util.Date

/**
 * Default hour of a meal timing code ("10", "20", "30", "1"), inside that timing's hour range. Any
 * other code gives the current hour.
 */
fun getHourByType(type: String): String =
    when (type.getMealTimingBy()) {
        MealTiming.Morning -> "7"
        MealTiming.Lunch -> "12"
        MealTiming.Dinner -> "19"
        MealTiming.Snack -> "15"
        MealTiming.All -> SimpleDateFormatUtils.getCurrentHour()
    }

/**
 * The analytics label of a meal timing code ("morning", "lunch", "dinner", "snack"); empty for any
 * other code.
 */
fun getMealTimingNameFA(type: String): String = type.getMealTimingBy().firebaseEventLabel

/**
 * "[yyyy/][今日 |昨日 ]M/d (曜) " followed by the meal timing's label, as the date and timing selectors
 * show it. An unknown timing code shows the date alone.
 */
fun getDayAndFoodTiming(context: Context?, date: Date, mealTiming: String): String {
    val timing = mealTiming.getMealTimingBy()
    // No label is added for the All timing or when there is no context, so the string then ends
    // with the separating space after the date.
    val label = if (timing == MealTiming.All || context == null) "" else context.getString(timing.labelStringRes)
    // The date is first formatted as yyyyMMdd, and getTitleDate then turns that text into the
    // title form.
    return "${SimpleDateFormatUtils.getTitleDate(SimpleDateFormatUtils.stringFromDateyyyyMMdd(date))} $label"
}
