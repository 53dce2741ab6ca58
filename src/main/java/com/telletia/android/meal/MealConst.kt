/*
 * Holds one fixed, ordered list of eleven Japanese meal tag labels.
 */
package com.telletia.android.meal

object MealConst {
    val mealTagListJp = listOf(
        "主食", "主菜", "副菜",
        "飲み物", "デザート", "お菓子",
        "食材", "セット", "弁当", "コンビニ",
        "その他（手入力）"
    )
}
