/*
 * Pairs a date with a meal timing string; equality compares both.
 */
package com.telletia.android.domain.model

import java.util.Date

data class DateAndMealTiming (val date: Date, val mealTiming: String)
