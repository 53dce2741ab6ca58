/*
 * Computes a sugar value from whichever group of inputs is complete and leaves the arithmetic to
 * NutritionCalcHelper. When neither group is fully filled in, it returns the sentinel -1, which is
 * exposed as invalidParam.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.usecase.helper.NutritionCalcHelper
import java.math.BigDecimal

class SugarCalculatorUseCase {
    operator fun invoke(
        calorie: String,
        protein: String,
        fat: String,
        carbohydrate: String,
        fiber: String
    ): BigDecimal {
        // 未入力の項目があるかどうかを判定
        val isCalcSugarFromEtc: Boolean =
            calorie.isEmpty() || protein.isEmpty() || fat.isEmpty()
        val isCalcSugarFromCarb: Boolean =
            carbohydrate.isEmpty() || fiber.isEmpty()
        // For example, with calorie blank, protein "10", fat "5", carbohydrate "30" and fiber "3",
        // the first group is incomplete but the second is complete, so the check passes and the
        // carbohydrate and fiber formula is used.
        if (isCalcSugarFromEtc && isCalcSugarFromCarb) {
            return InvalidParam
        }

        // 糖質計算ヘルパークラスを作成
        val nutritionCalcHelper = NutritionCalcHelper()

//      糖質をPFCからの計算もしくは炭水化物からの計算により、各場面で必要な設定を取得して式を渡すのみ
        if (!isCalcSugarFromEtc) return nutritionCalcHelper.calcSugarFromCalorieEtc(
            calorie,
            protein,
            fat
        )
        // This return is reached only when calorie, protein or fat is blank; when both groups are
        // complete, the calorie-based result above takes precedence.
        if (!isCalcSugarFromCarb) return nutritionCalcHelper.calcSugarFromCarbonFiber(
            carbohydrate,
            fiber
        )

        return BigDecimal.valueOf(0)
    }

    companion object {

        private val InvalidParam = BigDecimal.valueOf(-1)

        /**
         * This is a public read-only view of the -1 sentinel that is returned when neither input
         * group is complete.
         */
        val invalidParam: BigDecimal
            get() = InvalidParam
    }
}
