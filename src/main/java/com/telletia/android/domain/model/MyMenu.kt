/*
 * Computes menu nutrient totals from ingredient lists, changes single nutrients, builds a blank
 * menu and orders menus for display. convertNutrition calls getSumOf once per nutrient. Each call
 * walks the whole ingredient list, scales and rounds every ingredient's value, and adds it to a
 * BigDecimal total that comes back as a decimal string. MyMenu.copyByIngredientList takes this
 * path for any non-null list. getSumOf and setWithNutritionInfo both use when as an expression
 * over NutritionInfo with no else branch, so a new NutritionInfo value won't compile until both
 * have a branch for it. sortForDisplay stands alone and only reorders the list it receives.
 */
package com.telletia.android.domain.model

import com.telletia.android.meal.MealConst
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Makes 29 separate getSumOf passes over the list: 7 for the top-level fields and 22 for the
 * nested group. An empty list gives "0" for every nutrient, because no term is ever added to the
 * BigDecimal zero. All values stay strings, so Nutrition never sees a number type from this path.
 */
fun List<Ingredient>.convertNutrition(): Nutrition {
    val calorie = this.getSumOf(NutritionInfo.Calorie)
    val protein = this.getSumOf(NutritionInfo.Protein)
    val carbohydrate = this.getSumOf(NutritionInfo.Carbohydrate)
    val fat = this.getSumOf(NutritionInfo.Fat)
    val sugar = this.getSumOf(NutritionInfo.Sugar)
    val fiber = this.getSumOf(NutritionInfo.Fiber)
    val salt = this.getSumOf(NutritionInfo.Salt)
    // Saturated fat, cholesterol and both fatty acids belong to this nested group, not to the top
    // level. Like the vitamins and minerals, getSumOf reads them with vitaminMineralToBigDecimal.
    val vitaminMineralNutrition = VitaminMineralNutrition(
        vitaminA = this.getSumOf(NutritionInfo.VitaminA),
        vitaminD = this.getSumOf(NutritionInfo.VitaminD),
        vitaminE = this.getSumOf(NutritionInfo.VitaminE),
        vitaminB1 = this.getSumOf(NutritionInfo.VitaminB1),
        vitaminB2 = this.getSumOf(NutritionInfo.VitaminB2),
        vitaminB6 = this.getSumOf(NutritionInfo.VitaminB6),
        vitaminB12 = this.getSumOf(NutritionInfo.VitaminB12),
        vitaminC = this.getSumOf(NutritionInfo.VitaminC),
        kalium = this.getSumOf(NutritionInfo.Kalium),
        calcium = this.getSumOf(NutritionInfo.Calcium),
        magnesium = this.getSumOf(NutritionInfo.Magnesium),
        iron = this.getSumOf(NutritionInfo.Iron),
        saturatedFat = this.getSumOf(NutritionInfo.SaturatedFat),
        cholesterol = this.getSumOf(NutritionInfo.Cholesterol),
        n3FattyAcid = this.getSumOf(NutritionInfo.N3FattyAcid),
        n6FattyAcid = this.getSumOf(NutritionInfo.N6FattyAcid),
        folate = this.getSumOf(NutritionInfo.Folate),
        molybdenum = this.getSumOf(NutritionInfo.Molybdenum),
        selenium = this.getSumOf(NutritionInfo.Selenium),
        copper = this.getSumOf(NutritionInfo.Copper),
        zinc = this.getSumOf(NutritionInfo.Zinc),
        phosphorus = this.getSumOf(NutritionInfo.Phosphorus),
    )
    // The arguments are named, so they bind correctly even though fat comes before carbohydrate
    // here and after it in the getSumOf call order above.
    return Nutrition(
        calorie = calorie,
        protein = protein,
        fat = fat,
        carbohydrate = carbohydrate,
        sugar = sugar,
        fiber = fiber,
        salt = salt,
        vitaminMineralNutrition = vitaminMineralNutrition,
    )
}

/**
 * The arguments are positional and map in order to menuId, imageUrl, name, storeName, shareable,
 * category, nutrition, memo, selfMenuId, restaurantMenuId, isManual, ingredientList, updatedAt,
 * janCode and amountDescription. Reordering MyMenu's String parameters would shift values here
 * without any compile error. The last five equal the constructor defaults, and the category string
 * is the same one the MyMenu KDoc gives for an untagged menu.
 */
