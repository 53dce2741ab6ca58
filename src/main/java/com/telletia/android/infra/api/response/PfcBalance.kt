/*
 * Holds a protein, fat and carbohydrate balance read from JSON as strings, with fat taken from the
 * JSON key lipid. It checks those values against a percentage range. The balance counts as out of
 * range as soon as any one of the three values falls outside its own inclusive bounds.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PfcBalance(
    val protein: String,
    @Json(name = "lipid")
    val fat: String,
    val carbohydrate: String
) {
    fun isOutOfRange(pfcPercentageRange: PfcPercentageRange): Boolean {
        // Each string must hold a plain integer, or toInt throws NumberFormatException; a value
        // such as 20.5 fails here.
        val protein: Int = this.protein.toInt()
        val fat: Int = this.fat.toInt()
        val carbohydrate: Int = this.carbohydrate.toInt()

        return !inRange(protein, pfcPercentageRange.protein.from, pfcPercentageRange.protein.to) ||
                !inRange(fat, pfcPercentageRange.fat.from, pfcPercentageRange.fat.to) ||
                !inRange(carbohydrate, pfcPercentageRange.carbohydrate.from, pfcPercentageRange.carbohydrate.to)
    }
}

/**
 * True when value lies between from and to, both included.
 */
private fun inRange(value: Int, from: Int, to: Int): Boolean = value in from..to
