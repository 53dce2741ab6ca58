/*
 * Renders one nutrient's summary row in a Groupie list. On each bind it sets the title, picks the
 * bar drawable, and shows or hides the colour-coded remaining-grams label. It then hands the
 * intake, goal, unit and bar views to a helper shared by all rows. Before setup, the helper's
 * stored animation data for this nutrition id is read. The callback writes the new data back under
 * the same id, so a later bind of that nutrient gets it as prevData.
 */
package com.telletia.android.meal.summary

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.MainNutrientSummaryItemBinding
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.usecase.NutrientSummaryGraphUseCase
import com.telletia.android.presentation.feature.util.decideDifferenceTextColor
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The Groupie item id is the nutrition index, so two rows with the same index are treated as the
 * same item when the list is diffed.
 */
data class MainNutrientSummaryItem(
    val nutrientSummary: NutrientSummary,
    val helper: NutritionSummaryViewHelper,
    val showLeftGram: Boolean,
    val onClickListener: () -> Unit
) : BindableItem<MainNutrientSummaryItemBinding>(nutrientSummary.nutrition.index.toLong()) {

    override fun bind(viewBinding: MainNutrientSummaryItemBinding, position: Int) {
        viewBinding.apply {
            root.setOnClickListener {
                onClickListener()
            }
            mainNutrientSummaryTitle.setText(nutrientSummary.nutrition.titleStringRes)
            val nsguc = NutrientSummaryGraphUseCase()
            mainNutrientStackBar.setImageResource(
                if (nsguc.isNoCautionNutrition(nutrientSummary.nutrition.id)) {
                    R.drawable.ic_nutrition_green_bar
                } else {
                    R.drawable.ic_nutrition_color_bar_small
                }
            )
            mainNutrientSummaryLeftGram.visibility =
                if (showLeftGram) View.VISIBLE else View.GONE
            // The label's colour resource and string resource both come from the nutrition, intake
            // and goal together. Both are applied even when showLeftGram has hidden the view.
            val label = decideDifferenceTextColor(
                nutrientSummary.nutrition,
                nutrientSummary.intake,
                nutrientSummary.goal
            )
            mainNutrientSummaryLeftGram.setTextColor(
                root.context.getColor(label.color)
            )
            mainNutrientSummaryLeftGram.setText(label.label)

            val prevData = helper.getPreviousAnimationData(nutrientSummary.nutrition.id)
            helper.setupCommonProcess(
                prevData,
                nutrientSummary,
                mainNutrientSummaryIntake,
                mainNutrientSummaryGoal,
                mainNutrientSummaryUnit,
                mainNutrientStackBarBackground,
                mainBorderBackgroundStandard,
                false,
                {
                    // This replaces any earlier entry for the id, so only the latest animation
                    // data is kept per nutrient.
                    helper.animationDataDictionary[nutrientSummary.nutrition.id] = it
                }
            )
        }
    }

    override fun getLayout(): Int = R.layout.main_nutrient_summary_item

    override fun initializeViewBinding(view: View): MainNutrientSummaryItemBinding =
        MainNutrientSummaryItemBinding.bind(view)
}