fun generateEmptyMyMenu(): MyMenu {
    val emptyNutrition = generateEmptyNutrition()
    return MyMenu(
        "",
        null,
        "",
        null,
        false,
        "未分類",
        emptyNutrition,
        "",
        "",
        null,
        true,
        null,
        null,
        null,
        null
    )
}

// Sums one nutrient over all ingredients, each scaled by amount / unitWeight (amount defaults to unitWeight).
private fun List<Ingredient>.getSumOf(nutritionInfo: NutritionInfo): String {
    // All branches follow the same recipe and differ only in the Ingredient field they read. Each
    // one starts from exact zero, adds one rounded term per ingredient and returns the total's
    // toString.
    return when (nutritionInfo) {
        // Worked example: amount 150, unitWeight 100 and calorie "200" give f = 1.5f and
        // coefficient 1.5. The product is 300.0, which is rounded to decimalScale places. With a
        // null amount the coefficient is exactly 1, so the stored value is used unscaled.
        NutritionInfo.Calorie -> {
            var sumCalorie = BigDecimal.valueOf(0)
            this.forEach {
                // Both operands become Float, so the ratio carries only single precision before it
                // becomes a BigDecimal.
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                // Dividing by a unitWeight of zero gives Infinity, or NaN when the amount is also
                // zero. Their strings are rejected by toBigDecimal on the next line with
                // NumberFormatException, which ends the whole conversion.
                val f = fAmount / fUnitWeight
                // Going through Float.toString keeps the float's shortest decimal form. For
                // example, 0.1f becomes 0.1 rather than its long binary expansion, and 1/3 becomes
                // 0.33333334.
                val coefficient = f.toString().toBigDecimal()
                // Each ingredient's term is rounded HALF_UP before summing, so the total can
                // differ from the rounded exact sum. With scale 0, the terms 0.4 and 0.4 round to
                // 0 each and sum to 0, while their exact sum 0.8 would round to 1.
                val bCalorie = it.calorie.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                // BigDecimal addition keeps the larger scale, so any non-empty list yields a
                // string with decimalScale fraction digits, such as "300.0" for a scale of 1.
                sumCalorie = sumCalorie.add(bCalorie)
            }
            sumCalorie.toString()
        }
        NutritionInfo.Protein -> {
            var sumProtein = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bProtein = it.protein.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumProtein = sumProtein.add(bProtein)
            }
            sumProtein.toString()
        }
        // Fat is read from the ingredient's lipid field.
        NutritionInfo.Fat -> {
            var sumFat = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bFat = it.lipid.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumFat = sumFat.add(bFat)
            }
            sumFat.toString()
        }
        // Carbohydrate reads the carbohydrate field. Sugar, two branches below, reads
        // availableCarbohydrate instead.
        NutritionInfo.Carbohydrate -> {
            var sumCarbohydrate = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bCarbohydrate = it.carbohydrate.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumCarbohydrate = sumCarbohydrate.add(bCarbohydrate)
            }
            sumCarbohydrate.toString()
        }
        // The Sugar total is built from availableCarbohydrate, so changes to that field change the
        // menu's sugar value.
        NutritionInfo.Sugar -> {
            var sumSugar = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bSugar = it.availableCarbohydrate.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumSugar = sumSugar.add(bSugar)
            }
            sumSugar.toString()
        }
        // Salt is read from saltAmount.
        NutritionInfo.Salt -> {
            var sumSalt = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bSalt = it.saltAmount.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumSalt = sumSalt.add(bSalt)
            }
            sumSalt.toString()
        }
        NutritionInfo.Fiber -> {
            var sumFiber = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bFiber = it.fiber.toBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumFiber = sumFiber.add(bFiber)
            }
            sumFiber.toString()
        }
        // From here on each value goes through vitaminMineralToBigDecimal rather than the plain
        // toBigDecimal used in the seven top-level branches above. Its conversion rules apply to
        // every nested nutrient, including the fat and cholesterol entries.
        NutritionInfo.VitaminA -> {
            var sumVitaminA = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminA = it.vitaminA.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminA = sumVitaminA.add(bVitaminA)
            }
            sumVitaminA.toString()
        }
        NutritionInfo.VitaminB1 -> {
            var sumVitaminB1 = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminB1 = it.vitaminB1.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminB1 = sumVitaminB1.add(bVitaminB1)
            }
            sumVitaminB1.toString()
        }
        NutritionInfo.VitaminB2 -> {
            var sumVitaminB2 = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminB2 = it.vitaminB2.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminB2 = sumVitaminB2.add(bVitaminB2)
            }
            sumVitaminB2.toString()
        }
        NutritionInfo.VitaminB6 -> {
            var sumVitaminB6 = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminB6 = it.vitaminB6.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminB6 = sumVitaminB6.add(bVitaminB6)
            }
            sumVitaminB6.toString()
        }
        NutritionInfo.VitaminB12 -> {
            var sumVitaminB12 = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminB12 = it.vitaminB12.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminB12 = sumVitaminB12.add(bVitaminB12)
            }
            sumVitaminB12.toString()
        }
        NutritionInfo.VitaminC -> {
            var sumVitaminC = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminC = it.vitaminC.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminC = sumVitaminC.add(bVitaminC)
            }
            sumVitaminC.toString()
        }
        NutritionInfo.VitaminD -> {
            var sumVitaminD = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminD = it.vitaminD.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminD = sumVitaminD.add(bVitaminD)
            }
            sumVitaminD.toString()
        }
        NutritionInfo.VitaminE -> {
            var sumVitaminE = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bVitaminE = it.vitaminE.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumVitaminE = sumVitaminE.add(bVitaminE)
            }
            sumVitaminE.toString()
        }
        NutritionInfo.Kalium -> {
            var sumKalium = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bKalium = it.kalium.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumKalium = sumKalium.add(bKalium)
            }
            sumKalium.toString()
        }
        NutritionInfo.Calcium -> {
            var sumCalcium = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bCalcium = it.calcium.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumCalcium = sumCalcium.add(bCalcium)
            }
            sumCalcium.toString()
        }
        NutritionInfo.Magnesium -> {
            var sumMagnesium = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bMagnesium = it.magnesium.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumMagnesium = sumMagnesium.add(bMagnesium)
            }
            sumMagnesium.toString()
        }
        NutritionInfo.Iron -> {
            var sumIron = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bIron = it.iron.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumIron = sumIron.add(bIron)
            }
            sumIron.toString()
        }
        // Saturated fat sits among the vitamin and mineral branches and uses the same conversion
        // and scaling as they do.
        NutritionInfo.SaturatedFat -> {
            var sumSaturatedFat = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bSaturatedFat = it.saturatedFat.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumSaturatedFat = sumSaturatedFat.add(bSaturatedFat)
            }
            sumSaturatedFat.toString()
        }
        NutritionInfo.Cholesterol -> {
            var sumCholesterol = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bCholesterol = it.cholesterol.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumCholesterol = sumCholesterol.add(bCholesterol)
            }
            sumCholesterol.toString()
        }
        NutritionInfo.N3FattyAcid -> {
            var sumN3FattyAcid = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bN3FattyAcid = it.n3FattyAcid.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumN3FattyAcid = sumN3FattyAcid.add(bN3FattyAcid)
            }
            sumN3FattyAcid.toString()
        }
        NutritionInfo.N6FattyAcid -> {
            var sumN6FattyAcid = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bN6FattyAcid = it.n6FattyAcid.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumN6FattyAcid = sumN6FattyAcid.add(bN6FattyAcid)
            }
            sumN6FattyAcid.toString()
        }
        NutritionInfo.Folate -> {
            var sumFolate = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bFolate = it.folate.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumFolate = sumFolate.add(bFolate)
            }
            sumFolate.toString()
        }
        NutritionInfo.Molybdenum -> {
            var sumMolybdenum = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bMolybdenum = it.molybdenum.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumMolybdenum = sumMolybdenum.add(bMolybdenum)
            }
            sumMolybdenum.toString()
        }
        NutritionInfo.Selenium -> {
            var sumSelenium = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bSelenium = it.selenium.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumSelenium = sumSelenium.add(bSelenium)
            }
            sumSelenium.toString()
        }
        NutritionInfo.Copper -> {
            var sumCopper = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bCopper = it.copper.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumCopper = sumCopper.add(bCopper)
            }
            sumCopper.toString()
        }
        NutritionInfo.Zinc -> {
            var sumZinc = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bZinc = it.zinc.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumZinc = sumZinc.add(bZinc)
            }
            sumZinc.toString()
        }
        // This is the last branch. The when is the function's return value, so every NutritionInfo
        // value must have a branch here.
        NutritionInfo.Phosphorus -> {
            var sumPhosphorus = BigDecimal.valueOf(0)
            this.forEach {
                val fAmount = (it.amount ?: it.unitWeight).toFloat()
                val fUnitWeight = it.unitWeight.toFloat()
                val f = fAmount / fUnitWeight
                val coefficient = f.toString().toBigDecimal()
                val bPhosphorus = it.phosphorus.vitaminMineralToBigDecimal().multiply(coefficient)
                    .setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP)
                sumPhosphorus = sumPhosphorus.add(bPhosphorus)
            }
            sumPhosphorus.toString()
        }
    }
}

