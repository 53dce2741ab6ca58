/*
 * Holds a goal setting from the API and turns its string fields into a Date and a GoalType.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.GoalType
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Goal(
    val term: String?,
    val weight: String,
    @Json(name = "fat") val fatRate: String,
    @Json(name = "calculation_type") val calculationType: String,
    @Json(name = "updated_at") val updateAt: String?,
    @Json(name = "setting_source") val settingSource: Int?,
    @Json(name = "is_setting_week_calories") val isSettingWeekCalories: Int?,
    @Json(name = "is_fix_calorie") val isFixCalorie: Int?
){
  /**
   * A term of 7 characters or fewer counts as no date. Longer terms go to
   * SimpleDateFormatUtils.stringToDate, which decides the format.
   */
  fun termToDate(): Date? =
      if (term != null && term.length > 7) SimpleDateFormatUtils.stringToDate(term) else null

  /**
   * Any other code, such as "3", falls back to Auto, the same as "0".
   */
  fun calculationGoalType(): GoalType =
      when (calculationType) {
        "0" -> GoalType.Auto
        "1" -> GoalType.Custom
        "2" -> GoalType.Pfc
        else -> GoalType.Auto
      }
}
