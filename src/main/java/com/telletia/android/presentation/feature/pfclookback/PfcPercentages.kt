/*
 * Holds six preformatted strings. The short accessors pair each nutrient's value with its base,
 * for example pValue with pTotal for protein.
 */
package com.telletia.android.presentation.feature.pfclookback

/**
 * The month's PFC balance against its basis, in percent: each nutrient reads "value/total%".
 */
data class PfcPercentages(
    val baseProtein: String,
    val protein: String,
    val baseFat: String,
    val fat: String,
    val baseCarbs: String,
    val carbs: String,
) {
    val pValue: String get() = protein
    val pTotal: String get() = baseProtein
    val fValue: String get() = fat
    val fTotal: String get() = baseFat
    val cValue: String get() = carbs
    val cTotal: String get() = baseCarbs
}
