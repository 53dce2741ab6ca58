package com.telletia.android.domain.model

/**
 * One menu found for a scanned barcode.
 */
data class ScannedMealItem(
    val menuId: String,
    val mealStoreName: String?,
    val mealName: String,
    val mealImage: String,
    val isSharedMenu: Boolean
)
