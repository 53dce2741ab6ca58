/*
 * Pairs each meal search tag with its own meal type string.
 */
package com.telletia.android.meal.register.data.model

enum class MealSearchTags(val mealType: String) {
    All(""),
    EatingOut("restaurant"),
    GeneralFood("general"),
    Foodstuff("foodstuff")
}
