/*
 * Holds one saved custom menu as the server sends it: ids, names, image, store, tag, description
 * and every nutrient value as text. The core nutrients, menu name and self menu id are non-null
 * strings, while the extra fats and minerals may be absent. After parsing, the body properties
 * hold client state: mergeRecordedOrNot marks a menu as already registered and copies the
 * registered meal's history id onto it.
 */
package com.telletia.android.infra.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi fails the whole parse if any non-null field, such as calorie, iron, menu_name or
 * self_menu_id, is missing or null. Values stay as text and are never checked as numbers here.
 */
@JsonClass(generateAdapter = true)
data class MyMenuDetailResponse(
    @Json(name = "my_menu_id") val myMenuId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "img") val img: String?,
    @Json(name = "manual_input") val manualInput: String?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "shareable") val shareable: Int?,
    @Json(name = "calorie") val calorie: String,
    @Json(name = "protein") val protein: String,
    @Json(name = "lipid") val fat: String,
    @Json(name = "carbohydrate") val carbohydrate: String,
    @Json(name = "salt_amount") val saltAmount: String,
    @Json(name = "available_carbohydrate") val availableCarbohydrate: String,
    @Json(name = "fiber") val fiber: String,
    @Json(name = "menu_name") val menuName: String,
    @Json(name = "self_menu_id") val selfMenuId: String,
    @Json(name = "tag") val tag: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "menu_foodstuff_type") val menuFoodStuffType: String?,
    @Json(name = "register_type") val registerType: String?,
    @Json(name = "menu_foodstuffs") val menuFoodstuffs: String?,
    @Json(name = "vitamin_a") val vitaminA: String,
    @Json(name = "vitamin_d") val vitaminD: String,
    @Json(name = "vitamin_e") val vitaminE: String,
    @Json(name = "vitamin_b1") val vitaminB1: String,
    @Json(name = "vitamin_b2") val vitaminB2: String,
    @Json(name = "vitamin_b6") val vitaminB6: String,
    @Json(name = "vitamin_b12") val vitaminB12: String,
    @Json(name = "vitamin_c") val vitaminC: String,
    @Json(name = "kalium") val kalium: String,
    @Json(name = "calcium") val calcium: String,
    @Json(name = "magnesium") val magnesium: String,
    @Json(name = "iron") val iron: String,
    @Json(name = "saturated_fat") val saturatedFat: String?,
    @Json(name = "cholesterol") val cholesterol: String?,
    @Json(name = "n3_fatty_acid") val n3FattyAcid: String?,
    @Json(name = "n6_fatty_acid") val n6FattyAcid: String?,
    @Json(name = "folate") val folate: String?,
    @Json(name = "molybdenum") val molybdenum: String?,
    @Json(name = "selenium") val selenium: String?,
    @Json(name = "copper") val copper: String?,
    @Json(name = "zinc") val zinc: String?,
    @Json(name = "phosphorus") val phosphorus: String?) {
    /**
     * Set when the menu is found among the day's registered meals.
     */
    @Json(name = "historyId") var historyId: String? = null

    // The three body properties are not constructor parameters, so the data class leaves them out
    // of equals, hashCode, toString and copy. A copy starts again with mealType "", wasRegistered
    // false and historyId null.
    @Json(name = "mealType") var mealType: String = ""

    // Starts false. The shown code sets it to true in only one place, mergeRecordedOrNot, and
    // never back to false.
    @Json(name = "wasRegistered") var wasRegistered: Boolean = false
}
