/*
 * Holds one food's nutrient amounts as decimal text and offers four helpers: a list of
 * (NutritionInfo, value) pairs ordered by each key's index, a lookup of one value by key, a blank
 * instance, and a copy with every amount scaled by a ratio. The seven main amounts are
 * non-nullable strings, while the other nutrients sit in a nested VitaminMineralNutrition whose
 * values may be null. The pair list, the lookup and multiply each wire the same 29 keys to the
 * same fields, so a new nutrient has to be added in all three places to stay consistent.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 栄養素情報
 *
 */
@JsonClass(generateAdapter = true)
data class Nutrition(
    val calorie: String, // エネルギー
    val protein: String, // たんぱく質
    val fat: String, // 脂質
    val carbohydrate: String, // 炭水化物
    val sugar: String, // 糖質
    val fiber: String, // 食物繊維
    val salt: String, // 食塩相当量
    val vitaminMineralNutrition: VitaminMineralNutrition,
) {
    /**
     * Builds one pair per nutrient: first the seven main amounts, then the 22 nested vitamin,
     * mineral and fat values. It then returns the list reordered by NutritionInfo.index, so the
     * keys decide the final order rather than the order of these add calls. The value type is
     * String? because nested values can be null; the main amounts are never null here.
     */
    fun withSortedNutritionInfoPairList(): List<Pair<NutritionInfo, String?>> = mutableListOf<Pair<NutritionInfo, String?>>().apply {
        add(Pair(NutritionInfo.Calorie, calorie))
        add(Pair(NutritionInfo.Protein, protein))
        add(Pair(NutritionInfo.Fat, fat))
        add(Pair(NutritionInfo.Carbohydrate, carbohydrate))
        add(Pair(NutritionInfo.Sugar, sugar))
        add(Pair(NutritionInfo.Fiber, fiber))
        add(Pair(NutritionInfo.Salt, salt))

        // その他の栄養素をプラス
        add(Pair(NutritionInfo.VitaminA, vitaminMineralNutrition.vitaminA))
        add(Pair(NutritionInfo.VitaminD, vitaminMineralNutrition.vitaminD))
        add(Pair(NutritionInfo.VitaminE, vitaminMineralNutrition.vitaminE))
        add(Pair(NutritionInfo.VitaminB1, vitaminMineralNutrition.vitaminB1))
        add(Pair(NutritionInfo.VitaminB2, vitaminMineralNutrition.vitaminB2))
        add(Pair(NutritionInfo.VitaminB6, vitaminMineralNutrition.vitaminB6))
        add(Pair(NutritionInfo.VitaminB12, vitaminMineralNutrition.vitaminB12))
        add(Pair(NutritionInfo.VitaminC, vitaminMineralNutrition.vitaminC))

        // Minerals follow the vitamins here, but this insertion order only shows in the result
        // when index values tie, since the sort below decides the final order.
        add(Pair(NutritionInfo.Kalium, vitaminMineralNutrition.kalium))
        add(Pair(NutritionInfo.Calcium, vitaminMineralNutrition.calcium))
        add(Pair(NutritionInfo.Magnesium, vitaminMineralNutrition.magnesium))
        add(Pair(NutritionInfo.Iron, vitaminMineralNutrition.iron))

        add(Pair(NutritionInfo.SaturatedFat, vitaminMineralNutrition.saturatedFat))
        add(Pair(NutritionInfo.Cholesterol, vitaminMineralNutrition.cholesterol))
        add(Pair(NutritionInfo.N3FattyAcid, vitaminMineralNutrition.n3FattyAcid))
        add(Pair(NutritionInfo.N6FattyAcid, vitaminMineralNutrition.n6FattyAcid))

        add(Pair(NutritionInfo.Folate, vitaminMineralNutrition.folate))
        add(Pair(NutritionInfo.Molybdenum, vitaminMineralNutrition.molybdenum))
        add(Pair(NutritionInfo.Selenium, vitaminMineralNutrition.selenium))
        add(Pair(NutritionInfo.Copper, vitaminMineralNutrition.copper))
        add(Pair(NutritionInfo.Zinc, vitaminMineralNutrition.zinc))
        add(Pair(NutritionInfo.Phosphorus, vitaminMineralNutrition.phosphorus))
    }.also {
        // sortBy sorts the MutableList in place, ascending and stably, so entries with equal index
        // keep the order they were added in. For example, if Sugar and Fiber shared an index,
        // Sugar would still come before Fiber.
        if (it.size > 1) {
            it.sortBy {
                it.first.index
            }
        }
    }
}

