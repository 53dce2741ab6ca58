/*
 * Holds one exercise history record as parsed by Moshi, with every value kept as a nullable String
 * and the nested exercise object read into ExerciseHistoriesChild. Keys absent from the JSON leave
 * their fields null.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExerciseHistories {
    @JvmField @Json(name="created_at") var createdAt:String? =null
    @JvmField @Json(name="updated_at") var updatedAt:String? =null
    @JvmField @Json(name="deleted_at") var deletedAt:String? =null
    @JvmField @Json(name="exercise_history_manual") var exerciseHistoryManual:String? =null
    @JvmField @Json(name="user_id") var userId:String? =null
    @JvmField @Json(name="exercise_id") var exerciseId:String? =null
    @JvmField @Json(name="id") var id:String? =null
    @JvmField @Json(name="formated_hour") var formatedHour:String? =null
    @JvmField @Json(name="exercise_date") var exerciseDate:String? =null
    @JvmField @Json(name="exercise_hour") var exerciseHour:String? =null
    /**
     * A JSON number is read as its text, so "calorie": 120 arrives as the String 120.
     */
    @JvmField @Json(name="calorie") var calorie:String? =null
    @JvmField @Json(name="step") var step:String? =null
    @JvmField @Json(name="calorie_per_unit") var caloriePerUnit:String? =null
    @JvmField @Json(name="exercise_count") var exerciseCount:String? =null
    @JvmField @Json(name="exercise_set_count") var exerciseSetCount:String? =null
    @JvmField @Json(name="exercise_name") var exerciseName:String? =null
    @JvmField @Json(name="category_name") var categoryName:String? =null
    // Fields of a manually entered exercise
    @JvmField @Json(name="exercise_history_manual_id") var exercisehistoryManualId:String? =null
    @JvmField @Json(name="calorie_consumption") var calorieConsumption:String? =null
    @JvmField @Json(name="exercise_external") var exerciseExternal:String? =null
    @JvmField @Json(name="exercise_external_id") var exerciseExternal_Id:String? =null
    @JvmField @Json(name="register_type") var registerType:String? =null
    /**
     * Parsed with the adapter for ExerciseHistoriesChild; a null or absent exercise key leaves it
     * null.
     */
    @JvmField @Json(name="exercise") var exerciseHistoriesChild:ExerciseHistoriesChild? = null
}
