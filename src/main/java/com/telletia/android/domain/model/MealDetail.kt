/*
 * Holds the data shown for one meal entry: its menu identifiers, store, nutrition, timing, image
 * sources and menu type. The imageUrl property chooses which image to show, and convertExistMyMenu
 * turns an entry that already has a my-menu id into a MyMenu, copying its name, tag, description,
 * nutrition and update time.
 */
package com.telletia.android.domain.model

import com.telletia.android.api.MenuGroupMenuType

/**
 * Only img is a var, so it is the one field that can be reassigned on an existing instance; every
 * other field is fixed at construction.
 */
data class MealDetail(
    val historyId: String?,
    val menuGroupMenuType: MenuGroupMenuType?,
    val requestMenuId: RequestMenuId?,
    val referenceMenuId: RequestMenuId?,
    val myMenuTag: String?,
    val storeName: String?,
    val isSharedMenu: Boolean?,
    val menuName: String,
    val myMenuId: String?,
    val nutrition: Nutrition,
    val originalNutrition: Nutrition,
    val dateYYYYMMDDWithSlush: String?,
    val mealTiming: String?,
    val hour: String?,
    val percentage: Int,
    val description: String,
    var img: String,
    val sourceUrl: String?,
    val sourceImageUrl: String?,
    val updatedAt: String?,
    val wasRegistered: Boolean,
    val myMenuType: MyMenuType,
    val menuFoodstuffType: String?,
    val adjustedTypeOfAmount: Int?
) {
    /**
     * Uses sourceImageUrl when it is neither null nor empty, and otherwise falls back to img. For
     * example, a sourceImageUrl of "" yields img.
     */
    val imageUrl: String?
        get() = sourceImageUrl.takeIf { !it.isNullOrEmpty() } ?: img
}

/**
 * Returns null when there is no my-menu id; otherwise it builds a MyMenu from this entry's fields.
 */
fun MealDetail.convertExistMyMenu(): MyMenu? {
    // isNullOrEmpty also smart-casts myMenuId to a non-null String, which lets it be passed to
    // MyMenu below.
    if (myMenuId.isNullOrEmpty()) {
        return null
    }

    // Falls back to an empty string when requestMenuId is null.
    val menuSetId = this.requestMenuId?.self ?: ""

    // Arguments are positional, so their order must match MyMenu's constructor. Each vitamin and
    // mineral value is unwrapped with !!, so if any one of them is null, this call throws a
    // NullPointerException.
    return MyMenu(
        myMenuId,
        imageUrl,
        menuName,
        storeName,
        false,
        myMenuTag ?: "",
        Nutrition(
            calorie = nutrition.calorie,
            carbohydrate = nutrition.carbohydrate,
            protein = nutrition.protein,
            salt = nutrition.salt,
            fat = nutrition.fat,
            sugar = nutrition.sugar,
            fiber = nutrition.fiber,
            vitaminMineralNutrition = VitaminMineralNutrition(
                vitaminA = nutrition.vitaminMineralNutrition.vitaminA!!,
                vitaminD = nutrition.vitaminMineralNutrition.vitaminD!!,
                vitaminE = nutrition.vitaminMineralNutrition.vitaminE!!,
                vitaminB1 = nutrition.vitaminMineralNutrition.vitaminB1!!,
                vitaminB2 = nutrition.vitaminMineralNutrition.vitaminB2!!,
                vitaminB6 = nutrition.vitaminMineralNutrition.vitaminB6!!,
                vitaminB12 = nutrition.vitaminMineralNutrition.vitaminB12!!,
                vitaminC = nutrition.vitaminMineralNutrition.vitaminC!!,
                kalium = nutrition.vitaminMineralNutrition.kalium!!,
                calcium = nutrition.vitaminMineralNutrition.calcium!!,
                magnesium = nutrition.vitaminMineralNutrition.magnesium!!,
                iron = nutrition.vitaminMineralNutrition.iron!!,
                saturatedFat = nutrition.vitaminMineralNutrition.saturatedFat!!,
                cholesterol = nutrition.vitaminMineralNutrition.cholesterol!!,
                n3FattyAcid = nutrition.vitaminMineralNutrition.n3FattyAcid!!,
                n6FattyAcid = nutrition.vitaminMineralNutrition.n6FattyAcid!!,
                folate = nutrition.vitaminMineralNutrition.folate!!,
                molybdenum = nutrition.vitaminMineralNutrition.molybdenum!!,
                selenium = nutrition.vitaminMineralNutrition.selenium!!,
                copper = nutrition.vitaminMineralNutrition.copper!!,
                zinc = nutrition.vitaminMineralNutrition.zinc!!,
                phosphorus = nutrition.vitaminMineralNutrition.phosphorus!!
            )
        ),
        description,
        menuSetId,
        null,
        myMenuType == MyMenuType.Manual,
        listOf(),
        updatedAt,
        null,
        null
    )
}