/**
 * Creates a Nutrition whose seven main amounts are empty strings and whose 22 nested values are
 * all null. Those nulls come back as null values from the pair list and from getWithNutritionInfo.
 */
fun generateEmptyNutrition(): Nutrition {
    // Do not pass this result to multiply: BigDecimal cannot parse the empty main amounts and
    // throws NumberFormatException.
    return Nutrition(
        calorie = "",
        protein = "",
        fat = "",
        carbohydrate = "",
        sugar = "",
        salt = "",
        fiber = "",
        vitaminMineralNutrition = VitaminMineralNutrition(
            vitaminA = null,
            vitaminD = null,
            vitaminE = null,
            vitaminB1 = null,
            vitaminB2 = null,
            vitaminB6 = null,
            vitaminB12 = null,
            vitaminC = null,
            kalium = null,
            calcium = null,
            magnesium = null,
            iron = null,
            saturatedFat = null,
            cholesterol = null,
            n3FattyAcid = null,
            n6FattyAcid = null,
            folate = null,
            molybdenum = null,
            selenium = null,
            copper = null,
            zinc = null,
            phosphorus = null
        )
    )
}

/**
 * Returns the stored text for one nutrient key with no parsing or rounding. The seven main amounts
 * come from top-level fields and every other key from the matching VitaminMineralNutrition field,
 * so a null result can only come from a nested value.
 */
fun Nutrition.getWithNutritionInfo(nutritionInfo: NutritionInfo): String? {
    // The when is used as an expression with no else branch, so the compiler requires a branch for
    // every NutritionInfo case; adding a key without a branch here fails to build.
    return when (nutritionInfo) {
        NutritionInfo.Calorie -> calorie
        NutritionInfo.Protein -> protein
        NutritionInfo.Fat -> fat
        NutritionInfo.Carbohydrate -> carbohydrate
        NutritionInfo.Sugar -> sugar
        NutritionInfo.Salt -> salt
        NutritionInfo.Fiber -> fiber
        NutritionInfo.VitaminA -> vitaminMineralNutrition.vitaminA
        NutritionInfo.VitaminD -> vitaminMineralNutrition.vitaminD
        NutritionInfo.VitaminE -> vitaminMineralNutrition.vitaminE
        NutritionInfo.VitaminB1 -> vitaminMineralNutrition.vitaminB1
        NutritionInfo.VitaminB2 -> vitaminMineralNutrition.vitaminB2
        NutritionInfo.VitaminB6 -> vitaminMineralNutrition.vitaminB6
        NutritionInfo.VitaminB12 -> vitaminMineralNutrition.vitaminB12
        NutritionInfo.VitaminC -> vitaminMineralNutrition.vitaminC
        NutritionInfo.Kalium -> vitaminMineralNutrition.kalium
        NutritionInfo.Calcium -> vitaminMineralNutrition.calcium
        NutritionInfo.Magnesium -> vitaminMineralNutrition.magnesium
        NutritionInfo.Iron -> vitaminMineralNutrition.iron
        NutritionInfo.SaturatedFat -> vitaminMineralNutrition.saturatedFat
        NutritionInfo.Cholesterol -> vitaminMineralNutrition.cholesterol
        NutritionInfo.N3FattyAcid -> vitaminMineralNutrition.n3FattyAcid
        NutritionInfo.N6FattyAcid -> vitaminMineralNutrition.n6FattyAcid
        NutritionInfo.Folate -> vitaminMineralNutrition.folate
        NutritionInfo.Molybdenum -> vitaminMineralNutrition.molybdenum
        NutritionInfo.Selenium -> vitaminMineralNutrition.selenium
        NutritionInfo.Copper -> vitaminMineralNutrition.copper
        NutritionInfo.Zinc -> vitaminMineralNutrition.zinc
        NutritionInfo.Phosphorus -> vitaminMineralNutrition.phosphorus
    }
}

