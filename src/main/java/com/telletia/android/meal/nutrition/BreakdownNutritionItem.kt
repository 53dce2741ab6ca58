/*
 * Shows one dish's contribution to a nutrient as a Groupie list row. bind fills in the nutrient
 * title, the menu name with its intake share, the formatted amount, the unit and the image from
 * the BreakdownNutrition model, and initializeViewBinding attaches the binding to the layout.
 */
package com.telletia.android.meal.nutrition

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.BreakdownNutritionItemBinding
import com.telletia.android.meal.nutrition.data.model.BreakdownNutrition
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImage
import com.telletia.android.util.DataCenter
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal

class BreakdownNutritionItem(
  private val model: BreakdownNutrition
) : BindableItem<BreakdownNutritionItemBinding>() {

  override fun getLayout(): Int {
    return R.layout.breakdown_nutrition_item
  }

  override fun bind(viewBinding: BreakdownNutritionItemBinding, position: Int) {
    viewBinding.apply {
      breakdownNutritionNameLabel.setText(model.nutritionTitleResId)
      // For example, menu Salad with intake 25 displays Salad(25%).
      breakdownNutritionMealName.text = model.menuName + "(${model.intakePercentage}%)"
      // The dash placeholder is shown unchanged because BigDecimal would throw
      // NumberFormatException on it.
      val nutritionValue = if (model.nutritionValue == "-"){
        model.nutritionValue
      } else {
        // Builds a pattern such as %,.1f from the scale, so 1234.56 with scale 1 gives 1,234.6 in
        // an English-style locale.
        String.format(DataCenter.getLocale(),
            "%,.${model.nutritionDecimalScale}f", BigDecimal(model.nutritionValue))
      }
      breakdownNutritionValue.text = nutritionValue
      breakdownNutritionUnit.setText(model.nutritionUnit)
      breakdownNutritionImage.loadImageWithNoImage(model.nutritionImageUrl)
    }
  }

  override fun initializeViewBinding(view: View) =
      BreakdownNutritionItemBinding
          .bind(view)
}
