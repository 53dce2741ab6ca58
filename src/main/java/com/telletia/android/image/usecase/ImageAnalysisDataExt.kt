/*
 * Joins the labelInfo of every analysis result into one comma-separated string. For example, "a"
 * and "b" fold to "a,b," and then lose the trailing comma, giving "a,b". An empty list gives an
 * empty string.
 */
package com.telletia.android.image.usecase

import com.telletia.android.domain.model.MealImageAnalysisResult
import com.telletia.android.domain.model.MultipleMealImageAnalysisResult

fun MultipleMealImageAnalysisResult.labelInfoAll(): String =
    results.labelInfoAll()

fun List<MealImageAnalysisResult>.labelInfoAll(): String =
    map { it.labelInfo }
        .fold("") { labelInfo: String, number: String? ->
            labelInfo + number + ","
        }
        .removeSuffix(",")
