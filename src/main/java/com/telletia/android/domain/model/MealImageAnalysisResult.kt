/*
 * Holds one parsed meal image analysis result: a label, its label info and a menu, all nullable.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealImageAnalysisResult {
    @Json(name = "label")
    var label: String? = null

    @Json(name = "label_info")
    var labelInfo: String? = null

    @Json(name = "menu")
    var menu: Menu? = null
}
