/*
 * Groups one OtherNutritionMark for each vitamin, mineral, fat type and alcohol into a single
 * value. Each Kotlin property is bound to a snake_case JSON key through Moshi's @Json names, so a
 * response object parses straight into it.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * All 24 properties are non-null and have no defaults, so a Kotlin-aware Moshi adapter rejects a
 * payload that omits any key or sends null for it. As a data class, its equality, hashCode and
 * copy() cover every nutrient field.
 */
data class OtherNutritionMarks(
    @Json(name = "kalium") val kalium: OtherNutritionMark,
    @Json(name = "calcium") val calcium: OtherNutritionMark,
    @Json(name = "magnesium") val magnesium: OtherNutritionMark,
    @Json(name = "iron") val iron: OtherNutritionMark,
    @Json(name = "vitamin_a") val vitaminA: OtherNutritionMark,
    @Json(name = "vitamin_d") val vitaminD: OtherNutritionMark,
    @Json(name = "vitamin_e") val vitaminE: OtherNutritionMark,
    @Json(name = "vitamin_b1") val vitaminB1: OtherNutritionMark,
    @Json(name = "vitamin_b2") val vitaminB2: OtherNutritionMark,
    @Json(name = "vitamin_b6") val vitaminB6: OtherNutritionMark,
    @Json(name = "vitamin_b12") val vitaminB12: OtherNutritionMark,
    @Json(name = "vitamin_c") val vitaminC: OtherNutritionMark,
    @Json(name = "trans_fatty_acid") val transFattyAcid: OtherNutritionMark,
    @Json(name = "saturated_fat") val saturatedFat: OtherNutritionMark,
    @Json(name = "cholesterol") val cholesterol: OtherNutritionMark,
    @Json(name = "n3_fatty_acid") val n3FattyAcid: OtherNutritionMark,
    @Json(name = "n6_fatty_acid") val n6FattyAcid: OtherNutritionMark,
    @Json(name = "alcohol") val alcohol: OtherNutritionMark,
    @Json(name = "folate") val folate: OtherNutritionMark,
    @Json(name = "molybdenum") val molybdenum: OtherNutritionMark,
    @Json(name = "selenium") val selenium: OtherNutritionMark,
    @Json(name = "copper") val copper: OtherNutritionMark,
    @Json(name = "zinc") val zinc: OtherNutritionMark,
    @Json(name = "phosphorus") val phosphorus: OtherNutritionMark,
)
