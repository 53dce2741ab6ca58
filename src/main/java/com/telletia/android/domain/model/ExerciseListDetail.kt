/*
 * Holds one exercise list entry, whose properties Moshi fills from the snake_case keys named in
 * each @Json annotation. String properties are nullable, while the Int ones are non-nullable and
 * start at 0.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExerciseListDetail {
    @Json(name = "calorie") var calorie: String? = null
    @Json(name = "created_at") var createdAt: String? = null
    @Json(name = "deleted_at") var deletedAt: String? = null
    @Json(name = "exercise_name") var exerciseName: String? = null
    @Json(name = "id") var id: Int = 0
    @Json(name = "register_type") var registerType: Int = 0
    @Json(name = "sort_id") var sortId: Int = 0
    @Json(name = "updated_at") var updatedAt: String? = null
    @Json(name = "user_id") var userId: Int = 0
}