/**
 * Returns a new Nutrition with one field replaced and leaves the receiver unchanged. newValue is
 * stored exactly as given, with no parsing, rounding or check that it is numeric. It can therefore
 * differ in format from the totals getSumOf produces.
 */
fun Nutrition.setWithNutritionInfo(nutritionInfo: NutritionInfo, newValue: String): Nutrition {
    // The nested group is read once. Each nested branch below copies it with one field changed, so
    // all the other vitamin and mineral values carry over.
    val vitaminMineralNutrition = this.vitaminMineralNutrition
    return when (nutritionInfo) {
        NutritionInfo.Calorie -> {
            this.copy(calorie = newValue)
        }
        NutritionInfo.Protein -> {
            this.copy(protein = newValue)
        }
        NutritionInfo.Fat -> {
            this.copy(fat = newValue)
        }
        NutritionInfo.Carbohydrate -> {
            this.copy(carbohydrate = newValue)
        }
        // Sugar is set directly on the top-level field, matching where convertNutrition places the
        // availableCarbohydrate total.
        NutritionInfo.Sugar -> {
            this.copy(sugar =  newValue)
        }
        NutritionInfo.Salt -> {
            this.copy(salt = newValue)
        }
        NutritionInfo.Fiber -> {
            this.copy(fiber = newValue)
        }
        // Both levels need copy. Copying only the inner object would not put it into the returned
        // Nutrition.
        NutritionInfo.VitaminA -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminA = newValue))
        }
        NutritionInfo.VitaminB1 -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminB1 = newValue))
        }
        NutritionInfo.VitaminB2 -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminB2 = newValue))
        }
        NutritionInfo.VitaminB6 -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminB6 = newValue))
        }
        NutritionInfo.VitaminB12 -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminB12 = newValue))
        }
        NutritionInfo.VitaminC -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminC = newValue))
        }
        NutritionInfo.VitaminD -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminD = newValue))
        }
        NutritionInfo.VitaminE -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(vitaminE = newValue))
        }
        NutritionInfo.Kalium -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(kalium = newValue))
        }
        NutritionInfo.Calcium -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(calcium = newValue))
        }
        NutritionInfo.Magnesium -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(magnesium = newValue))
        }
        NutritionInfo.Iron -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(iron = newValue))
        }
        // Saturated fat, cholesterol, the fatty acids and the remaining minerals are all updated
        // inside the nested object, the same way as the vitamins.
        NutritionInfo.SaturatedFat -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(saturatedFat = newValue))
        }
        NutritionInfo.Cholesterol -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(cholesterol = newValue))
        }
        NutritionInfo.N3FattyAcid -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(n3FattyAcid = newValue))
        }
        NutritionInfo.N6FattyAcid -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(n6FattyAcid = newValue))
        }
        NutritionInfo.Folate -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(folate = newValue))
        }
        NutritionInfo.Molybdenum -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(molybdenum = newValue))
        }
        NutritionInfo.Selenium -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(selenium = newValue))
        }
        NutritionInfo.Copper -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(copper = newValue))
        }
        NutritionInfo.Zinc -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(zinc = newValue))
        }
        NutritionInfo.Phosphorus -> {
            this.copy(vitaminMineralNutrition = vitaminMineralNutrition.copy(phosphorus = newValue))
        }
    }
}

