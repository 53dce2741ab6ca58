/*
 * Converts a my-menu detail API response into the domain MealDetail with a single positional
 * constructor call. The menu group type comes from the caller; every other value comes from the
 * response or is a fixed literal. The response's nutrient fields feed two Nutrition objects built
 * the same way from the same fields, so both nutrition arguments of MealDetail start out equal.
 * Nothing is validated here, so null or odd response values pass straight into the domain object.
 */
package com.telletia.android.infra.api.mapper

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenuRegisterType
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.telletia.android.infra.api.MyMenuDetailResponse

/**
 * The caller supplies menuGroupMenuType because the response does not carry one. Only selfMenuId
 * goes into RequestMenuId, and its other three slots are null. A null description or img becomes
 * an empty string through orEmpty. The my-menu type is chosen by comparing registerType with the
 * id of MyMenuRegisterType.MyMenuFromIngredient: a match gives MyMenuType.Arrange, and any other
 * value, including an unknown id, gives MyMenuType.Manual. The false, the 100 and the several
 * nulls are fixed literals and never come from the response.
 */
fun MyMenuDetailResponse.toMealDetail(
    menuGroupMenuType: MenuGroupMenuType?
): MealDetail = MealDetail(
    historyId,
    menuGroupMenuType,
    RequestMenuId(null, null, selfMenuId, null),
    null,
    tag,
    storeName,
    false,
    menuName,
    myMenuId,
    Nutrition(
        calorie,
        protein,
        fat,
        carbohydrate,
        availableCarbohydrate,
        fiber,
        saltAmount,
        VitaminMineralNutrition(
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
    ),
    Nutrition(
        calorie,
        protein,
        fat,
        carbohydrate,
        availableCarbohydrate,
        fiber,
        saltAmount,
        VitaminMineralNutrition(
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
    ),
    null,
    mealType,
    null,
    100,
    description.orEmpty(),
    img.orEmpty(),
    null,
    null,
    updatedAt,
    wasRegistered,
    if (registerType == MyMenuRegisterType.MyMenuFromIngredient.id) MyMenuType.Arrange else MyMenuType.Manual,
    menuFoodStuffType,
    null
)
