/*
 * Computes pixel widths for a stacked bar background from a colour level and a percentage, and
 * flags nutrient ids that are not caution targets. getStackBarBackgroundWidth splits defaultWidth
 * into a base part and a remainder, then picks a formula per level. The First level is handed to
 * calculateStackBarBackgroundWidthLevelFirst. The only state is a fixed id list.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.model.NutrientSummaryAnimationData
import java.math.BigDecimal
import java.math.RoundingMode

class NutrientSummaryGraphUseCase {
  companion object

  /**
   * Ids for which isNoCautionNutrition returns true.
   */
  private val noCautionNutritionList = listOf(
      "protein",
      "fiber",
      "vitamin_a",
      "vitamin_b1",
      "vitamin_b2",
      "vitamin_b6",
      "vitamin_b12",
      "vitamin_c",
      "vitamin_d",
      "vitamin_e",
      "kalium",
      "calcium",
      "magnesium",
      "iron",
      "zinc",
      "copper",
      "phosphorus",
      "selenium",
      "molybdenum",
      "folate"
  )

  //Stackbarの背景の幅を戻り値で(Int)。
  fun calculateStackBarBackgroundWidthLevelFirst(normalWidth: BigDecimal, overWidth: BigDecimal, percent: BigDecimal): Int {
    val bigDecimal = BigDecimal.valueOf(1)
    val minusOne = percent.subtract(bigDecimal)
    // The quotient keeps minusOne's scale, so percent 1.1 gives 0.1/0.2 = 0.5.
    val percentMultiplyOver = overWidth.multiply(minusOne.divide(BigDecimal(0.2.toString()), RoundingMode.HALF_EVEN))
    // With base 250 and over 50, percent 1.1 gives 250 + 25 = 275, and percent 1.2 reaches the
    // full 300.
    val plusBasicWidth = normalWidth.add(percentMultiplyOver)
    return plusBasicWidth.setScale(0, RoundingMode.HALF_UP).toInt()
  }

  /**
   * Wraps width and intake unchanged.
   */
  fun getApplyingAnimationData(width: Int, intake: BigDecimal?): NutrientSummaryAnimationData {
    return NutrientSummaryAnimationData(width, intake)
  }
  /*
  * StackBarの背景の幅を返す
  * @param [level] 背景色の濃度レベル
  * @param [percent] Dialog内の数字を計算した割合
  * @param [defaultWidth] 「1」のアニメーションの長さ
  *
  * @return 表示の方に合わせる必要があるので「UI側にある背景」の幅のpx数
  * */
  fun getStackBarBackgroundWidth(level: NutrientSummary.BackgroundColorLevel, percent: BigDecimal, defaultWidth: Int): Int {

    // The base is about 83.33% of defaultWidth, e.g. 300 gives 249.99, which rounds to 250 with 50
    // left over.
    val width = BigDecimal((defaultWidth * 0.8333).toString()).setScale(0, RoundingMode.HALF_UP)
    val over = BigDecimal.valueOf(defaultWidth.toLong()).subtract(width).setScale(0, RoundingMode.HALF_UP)

    return when (level) {
      // Zero scales the base linearly, e.g. 250 at 0.5 gives 125.
      NutrientSummary.BackgroundColorLevel.Zero -> width.multiply(percent).setScale(0, RoundingMode.HALF_UP).toInt()
      NutrientSummary.BackgroundColorLevel.First -> calculateStackBarBackgroundWidthLevelFirst(width, over, percent)
      // Second always fills the full default width, whatever the percent.
      NutrientSummary.BackgroundColorLevel.Second -> defaultWidth
    }
  }

  fun isNoCautionNutrition(nutritionId: String): Boolean {
    // Exact, case-sensitive id match.
    return noCautionNutritionList.contains(nutritionId)
  }
}
