/*
 * Renders the large variant of a nutrient summary row. It has two click targets: the whole row
 * calls onClickListener and the more button calls onMenuButtonClickListener. Because the button
 * consumes its own click, tapping it does not also fire the row listener. The title,
 * remaining-grams label and helper setup work as in the compact row, except that no bar drawable
 * is chosen here. Animation data is read by nutrition id before setup and written back through the
 * callback.
 */
package com.telletia.android.meal.summary

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.MainNutrientSummaryLargeItemBinding
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.presentation.feature.util.decideDifferenceTextColor
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The id comes from the nutrition index, so each nutrient's index must be unique within one list
 * for diffing to tell rows apart.
 */
data class MainNutrientSummaryLargeItem(
    val nutrientSummary: NutrientSummary,
    val helper: NutritionSummaryViewHelper,
    val showLeftGram: Boolean,
    val onClickListener: () -> Unit,
    val onMenuButtonClickListener: () -> Unit,
) : BindableItem<MainNutrientSummaryLargeItemBinding>(nutrientSummary.nutrition.index.toLong()) {
    override fun getLayout() = R.layout.main_nutrient_summary_large_item

    override fun initializeViewBinding(view: View): MainNutrientSummaryLargeItemBinding =
        MainNutrientSummaryLargeItemBinding.bind(view)

    override fun bind(viewBinding: MainNutrientSummaryLargeItemBinding, position: Int) {
        viewBinding.apply {
            root.setOnClickListener {
                onClickListener()
            }
            mainNutrientSummaryMoreButton.setOnClickListener {
                onMenuButtonClickListener()
            }
            mainLargeNutrientSummaryTitle.setText(nutrientSummary.nutrition.titleStringRes)
            mainLargeNutrientSummaryLeftGram.visibility =
                if (showLeftGram) View.VISIBLE else View.GONE
            // The colour and text are derived from intake against goal for this nutrition.
            val label = decideDifferenceTextColor(
                nutrientSummary.nutrition,
                nutrientSummary.intake,
                nutrientSummary.goal
            )
            mainLargeNutrientSummaryLeftGram.setTextColor(
                root.context.getColor(label.color)
            )
            mainLargeNutrientSummaryLeftGram.setText(label.label)

            val prevData = helper.getPreviousAnimationData(nutrientSummary.nutrition.id)
            helper.setupCommonProcess(
                prevData,
                nutrientSummary,
                mainLargeNutrientSummaryIntake,
                mainLargeNutrientSummaryGoal,
                mainNutrientSummaryUnit,
                mainLargeNutrientStackBarBackground,
                mainBorderBackgroundStandardForLarge,
                false,
                {
                    // The entry is stored under the nutrition id, overwriting any earlier one, so
                    // the next bind passes it in as prevData.
                    helper.animationDataDictionary[nutrientSummary.nutrition.id] = it
                }
            )
        }
    }
}
