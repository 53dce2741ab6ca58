/*
 * Renders one meal-timing header row in a Groupie list, showing an icon, a name and a calorie
 * text. Depending on existRecord, the row shows either the meal count or a no-meal button. The
 * three lambdas passed in are attached to the add, suggestion and no-meal buttons on each bind,
 * and the ExpandableGroup that Groupie hands over is stored in expandableGroup.
 */
package com.telletia.android.meal

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.telletia.android.R
import com.telletia.android.databinding.MealTimingHeaderItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * As a data class, its equality covers every field, including the lambdas. The id given to
 * BindableItem is the icon resource id, so two headers with the same icon share an id.
 */
data class MealTimingHeaderItem(
    @DrawableRes
    private val iconResourceId: Int,
    private val mealCount: Int,
    private val timingName: String,
    private val calorieString: String,
    private val existRecord: Boolean,
    private val skipMeal: () -> Unit,
    private val showRecordMeal: () -> Unit,
    private val showSuggestionMeal: () -> Unit
) : BindableItem<MealTimingHeaderItemBinding>(iconResourceId.toLong()), ExpandableItem {
    private var expandableGroup: ExpandableGroup? = null
    override fun bind(viewBinding: MealTimingHeaderItemBinding, position: Int) {
        viewBinding.apply {
            // The suggestion button is hidden only when the timing name equals the food4 string
            // resource.
            foodSuggestionButton.isVisible = timingName != root.context.getString(R.string.food4)
            mealTimingIcon.setImageResource(iconResourceId)
            mealTimingName.text = timingName
            calorieValue.text = calorieString
            addFoodButton.setOnClickListener {
                showRecordMeal()
            }
            foodSuggestionButton.setOnClickListener {
                showSuggestionMeal()
            }
            // The branches are exclusive. With a record, the count and its unit are shown and the
            // no-meal button is hidden; otherwise it is the reverse, and only then is the skip
            // listener set.
            if (existRecord) {
                noMealButton.isVisible = false
                mealCount.isVisible = true
                mealCountUnit.isVisible = true
                // Inside apply, mealCount names the binding's view, so the outer qualifier is
                // needed to reach the Int property.
                mealCount.text = this@MealTimingHeaderItem.mealCount.toString()
            } else {
                noMealButton.isVisible = true
                mealCount.isVisible = false
                mealCountUnit.isVisible = false
                noMealButton.setOnClickListener {
                    skipMeal()
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): MealTimingHeaderItemBinding =
        MealTimingHeaderItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.meal_timing_header_item

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
