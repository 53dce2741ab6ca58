/*
 * Holds one menu's name, description and nutrient, mineral and vitamin values as read from JSON,
 * with Moshi's generated adapter mapping each snake_case key to a mutable property. Every value
 * except id is a nullable String, so a missing key leaves null and any numeric parsing is left to
 * the code that reads these fields.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Menu {
    /**
     * id is a non-null Long with a default of 0, so an object without "id" yields 0, while an
     * explicit JSON null is rejected by the generated adapter.
     */
    @Json(name = "id")
    var id: Long = 0

    @Json(name = "name")
    var name: String? = null

    @Json(name = "description")
    var description: String? = null

    /** 栄養素  */
    @Json(name = "calorie")
    var calorie: String? = null

    @Json(name = "protein")
    var protein: String? = null

    @Json(name = "lipid")
    var lipid: String? = null

    @Json(name = "carbohydrate")
    var carbohydrate: String? = null

    @Json(name = "saturated_fat")
    var saturatedFat: String? = null

    @Json(name = "trans_fatty_acid")
    var transFattyAcid: String? = null

    @Json(name = "n3_fatty_acid")
    var n3FattyAcid: String? = null

    @Json(name = "n6_fatty_acid")
    var n6FattyAcid: String? = null

    @Json(name = "cholesterol")
    var cholesterol: String? = null

    @Json(name = "salt_amount")
    var saltAmount: String? = null

    @Json(name = "alcohol")
    var alcohol: String? = null

    @Json(name = "available_carbohydrate")
    var availableCarbohydrate: String? = null

    @Json(name = "fiber")
    var fiber: String? = null

    @Json(name = "kana")
    var kana: String? = null

    // ミネラル
    @Json(name = "calcium")
    var calcium: String? = null

    @Json(name = "magnesium")
    var magnesium: String? = null

    @Json(name = "phosphorus")
    var phosphorus: String? = null

    @Json(name = "iron")
    var iron: String? = null

    @Json(name = "copper")
    var copper: String? = null

    @Json(name = "molybdenum")
    var molybdenum: String? = null

    @Json(name = "zinc")
    var zinc: String? = null

    @Json(name = "kalium")
    var kalium: String? = null

    @Json(name = "selenium")
    var selenium: String? = null

    // ビタミン
    @Json(name = "vitamin_a")
    var vitaminA: String? = null

    @Json(name = "vitamin_b1")
    var vitaminB1: String? = null

    @Json(name = "vitamin_b2")
    var vitaminB2: String? = null

    @Json(name = "vitamin_b6")
    var vitaminB6: String? = null

    @Json(name = "vitamin_b12")
    var vitaminB12: String? = null

    @Json(name = "vitamin_d")
    var vitaminD: String? = null

    @Json(name = "vitamin_e")
    var vitaminE: String? = null

    @Json(name = "vitamin_c")
    var vitaminC: String? = null

    @Json(name = "folate")
    var folate: String? = null

    /**
     * Stored as the raw string from JSON; no date format is parsed or checked here.
     */
    @Json(name = "date_taken")
    var dateTaken: String? = null
}
