/*
 * Pairs three ingredient modes with the string ids "1", "2" and "99".
 */
package com.telletia.android.domain.model

enum class MenuFoodStuffType(val id: String) {
    HasIngredient("1"),
    HasIngredientWithPercentage("2"),
    None("99")
}
