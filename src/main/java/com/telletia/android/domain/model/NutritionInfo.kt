/*
 * Describes each nutrient the app knows, giving it a JSON-style key, a sort position, a decimal
 * scale, a unit and two title string resources. The top-level helpers order the entries by index,
 * and through isVitaminMineral they can drop everything outside seven main nutrients. Adding an
 * entry therefore means choosing its index and deciding whether it belongs among those seven.
 */
package com.telletia.android.domain.model

import androidx.annotation.StringRes
import com.telletia.android.R

/**
 * id matches the keys NutritionDataJsonAdapter reads, such as lipid for Fat and
 * available_carbohydrate for Sugar. index is the only sort key the helpers below use, and today it
 * equals the declaration position, 0 through 28.
 */
enum class NutritionInfo(
    val id: String,
    val index: Int,
    val decimalScale: Int,
    val unit: String,
    @StringRes
    val titleStringRes: Int,
    @StringRes
    val titleStringResWithHyphenIfNeed: Int
) {

    Calorie("calorie", 0, 0, "kcal",
        R.string.model_kcal, R.string.model_kcal),
    Protein("protein", 1, 1, "g",
        R.string.model_protein, R.string.model_protein),
    Fat("lipid", 2, 1, "g",
        R.string.model_fat, R.string.model_fat),
    /**
     * Five entries (SaturatedFat, N3FattyAcid, N6FattyAcid, Sugar and Fiber) have a separate
     * hyphenated title. Every other entry uses the same resource for both titles.
     */
    SaturatedFat("saturated_fat", 3, 2, "g",
        R.string.model_saturated_fat, R.string.model_saturated_fat_with_hyphen),
    N3FattyAcid("n3_fatty_acid", 4, 2, "g",
        R.string.model_n3_fatty_acid, R.string.model_n3_fatty_acid_with_hyphen),
    N6FattyAcid("n6_fatty_acid", 5, 2, "g",
        R.string.model_n6_fatty_acid, R.string.model_n6_fatty_acid_with_hyphen),
    Cholesterol("cholesterol", 6, 0, "mg",
        R.string.model_cholesterol, R.string.model_cholesterol),
    Carbohydrate("carbohydrate", 7, 1, "g",
        R.string.model_carbohydrate, R.string.model_carbohydrate),
    Sugar("available_carbohydrate", 8, 1, "g",
        R.string.model_sugar, R.string.model_sugar_with_hyphen),
    Fiber("fiber", 9, 1, "g",
        R.string.model_fiber, R.string.model_fiber_with_hyphen),
    Salt("salt_amount", 10, 2, "g",
        R.string.model_salt, R.string.model_salt),
    Kalium("kalium", 11, 0, "mg",
        R.string.model_kalium, R.string.model_kalium),
    Calcium("calcium", 12, 0, "mg",
        R.string.model_calcium, R.string.model_calcium),
    Magnesium("magnesium", 13, 0, "mg",
        R.string.model_magnesium, R.string.model_magnesium),
    Phosphorus("phosphorus", 14, 0, "mg",
        R.string.model_phosphorus, R.string.model_phosphorus),
    Iron("iron", 15, 1, "mg",
        R.string.model_iron, R.string.model_iron),
    Zinc("zinc", 16, 1, "mg",
        R.string.model_zinc, R.string.model_zinc),
    Copper("copper", 17, 2, "mg",
        R.string.model_copper, R.string.model_copper),
    Selenium("selenium", 18, 0, "μg",
        R.string.model_selenium, R.string.model_selenium),
    Molybdenum("molybdenum", 19, 0, "μg",
        R.string.model_molybdenum, R.string.model_molybdenum),
    VitaminA("vitamin_a", 20, 0, "μg",
        R.string.model_vitamin_a, R.string.model_vitamin_a),
    VitaminD("vitamin_d", 21, 1, "μg",
        R.string.model_vitamin_d, R.string.model_vitamin_d),
    VitaminE("vitamin_e", 22, 1, "mg",
        R.string.model_vitamin_e, R.string.model_vitamin_e),
    VitaminB1("vitamin_b1", 23, 2, "mg",
        R.string.model_vitamin_b1, R.string.model_vitamin_b1),
    VitaminB2("vitamin_b2", 24, 2, "mg",
        R.string.model_vitamin_b2, R.string.model_vitamin_b2),
    VitaminB6("vitamin_b6", 25, 2, "mg",
        R.string.model_vitamin_b6, R.string.model_vitamin_b6),
    VitaminB12("vitamin_b12", 26, 1, "μg",
        R.string.model_vitamin_b12, R.string.model_vitamin_b12),
    Folate("folate", 27, 0, "μg",
        R.string.model_folate, R.string.model_folate),
    VitaminC("vitamin_c", 28, 0, "mg",
        R.string.model_vitamin_c, R.string.model_vitamin_c)
}

fun getSortedNutritionInfoList(): List<NutritionInfo> {
    // Sorting uses index, not declaration order. sortedWith is stable, so entries that share an
    // index keep their declaration order.
    return NutritionInfo.values().sortedWith(Comparator { o1, o2 -> compareValues(o1.index, o2.index) })
}

/**
 * With the current entries this yields Calorie, Protein, Fat, Carbohydrate, Sugar, Fiber and Salt,
 * at indices 0, 1, 2, 7, 8, 9 and 10.
 */
fun getSortedNutritionInfoListWithoutSub(): List<NutritionInfo> {
    // ビタミン・ミネラル以外の抽出・ソート
    return NutritionInfo.values()
        .filter { !it.isVitaminMineral() }
        .sortedWith(Comparator { o1, o2 -> compareValues(o1.index, o2.index) })
}

fun NutritionInfo.isVitaminMineral(): Boolean {
    // Only the seven listed entries return false. Through the else branch, every other entry
    // counts as true, including SaturatedFat, the fatty acids, Cholesterol and any entry added
    // later.
    return when (this) {
        NutritionInfo.Calorie,
        NutritionInfo.Protein,
        NutritionInfo.Fat,
        NutritionInfo.Carbohydrate,
        NutritionInfo.Sugar,
        NutritionInfo.Salt,
        NutritionInfo.Fiber
            -> false
        else -> true
    }
}
