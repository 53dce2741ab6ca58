/*
 * Mutable holder for a nutrient record read from JSON, with snake_case keys mapped onto fields;
 * every field has a default, so an object with no keys still yields an instance.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NutrientData {
        @Json(name = "type")
        @JvmField
        var type: Int = 0

        @Json(name = "meal_type")
        @JvmField
        var mealType: String? = null

        @Json(name = "menu_name")
        @JvmField
        var menuName: String? = null

        @Json(name = "show_history")
        @JvmField
        var showHistory: Int? = null

        @Json(name = "user_id")
        @JvmField
        var userId: Long? = null
}
