/*
 * Holds one set of nutrient values as the server sends them, all as text, and converts them to the
 * domain Nutrition. The seven core values are required; vitamins, minerals and extra fats are
 * optional, and an optional data list adds NutrientData entries. extractNutrition renames lipid to
 * fat, available_carbohydrate to sugar and salt_amount to salt, and nests the rest in
 * VitaminMineralNutrition. trans_fatty_acid, alcohol and the data list are not carried into
 * Nutrition.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.VitaminMineralNutrition

/**
 * Moshi fails the parse if any of calorie through fiber is missing or null. The nutrientData
 * default of null applies only when the data key is absent. Nothing here converts the text to
 * numbers, so a value such as "-" reaches Nutrition unchanged.
 */
@JsonClass(generateAdapter = true)
data class BaseNutrientResponse(
    @Json(name = "calorie") val calorie: String,
    @Json(name = "protein") val protein: String,
    @Json(name = "lipid") val lipid: String,
    @Json(name = "carbohydrate") val carbohydrate: String,
    @Json(name = "salt_amount") val saltAmount: String,
    @Json(name = "available_carbohydrate") val availableCarbohydrate: String,
    @Json(name = "fiber") val fiber: String,
    @Json(name = "vitamin_a") val vitaminA: String?,
    @Json(name = "vitamin_b1") val vitaminB1: String?,
    @Json(name = "vitamin_b2") val vitaminB2: String?,
    @Json(name = "vitamin_b6") val vitaminB6: String?,
    @Json(name = "vitamin_b12") val vitaminB12: String?,
    @Json(name = "vitamin_c") val vitaminC: String?,
    @Json(name = "vitamin_d") val vitaminD: String?,
    @Json(name = "vitamin_e") val vitaminE: String?,
    @Json(name = "kalium") val kalium: String?,
    @Json(name = "calcium") val calcium: String?,
    @Json(name = "magnesium") val magnesium: String?,
    @Json(name = "iron") val iron: String?,
    @Json(name = "trans_fatty_acid") val transFattyAcid: String?,
    @Json(name = "saturated_fat") val saturatedFat: String?,
    @Json(name = "cholesterol") val cholesterol: String?,
    @Json(name = "n3_fatty_acid") val n3FattyAcid: String?,
    @Json(name = "n6_fatty_acid") val n6FattyAcid: String?,
    @Json(name = "alcohol") val alcohol: String?,
    @Json(name = "folate") val folate: String?,
    @Json(name = "molybdenum") val molybdenum: String?,
    @Json(name = "selenium") val selenium: String?,
    @Json(name = "copper") val copper: String?,
    @Json(name = "zinc") val zinc: String?,
    @Json(name = "phosphorus") val phosphorus: String?,
    @Json(name = "data") val nutrientData: List<NutrientData>? = null
) {
    /**
     * The same values as a Nutrition (lipid is fat, available carbohydrate is sugar).
     */
    fun extractNutrition(): Nutrition = Nutrition(
        calorie = calorie,
        protein = protein,
        fat = lipid,
        carbohydrate = carbohydrate,
        sugar = availableCarbohydrate,
        fiber = fiber,
        salt = saltAmount,
        vitaminMineralNutrition = VitaminMineralNutrition(
            vitaminA = vitaminA,
            vitaminD = vitaminD,
            vitaminE = vitaminE,
            vitaminB1 = vitaminB1,
            vitaminB2 = vitaminB2,
            vitaminB6 = vitaminB6,
            vitaminB12 = vitaminB12,
            vitaminC = vitaminC,
            kalium = kalium,
            calcium = calcium,
            magnesium = magnesium,
            iron = iron,
            saturatedFat = saturatedFat,
            cholesterol = cholesterol,
            n3FattyAcid = n3FattyAcid,
            n6FattyAcid = n6FattyAcid,
            folate = folate,
            molybdenum = molybdenum,
            selenium = selenium,
            copper = copper,
            zinc = zinc,
            phosphorus = phosphorus
        )
    )
}
