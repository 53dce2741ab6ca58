/*
 * Mutable request that holds a meal's analysis data as strings: meal date and time, nutrient and
 * vitamin amounts, image file and bounding-box coordinates, and label and menu identifiers. Moshi
 * serializes it under the field names as written. Callers fill it through direct field writes or
 * the fillIn methods, which overwrite the nutrient fields they share, so whichever runs last wins.
 * convertToMealDetail then turns the meal and nutrient fields into a MealDetail, putting empty
 * strings and defaults where fields are unset.
 */
package com.telletia.android.domain.model

import com.telletia.android.util.common.CaloUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageAnalysisRequest {

    /**
     * Every field starts as null and stays null until assigned. Nothing here is validated or
     * parsed except percentage, inside convertToMealDetail.
     */
    @JvmField var mealDate: String? = null
    @JvmField var hour: String? = null
    @JvmField var percentage: String? = null
    @JvmField var type: String? = null
    @JvmField var calorie: String? = null
    @JvmField var protein: String? = null
    @JvmField var lipid: String? = null
    @JvmField var carbohydrate: String? = null
    @JvmField var availableCarbohydrate: String? = null
    @JvmField var fiber: String? = null
    @JvmField var saltAmount: String? = null
    @JvmField var name: String? = null
    @JvmField var description: String? = null
    @JvmField var imageFile: String? = null
    @JvmField var vitaminA: String? = null
    @JvmField var vitaminD: String? = null
    @JvmField var vitaminE: String? = null
    @JvmField var vitaminB1: String? = null
    @JvmField var vitaminB2: String? = null
    @JvmField var vitaminB6: String? = null
    @JvmField var vitaminB12: String? = null
    @JvmField var vitaminC: String? = null
    @JvmField var kalium: String? = null
    @JvmField var magnesium: String? = null
    @JvmField var iron: String? = null
    @JvmField var saturatedFat: String? = null
    @JvmField var cholesterol: String? = null
    @JvmField var n3FattyAcid: String? = null
    @JvmField var n6FattyAcid: String? = null
    @JvmField var folate: String? = null
    @JvmField var molybdenum: String? = null
    @JvmField var selenium: String? = null
    @JvmField var copper: String? = null
    @JvmField var zinc: String? = null
    @JvmField var phosphorus: String? = null
    @JvmField var calcium: String? = null
    @JvmField var imageId: String? = null
    /**
     * Bounding-box coordinates stored as strings and set together by
     * fillInWithAnalyzedImagePosition. convertToMealDetail does not read them, nor imageId.
     */
    @JvmField var imagePositionXMin: String? = null
    @JvmField var imagePositionYMin: String? = null
    @JvmField var imagePositionXMax: String? = null
    @JvmField var imagePositionYMax: String? = null

    /**
     * No method in this class reads or writes the label, analysis-type or restaurant fields.
     */
    @JvmField var labelInfo: String? = null
    @JvmField var imageAnalysisType: String? = null
    @JvmField var labelInfoAll: String? = null
    @JvmField var label: String? = null
    @JvmField var restaurantMenuId: String? = null

    /**
     * Copies the nutrient amounts and the description from a menu, replacing whatever was there.
     * The name, date, hour, image and label fields are left as they were.
     */
    fun fillInWithMenu(menu: Menu) {
        calorie = menu.calorie
        carbohydrate = menu.carbohydrate
        protein = menu.protein
        lipid = menu.lipid
        saltAmount = menu.saltAmount
        availableCarbohydrate = menu.availableCarbohydrate
        fiber = menu.fiber
        description = menu.description
        vitaminA = menu.vitaminA
        vitaminD = menu.vitaminD
        vitaminE = menu.vitaminE
        vitaminB1 = menu.vitaminB1
        vitaminB2 = menu.vitaminB2
        vitaminB6 = menu.vitaminB6
        vitaminB12 = menu.vitaminB12
        vitaminC = menu.vitaminC
        kalium = menu.kalium
        calcium = menu.calcium
        magnesium = menu.magnesium
        iron = menu.iron
        saturatedFat = menu.saturatedFat
        cholesterol = menu.cholesterol
        n3FattyAcid = menu.n3FattyAcid
        n6FattyAcid = menu.n6FattyAcid
        folate = menu.folate
        molybdenum = menu.molybdenum
        selenium = menu.selenium
        copper = menu.copper
        zinc = menu.zinc
        phosphorus = menu.phosphorus
    }

    /**
     * Unset core nutrients become empty strings, while vitamin and mineral values pass through as
     * they are, possibly null. Nutrition therefore always receives its seven main amounts as
     * non-null strings.
     */
    fun convertToMealDetail(): MealDetail {
        val nutrition = Nutrition(
            calorie ?: "",
            protein ?: "",
            lipid ?: "",
            carbohydrate ?: "",
            availableCarbohydrate ?: "",
            fiber ?: "",
            saltAmount ?: "",
            VitaminMineralNutrition(
                vitaminA,
                vitaminD,
                vitaminE,
                vitaminB1,
                vitaminB2,
                vitaminB6,
                vitaminB12,
                vitaminC,
                kalium,
                calcium,
                magnesium,
                iron,
                saturatedFat,
                cholesterol,
                n3FattyAcid,
                n6FattyAcid,
                folate,
                molybdenum,
                selenium,
                copper,
                zinc,
                phosphorus
            )
        )
        // The arguments are positional, so their order must match the MealDetail constructor.
        // percentage becomes an Int: "75" gives 75, while null or a non-numeric value such as
        // "abc" gives 100. name, description and imageFile fall back to empty strings, and
        // mealDate, type and hour pass through unchanged.
        return MealDetail(
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            name.orEmpty(),
            null,
            nutrition,
            generateEmptyNutrition(),
            mealDate,
            type,
            hour,
            percentage?.toIntOrNull() ?: 100,
            description.orEmpty(),
            imageFile.orEmpty(),
            null,
            null,
            null,
            false,
            MyMenuType.NoId,
            null,
            null
        )
    }

    /**
     * Each coordinate is turned into text through CaloUtils.convertToString and stored in the
     * matching min or max field.
     */
    fun fillInWithAnalyzedImagePosition(position: AnalyzedImagePosition) {
        imagePositionXMax = CaloUtils.convertToString(position.xMax)
        imagePositionYMax = CaloUtils.convertToString(position.yMax)
        imagePositionXMin = CaloUtils.convertToString(position.xMin)
        imagePositionYMin = CaloUtils.convertToString(position.yMin)
    }

    /**
     * Nutrition uses different names from this class: fat goes to lipid, salt to saltAmount and
     * sugar to availableCarbohydrate. Unlike fillInWithMenu, this method leaves description alone,
     * so calling it after fillInWithMenu keeps the menu's description.
     */
    fun fillInWithNutrition(nutrition: Nutrition) {
        calorie = nutrition.calorie
        carbohydrate = nutrition.carbohydrate
        protein = nutrition.protein
        lipid = nutrition.fat
        saltAmount = nutrition.salt
        availableCarbohydrate = nutrition.sugar
        fiber = nutrition.fiber
        vitaminA = nutrition.vitaminMineralNutrition.vitaminA
        vitaminD = nutrition.vitaminMineralNutrition.vitaminD
        vitaminE = nutrition.vitaminMineralNutrition.vitaminE
        vitaminB1 = nutrition.vitaminMineralNutrition.vitaminB1
        vitaminB2 = nutrition.vitaminMineralNutrition.vitaminB2
        vitaminB6 = nutrition.vitaminMineralNutrition.vitaminB6
        vitaminB12 = nutrition.vitaminMineralNutrition.vitaminB12
        vitaminC = nutrition.vitaminMineralNutrition.vitaminC
        kalium = nutrition.vitaminMineralNutrition.kalium
        calcium = nutrition.vitaminMineralNutrition.calcium
        magnesium = nutrition.vitaminMineralNutrition.magnesium
        iron = nutrition.vitaminMineralNutrition.iron
        saturatedFat = nutrition.vitaminMineralNutrition.saturatedFat
        cholesterol = nutrition.vitaminMineralNutrition.cholesterol
        n3FattyAcid = nutrition.vitaminMineralNutrition.n3FattyAcid
        n6FattyAcid = nutrition.vitaminMineralNutrition.n6FattyAcid
        folate = nutrition.vitaminMineralNutrition.folate
        molybdenum = nutrition.vitaminMineralNutrition.molybdenum
        selenium = nutrition.vitaminMineralNutrition.selenium
        copper = nutrition.vitaminMineralNutrition.copper
        zinc = nutrition.vitaminMineralNutrition.zinc
        phosphorus = nutrition.vitaminMineralNutrition.phosphorus
    }
}
