/*
 * Holds the object nested under the exercise key of an ExerciseHistories record, with every value
 * as a nullable String mapped from its snake_case key by Moshi.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExerciseHistoriesChild {
    @JvmField @Json(name="second_per_set") var secondPerSet:String? =null
    @JvmField @Json(name="recommended_set_count") var recommendedSetCount:String? =null
    @JvmField @Json(name="name") var name:String? =null
    @JvmField @Json(name="deleted_at") var deletedAt:String? =null
    @JvmField @Json(name="updated_at") var updatedAt:String? =null
    @JvmField @Json(name="created_at") var createdAt:String? =null
    @JvmField @Json(name="num") var num:String? =null
    @JvmField @Json(name="unit") var unit:String? =null
    @JvmField @Json(name="count_per_set") var countPerSet:String? =null
    /**
     * Numeric values such as mets are stored as text, so callers must parse them before arithmetic
     * and handle null or non-numeric strings.
     */
    @JvmField @Json(name="mets") var mets:String? =null
    @JvmField @Json(name="exercise_category_id") var exerciseCategoryId:String? =null
    @JvmField @Json(name="youtube_video_id") var youtubeVideoId:String? =null
    @JvmField @Json(name="id") var id:String? =null
    @JvmField @Json(name="small_category_name") var smallCategoryName:String? =null
}
