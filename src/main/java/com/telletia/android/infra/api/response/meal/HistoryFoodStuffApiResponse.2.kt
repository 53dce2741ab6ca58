package com.telletia.android.infra.api.response.meal

import com.telletia.android.domain.model.Ingredient

/**
 * Fills the two values the response needs when the ingredient has none. A null amount is sent as
 * "0" and a null sourceUrl as an empty string. Every other field, nutrients included, is copied
 * unchanged, nulls and all.
 */
fun Ingredient.convertToHistoryFoodStuffApiResponse() =
        HistoryFoodStuffApiResponse(
                amountType = amountType,
                amount = this.amount ?: "0",
                originalAmount = originalAmount,
                sourceMenuType = this.sourceMenuType,
                sourceMenuId = this.sourceMenuId,
                menuName = this.menuName,
                menuNameForSearch = this.menuNameForSearch,
                storeName = this.storeName,
                sourceUrl = this.sourceUrl ?: "",
                sourceImageUrl = this.sourceImageUrl,
                restaurantMenuId = this.restaurantMenuId,
                img = this.img,
                calorie = this.calorie,
                protein = this.protein,
                lipid = this.lipid,
                carbohydrate = this.carbohydrate,
                saltAmount = this.saltAmount,
                availableCarbohydrate = this.availableCarbohydrate,
                fiber = this.fiber,
                kalium = this.kalium,
                calcium = this.calcium,
                magnesium = this.magnesium,
                iron = this.iron,
                vitaminA = this.vitaminA,
                vitaminD = this.vitaminD,
                vitaminE = this.vitaminE,
                vitaminB1 = this.vitaminB1,
                vitaminB2 = this.vitaminB2,
                vitaminB6 = this.vitaminB6,
                vitaminB12 = this.vitaminB12,
                vitaminC = this.vitaminC,
                saturatedFat = this.saturatedFat,
                cholesterol = this.cholesterol,
                n3FattyAcid = this.n3FattyAcid,
                n6FattyAcid = this.n6FattyAcid,
                folate = this.folate,
                molybdenum = this.molybdenum,
                selenium = this.selenium,
                copper = this.copper,
                zinc = this.zinc,
                phosphorus = this.phosphorus,
                description = this.description,
                unitWeight = this.unitWeight,
                isSharedMenu = this.isSharedMenu
        )

/**
 * Plain field-by-field copy with no defaults. Because the reverse mapping wrote "0" and "" in
 * place of nulls, an ingredient with a null amount or sourceUrl does not come back the same after
 * a round trip through the response type.
 */
fun HistoryFoodStuffApiResponse.convertToIngredient() = Ingredient(
        amountType = this.amountType,
        amount = this.amount,
        originalAmount = this.originalAmount,
        sourceMenuType = this.sourceMenuType,
        sourceMenuId = this.sourceMenuId,
        menuName = this.menuName,
        menuNameForSearch = this.menuNameForSearch,
        storeName = this.storeName,
        sourceUrl = this.sourceUrl,
        sourceImageUrl = this.sourceImageUrl,
        restaurantMenuId = this.restaurantMenuId,
        img = this.img,
        calorie = this.calorie,
        protein = this.protein,
        lipid = this.lipid,
        carbohydrate = this.carbohydrate,
        saltAmount = this.saltAmount,
        availableCarbohydrate = this.availableCarbohydrate,
        fiber = this.fiber,
        kalium = this.kalium,
        calcium = this.calcium,
        magnesium = this.magnesium,
        iron = this.iron,
        vitaminA = this.vitaminA,
        vitaminD = this.vitaminD,
        vitaminE = this.vitaminE,
        vitaminB1 = this.vitaminB1,
        vitaminB2 = this.vitaminB2,
        vitaminB6 = this.vitaminB6,
        vitaminB12 = this.vitaminB12,
        vitaminC = this.vitaminC,
        saturatedFat = this.saturatedFat,
        cholesterol = this.cholesterol,
        n3FattyAcid = this.n3FattyAcid,
        n6FattyAcid = this.n6FattyAcid,
        folate = this.folate,
        molybdenum = this.molybdenum,
        selenium = this.selenium,
        copper = this.copper,
        zinc = this.zinc,
        phosphorus = this.phosphorus,
        description = this.description,
        unitWeight = this.unitWeight,
        isSharedMenu = this.isSharedMenu
)
