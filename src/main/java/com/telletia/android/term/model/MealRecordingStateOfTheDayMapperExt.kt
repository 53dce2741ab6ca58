/*
 * Maps the weekly response to one MealRecordingStateOfTheDay per entry of recordedInfo. Each entry
 * is paired with a weekday label from a list rotated to the chosen first day. The today flag and
 * the day text come from each entry's own methods, using DataCenter's locale, and isRecorded_2
 * picks OneOrMore or Nothing.
 */
package com.telletia.android.term.model

import com.telletia.android.R
import com.telletia.android.term.data.api.MyPageWeeklyResponse
import com.telletia.android.util.DataCenter

fun MyPageWeeklyResponse.toMealRecordingStateOfTheDayList(startDayOfWeek: Int): List<MealRecordingStateOfTheDay> {
    val result = mutableListOf<MealRecordingStateOfTheDay>()
    // Sunday-first string resource ids; index 0 is Sunday, which matches startDayOfWeek 1. A
    // startDayOfWeek of 8 gives Sunday first again, and any value above 8 throws.
    val initDayList: List<Int> = listOf(
        R.string.sunday,
        R.string.monday,
        R.string.tuesday,
        R.string.wednesday,
        R.string.thursday,
        R.string.friday,
        R.string.saturday,
    )
    // Rotates the labels so the week begins at startDayOfWeek, where 1 is Sunday. For example, 2
    // gives Monday through Sunday. Values below 1 throw.
    val sortedDayList = initDayList.subList(startDayOfWeek - 1, 7) + initDayList.subList(0, startDayOfWeek - 1)
    // Labels are matched by position, so recordedInfo must be in week order from the start day.
    // More than seven entries throws.
    for (it in recordedInfo.withIndex()) {
        result.add(MealRecordingStateOfTheDay(
            it.value.isToday(DataCenter.getLocale()),
            it.value.getMealDay(DataCenter.getLocale()),
            it.value.mealDate,
            sortedDayList[it.index],
            when (it.value.isRecorded_2) {
                true -> RecordingState.OneOrMore
                false -> RecordingState.Nothing
            }
        ))
    }
    // Same order and count as recordedInfo, so an empty recordedInfo gives an empty list.
    return result
}
