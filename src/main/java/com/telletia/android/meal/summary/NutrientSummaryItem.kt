/*
 * Shows one nutrient's intake against its goal as a Groupie list row. bind wires the click, builds
 * the title and picks the bar image by caution status. It then hands the intake, goal and bar
 * drawing to the shared helper. The helper gets the animation data saved for this nutrient id at
 * the last bind and stores the new data through the callback, so rebinding continues from the
 * previous state. Last, the difference label and its colour come from decideDifferenceTextColor.
 */
package com.telletia.android.meal.summary

import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.telletia.android.R
import com.telletia.android.databinding.NutrientSummaryItemBinding
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.usecase.NutrientSummaryGraphUseCase
import com.telletia.android.presentation.feature.util.decideDifferenceTextColor
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id is the nutrition index, so the adapter treats two rows with the same index as the
 * same item.
 */
data class NutrientSummaryItem(
    private val nutrientSummary: NutrientSummary,
    @StringRes private val titleRes: Int,
    private val helper: NutritionSummaryViewHelper,
    private val isWithExtendTitle: Boolean,
    private val goToDetail: () -> Unit
) : BindableItem<NutrientSummaryItemBinding>(
    nutrientSummary.nutrition.index.toLong()
) {

    override fun getLayout(): Int = R.layout.nutrient_summary_item

    override fun initializeViewBinding(view: View) = NutrientSummaryItemBinding.bind(view)

    override fun bind(viewBinding: NutrientSummaryItemBinding, position: Int) {
        with(viewBinding) {
            with(nutrientSummaryContainer) {
                // Only the ripple depends on isWithExtendTitle. The click listener is set on every
                // bind.
                if (isWithExtendTitle) {
                    addRipple()
                }
                setOnClickListener {
                    goToDetail()
                }
            }
            // For example, with the flag set the title string is followed by the with_extend
            // string. Otherwise it is the title alone.
            nutrientSummaryTitle.text = root.context.getString(titleRes) +
                    if (isWithExtendTitle) root.context.getString(R.string.with_extend) else ""
            val nsguc = NutrientSummaryGraphUseCase()
            nutrientStackBar.setImageResource(
                if (nsguc.isNoCautionNutrition(nutrientSummary.nutrition.id)) {
                    R.drawable.ic_nutrition_green_bar
                } else {
                    R.drawable.ic_nutrition_color_bar_small
                }
            )
            val data = helper.getPreviousAnimationData(nutrientSummary.nutrition.id)
            helper.setupCommonProcess(
                data,
                nutrientSummary,
                nutrientSummaryIntake,
                nutrientSummaryGoal,
                nutrientSummaryUnit,
                nutrientStackBarBackground,
                borderBackgroundStandard,
                true
            ) {
                // Writes back under the same nutrient id that getPreviousAnimationData reads,
                // keeping animation state in the shared helper across binds.
                helper.animationDataDictionary[nutrientSummary.nutrition.id] = it
            }
            // Set to visible on every bind, so a reused view never stays hidden.
            nutritionDifference.isVisible = true
            val label = decideDifferenceTextColor(
                nutrientSummary.nutrition, nutrientSummary.intake, nutrientSummary.goal
            )
            nutritionDifference.setTextColor(
                root.context.getColor(label.color)
            )
            nutritionDifference.text = label.label
        }
    }
}
