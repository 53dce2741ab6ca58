/*
 * Maps each goal type to an integer calculation code, and getType looks a type up by its code.
 */
package com.telletia.android.domain.model

enum class GoalType(
    val calculationType: Int
) {
    /**
     * The codes do not follow declaration order: Pfc is 2 and Custom is 1.
     */
    Auto(0),
    Pfc(2),
    Custom(1)
}

fun getType(calculationType: Int): GoalType {
    // A code with no match, such as 3, throws NullPointerException from the !! operator.
    return GoalType.values().firstOrNull { it.calculationType == calculationType }!!
}
