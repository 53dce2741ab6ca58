/*
 * Binds one nutrient's weekly summary into a Groupie row: title, a difference label and color, a
 * gauge bar drawable and an animated gauge driven by the shared helper. The item id is the
 * nutrition index. equals and hashCode compare the summary and the helper so the adapter can
 * detect changed content. The helper keeps each nutrient's last animation data keyed by nutrition
 * id, and every bind hands that data back so the gauge continues from the previous state.
 */
package com.telletia.android.term

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.NutrientSummaryItemBinding
import com.telletia.android.domain.model.WeeklyNutritionSummary
import com.telletia.android.domain.usecase.NutrientSummaryGraphUseCase
import com.telletia.android.meal.summary.NutritionSummaryViewHelper
import com.telletia.android.presentation.feature.util.decideDifferenceTextColor
import com.telletia.android.util.DataCenter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 選択期間（週）食事摂取状況サマリー
 */
class WeeklyNutritionSummaryItem(
    private val nutrientSummary: WeeklyNutritionSummary,
    private val helper: NutritionSummaryViewHelper,
) : BindableItem<NutrientSummaryItemBinding>(nutrientSummary.nutrition.index.toLong()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyNutritionSummaryItem) return false

        // The helper counts toward equality too, so two items with the same summary but different
        // helpers are treated as different content.
        if (nutrientSummary != other.nutrientSummary) return false
        if (helper != other.helper) return false

        return true
    }

    override fun getLayout(): Int {
        return R.layout.nutrient_summary_item
    }

    /**
     * Mixes the same two fields that equals compares, keeping equal items' hashes equal.
     */
    override fun hashCode(): Int {
        var result = nutrientSummary.hashCode()
        result = 31 * result + helper.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeeklyNutritionSummaryItem(nutrientSummary=$nutrientSummary, helper=$helper)"
    }

    override fun bind(viewBinding: NutrientSummaryItemBinding, position: Int) {
        // 栄養素タイトル
        viewBinding.nutrientSummaryTitle.setText(nutrientSummary.nutrition.titleStringRes)
        // 摂取量差分
        val subtract = nutrientSummary.sum.subtract(nutrientSummary.basis)
        val format = String.format(
            DataCenter.locale,
            "%,." + nutrientSummary.nutrition.decimalScale + "f",
            subtract
        )
        // The label and color are chosen from the nutrition together with sum and basis. The
        // difference view shows this label in this color.
        val differenceTextColor = decideDifferenceTextColor(
            nutrientSummary.nutrition,
            nutrientSummary.sum,
            nutrientSummary.basis
        )
        viewBinding.nutritionDifference.also {
            it.visibility = View.VISIBLE
            it.text = differenceTextColor.label
            it.setTextColor(
                viewBinding.root.context.getColor(differenceTextColor.color)
            )
        }

        // ゲージバー制御（緑基準栄養素対応）
        val defaultSummaryUseCase = NutrientSummaryGraphUseCase()
        // Nutrients for which isNoCautionNutrition returns true get the green bar; every other
        // nutrient gets the small color bar.
        viewBinding.nutrientStackBar.setImageResource(
            if (defaultSummaryUseCase.isNoCautionNutrition(nutrientSummary.nutrition.id)) {
                R.drawable.ic_nutrition_green_bar
            } else {
                R.drawable.ic_nutrition_color_bar_small
            }
        )

        // ゲージバー制御
        val previousAnimationData = helper.getPreviousAnimationData(nutrientSummary.nutrition.id)
        // Receives the stored animation data for this nutrient. The trailing lambda writes the new
        // data back under the same id, ready for the next bind.
        helper.setupCommonProcessForWeekly(
            previousAnimationData,
            nutrientSummary,
            viewBinding.nutrientSummaryIntake,
            viewBinding.nutrientSummaryGoal,
            viewBinding.nutrientSummaryUnit,
            viewBinding.nutrientStackBarBackground,
            viewBinding.borderBackgroundStandard,
        ) {
            helper.animationDataDictionary[this.nutrientSummary.nutrition.id] = it
        }
    }

    override fun initializeViewBinding(view: View): NutrientSummaryItemBinding {
        return NutrientSummaryItemBinding.bind(view)
    }

}
