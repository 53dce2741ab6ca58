/*
 * Holds a food's vitamin, mineral and fat values as nullable strings, with a check for whether any
 * of them is filled in.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the JSON adapter for this class from its constructor properties.
 */
@JsonClass(generateAdapter = true)
data class VitaminMineralNutrition(
    val vitaminA: String?,
    val vitaminD: String?,
    val vitaminE: String?,
    val vitaminB1: String?,
    val vitaminB2: String?,
    val vitaminB6: String?,
    val vitaminB12: String?,
    val vitaminC: String?,
    val kalium: String?,
    val calcium: String?,
    val magnesium: String?,
    val iron: String?,
    val saturatedFat: String?,
    val cholesterol: String?,
    val n3FattyAcid: String?,
    val n6FattyAcid: String?,
    val folate: String?,
    val molybdenum: String?,
    val selenium: String?,
    val copper: String?,
    val zinc: String?,
    val phosphorus: String?
) {
    /**
     * Returns true as soon as any of the 22 fields differs from "-". A null field also counts,
     * because null != "-". For example, all "-" except iron = "12" gives true, while all "-" gives
     * false.
     */
    fun exist(): Boolean {
        return this.vitaminA != "-" || this.vitaminD != "-"|| this.vitaminE != "-" || this.vitaminB1 != "-"
                || this.vitaminB2 != "-"|| this.vitaminB6 != "-" || this.vitaminB12 != "-"
                || this.vitaminC != "-" || this.kalium != "-" || this.calcium != "-"
                || this.magnesium != "-" || this.iron != "-" || this.saturatedFat != "-"
                || this.cholesterol != "-" || this.n3FattyAcid != "-" || this.n6FattyAcid != "-"
                || this.folate != "-" || this.molybdenum != "-"|| this.selenium != "-"
                || this.copper != "-" || this.zinc != "-"|| this.phosphorus != "-"
    }
}
