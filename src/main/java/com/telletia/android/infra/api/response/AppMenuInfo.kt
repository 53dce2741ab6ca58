/*
 * The app-menu state the server returns, both from appmenu/info and nested in init/resume as
 * appmenu_info.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.LeanMethod
import com.telletia.android.domain.model.PfcLookBack
import com.telletia.android.domain.model.WeekCalorieFreely

/**
 * Every field is nullable, so a reply missing any key still parses. The has_ and fix_ flags arrive
 * as Int rather than Boolean, and both badges arrive as text.
 */
@JsonClass(generateAdapter = true)
data class AppMenuInfo(
    @Json(name = "has_bazooka_setting") val hasBazookaSetting: Int?,
    @Json(name = "diet_goal") val dietGoalWebInfo: DietGoalWebInfo?,
    @Json(name = "has_week_calorie_freely_setting") val hasWeekCalorieFreelySetting: Int?,
    @Json(name = "lean_method") val leanMethod: LeanMethod?,
    @Json(name = "pfc_look_back") val pfcLookBack: PfcLookBack?,
    @Json(name = "week_calorie_freely") val weekCalorieFreely: WeekCalorieFreely?,
    @Json(name = "fix_activity_level") val fixActivityLevel: Int?,
    @Json(name = "alert_message_of_fix_activity_level") val alertMessageOfFixActivityLevel: String?,
    @Json(name = "notice_badge") val noticeBadge: String?,
    @Json(name = "mission_badge") val missionBadge: String?
)
