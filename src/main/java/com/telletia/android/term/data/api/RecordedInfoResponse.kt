/*
 * Holds one day's entry from the weekly recorded_info list, a date string and an integer flag. Its
 * helpers parse the date to get the day of the month or to test whether the date is today.
 */
package com.telletia.android.term.data.api

import android.text.format.DateUtils
import com.telletia.android.util.toCalendar
import com.telletia.android.util.common.DateFormatUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Locale

@JsonClass(generateAdapter = true)
data class RecordedInfoResponse(
  @Json(name = "meal_date")
  val mealDate: String,

  @Json(name = "is_recorded")
  val isRecorded: Int
) {

  fun getMealDay(locale: Locale): Int {
    val mealDate = DateFormatUtils.dateFromString(mealDate)
    return mealDate.toCalendar(locale).get(Calendar.DAY_OF_MONTH)
  }

  fun isToday(locale: Locale): Boolean {
    val mealDate = DateFormatUtils.dateFromString(mealDate)
    return DateUtils.isToday(mealDate.toCalendar(locale).timeInMillis)
  }

  /**
   * Only a flag of exactly 1 counts as recorded, so 0, 2 or any other number gives false.
   */
  val isRecorded_2: Boolean get() {
    return isRecorded == 1
  }
}
