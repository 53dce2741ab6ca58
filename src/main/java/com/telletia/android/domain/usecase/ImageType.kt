/*
 * Image layout variants, each tied to a fixed integer code.
 */
package com.telletia.android.domain.usecase

enum class ImageType(val value: Int) {
    MealTopNutrientSummary(1),  //食事画像の表に栄養バランス情報を足したもの
    MealTopNutrientSummaryWithLeftGram(2),  //(1)に加えて、「あと57g」の表記を足したもの
    MealTopPfcBalance(3) //円グラフと、糖質を数値で表したもの
}
