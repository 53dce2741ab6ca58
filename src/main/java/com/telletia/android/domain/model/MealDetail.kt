package com.telletia.android.domain.model

import com.telletia.android.api.MenuGroupMenuType

/**
 * img is the only mutable field, and changing it also changes imageUrl whenever sourceImageUrl is
 * blank.
 */
data class MealDetail(
    val historyId: String?,
    val menuGroupMenuType: MenuGroupMenuType?,
    val requestMenuId: RequestMenuId?,
    val referenceMenuId: RequestMenuId?,
    val myMenuTag: String?,
    val storeName: String?,
    val isSharedMenu: Boolean?,
    val menuName: String,
    val myMenuId: String?,
    val nutrition: Nutrition,
    val originalNutrition: Nutrition,
    val dateYYYYMMDDWithSlush: String?,
    val mealTiming: String?,
    val hour: String?,
    val percentage: Int,
    val description: String,
    var img: String,
    val sourceUrl: String?,
    val sourceImageUrl: String?,
    val updatedAt: String?,
    val wasRegistered: Boolean,
    val myMenuType: MyMenuType,
    val menuFoodstuffType: String?,
    val adjustedTypeOfAmount: Int?
) {
    /**
     * Prefers sourceImageUrl, treating an empty string like null; otherwise falls back to img, so
     * the result is never actually null.
     */
    val imageUrl: String?
        get() = sourceImageUrl.takeIf { !it.isNullOrEmpty() } ?: img
}
