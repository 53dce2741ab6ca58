/*
 * Maps each meal timing to the drawable shown on its selection button.
 */
package com.telletia.android.meal.register

import androidx.annotation.DrawableRes

import com.telletia.android.R
import com.telletia.android.domain.model.MealTiming

@DrawableRes
fun MealTiming.selectMealTimingButtonIconRes(): Int {
    return when (this) {
        // All has no icon of its own and shares the morning icon. The when stays exhaustive, so a
        // new timing must be added here.
        MealTiming.All,
        MealTiming.Morning -> R.drawable.icon_meal_timing_morning
        MealTiming.Lunch -> R.drawable.icon_meal_timing_lunch
        MealTiming.Dinner -> R.drawable.icon_meal_timing_dinner
        MealTiming.Snack -> R.drawable.icon_meal_timing_snack
    }
}