/**
 * Returns a new Nutrition with every amount multiplied by ratio and leaves this instance
 * unchanged. Each main amount is parsed with BigDecimal, multiplied, rounded HALF_UP to the
 * decimalScale of its own NutritionInfo key, and turned back into text. Nested values go through
 * vitaminMineralToBigDecimal first, and a null nested value short-circuits through the safe calls
 * and stays null. A main amount that is not a valid decimal, or a ratio of NaN or Infinity whose
 * text BigDecimal cannot parse, throws NumberFormatException.
 */
fun Nutrition.multiply(ratio: Float): Nutrition {
    return Nutrition(
        calorie = BigDecimal(calorie).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Calorie.decimalScale, RoundingMode.HALF_UP).toString(),
        protein = BigDecimal(protein).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Protein.decimalScale, RoundingMode.HALF_UP).toString(),
        fat = BigDecimal(fat).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Fat.decimalScale, RoundingMode.HALF_UP).toString(),
        carbohydrate = BigDecimal(carbohydrate).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Carbohydrate.decimalScale, RoundingMode.HALF_UP).toString(),
        sugar = BigDecimal(sugar).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Sugar.decimalScale, RoundingMode.HALF_UP).toString(),
        fiber = BigDecimal(fiber).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Fiber.decimalScale, RoundingMode.HALF_UP).toString(),
        salt = BigDecimal(salt).multiply(BigDecimal(ratio.toString())).setScale(NutritionInfo.Salt.decimalScale, RoundingMode.HALF_UP).toString(),
        vitaminMineralNutrition = VitaminMineralNutrition(
            vitaminA = vitaminMineralNutrition
                .vitaminA
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminA.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminD = vitaminMineralNutrition
                .vitaminD
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminD.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminE = vitaminMineralNutrition
                .vitaminE
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminE.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminB1 = vitaminMineralNutrition
                .vitaminB1
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminB1.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminB2 = vitaminMineralNutrition
                .vitaminB2
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminB2.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminB6 = vitaminMineralNutrition
                .vitaminB6
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminB6.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminB12 = vitaminMineralNutrition
                .vitaminB12
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminB12.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            vitaminC = vitaminMineralNutrition
                .vitaminC
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.VitaminC.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            kalium = vitaminMineralNutrition
                .kalium
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Kalium.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            calcium = vitaminMineralNutrition
                .calcium
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Calcium.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            magnesium = vitaminMineralNutrition
                .magnesium
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Magnesium.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            iron = vitaminMineralNutrition
                .iron
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Iron.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            saturatedFat = vitaminMineralNutrition
                .saturatedFat
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.SaturatedFat.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            cholesterol = vitaminMineralNutrition
                .cholesterol
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Cholesterol.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            n3FattyAcid = vitaminMineralNutrition
                .n3FattyAcid
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.N3FattyAcid.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            n6FattyAcid = vitaminMineralNutrition
                .n6FattyAcid
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.N6FattyAcid.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            folate = vitaminMineralNutrition
                .folate
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Folate.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            molybdenum = vitaminMineralNutrition
                .molybdenum
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Molybdenum.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            selenium = vitaminMineralNutrition
                .selenium
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Selenium.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            copper = vitaminMineralNutrition
                .copper
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Copper.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            zinc = vitaminMineralNutrition
                .zinc
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Zinc.decimalScale, RoundingMode.HALF_UP)
                ?.toString(),
            phosphorus = vitaminMineralNutrition
                .phosphorus
                ?.vitaminMineralToBigDecimal()
                ?.multiply(BigDecimal(ratio.toString()))
                ?.setScale(NutritionInfo.Phosphorus.decimalScale, RoundingMode.HALF_UP)
                ?.toString()
        )
    )
}