// Meal-tag categories first (in tag order), then the remaining categories alphabetically; newest first within each.
fun List<MyMenu>.sortForDisplay(): List<MyMenu> {
    // The output is a new list and the receiver is not changed. An empty input gives an empty
    // output.
    val sortedMyMenu = mutableListOf<MyMenu>()
    // Each tag in mealTagListJp gets its block in list order, even when it matches no menu. Menus
    // whose category equals a tag are picked here in their input order before sorting.
    MealConst.mealTagListJp.forEach { mealTag ->
        val filteredList = mutableListOf<MyMenu>()
        this.forEach { myMenu ->
            if (myMenu.category == mealTag) filteredList.add(myMenu)
        }
        // updatedAt is a nullable String, so "newest first" means descending character order of
        // the stored text. Menus with a null updatedAt go to the end of their block. The sort is
        // stable, so ties keep their input order.
        sortedMyMenu.addAll(filteredList.sortedByDescending { it.updatedAt })
    }
    // Collects every menu that the tag loop did not take. With each tag listed once in
    // mealTagListJp, every input menu ends up in exactly one of the two parts.
    val noMealTagItems = mutableListOf<MyMenu>()
    this.forEach { menu ->
        if (!MealConst.mealTagListJp.contains(menu.category)) {
            noMealTagItems.add(menu)
        }
    }
    // groupBy only creates keys that have at least one menu, so no group is empty.
    val noMealTagDictionary = noMealTagItems.groupBy {
        it.category
    }
    // Putting the groups into a HashMap loses the encounter order that groupBy kept. That does not
    // matter because the keys are sorted explicitly below.
    val noMealTagAndDivided = HashMap<String, List<MyMenu>>()
    noMealTagDictionary.forEach {
        // Within each category block, menus run in descending updatedAt order with nulls last, the
        // same rule as the tag blocks.
        val divided = it.value.sortedByDescending { menu -> menu.updatedAt }
        // Since the group is non-empty, first() cannot fail, and its category equals the groupBy
        // key, so this just re-keys by the same string.
        noMealTagAndDivided[divided.first().category] = divided
    }
    // Plain String sorting compares UTF-16 code units, not locale collation. Uppercase Latin
    // letters therefore sort before lowercase, for example "B" before "a".
    val noMealTagKeysSorted = noMealTagAndDivided.keys.toList().sorted()
    val sortedNoMealTag = mutableListOf<MyMenu>()
    noMealTagKeysSorted.forEach {
        // The !! cannot fail because every key being iterated was read from this same map.
        noMealTagAndDivided[it]!!.let { itOfDividedList -> sortedNoMealTag.addAll(itOfDividedList) }
    }
    // Tag blocks always come before the other categories, whatever their names are.
    sortedMyMenu.addAll(sortedNoMealTag)
    // When the tags are distinct, the result has the same size as the input, with the tag blocks
    // first and then the other categories in sorted order.
    return sortedMyMenu
}

/**
 * A saved my menu. category is its tag (or "未分類"); ingredientList holds the ingredients of a
 * menu made from ingredients (null for a manual one). isManual is true for a menu entered by hand.
 */
data class MyMenu(
    val menuId: String,
    val imageUrl: String?,
    val name: String,
    val storeName: String?,
    val shareable: Boolean,
    val category: String,
    val nutrition: Nutrition,
    val memo: String,
    val selfMenuId: String,
    val restaurantMenuId: String? = null,
    val isManual: Boolean = true,
    val ingredientList: List<Ingredient>? = null,
    val updatedAt: String? = null,
    val janCode: String? = null,
    val amountDescription: String? = null
) {
    // The nutrients are the list's totals, each ingredient scaled by its grams.
    fun copyByIngredientList(ingredientList: List<Ingredient>?): MyMenu =
        copy(ingredientList = ingredientList, nutrition = ingredientList?.convertNutrition() ?: nutrition)
}
