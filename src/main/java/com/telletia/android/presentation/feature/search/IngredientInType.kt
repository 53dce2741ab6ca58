/*
 * Has two cases, so an exhaustive when over this enum must handle both.
 */
package com.telletia.android.presentation.feature.search

/**
 * Where the ingredient search was opened from, and so which ingredient list it adds to: a my menu
 * being built, or a registered meal's ingredients. The navigation graph passes it as "inType".
 */
enum class IngredientInType {
    MyMenuEditing,
    MealDetail,
}
