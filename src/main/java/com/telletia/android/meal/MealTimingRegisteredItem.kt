/*
 * Renders one recorded meal as a Groupie row: the menu name, seven nutrient values with units, and
 * tap and long-tap callbacks supplied by the caller.
 */
package com.telletia.android.meal

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.MealTimingRecordedItemBinding
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The Groupie item id is taken from menuId, so a null menuId throws when the item is built, and
 * entries with the same menuId get the same id in the adapter.
 */
data class MealTimingRegisteredItem(
    private val registered: RegisteredMealResponse,
    private val onTap: () -> Unit,
    private val onLongTap: () -> Unit,
) : BindableItem<MealTimingRecordedItemBinding>(registered.menuId!!.toLong()) {

    override fun getLayout(): Int = R.layout.meal_timing_recorded_item

    override fun bind(viewBinding: MealTimingRecordedItemBinding, position: Int) {

        // Type 2 shows the plain name; everything else appends the percentage
        viewBinding.mealTimingRecordedMenuName.text =
            if (registered.adjustedTypeOfAmount == 2) {
                registered.menuName
            } else {
                "${registered.menuName} (${registered.percentage}%)"
            }

        viewBinding.mealTimingRecorded.setOnClickListener { onTap() }
        // Returning true marks the long press as handled, so the same press does not also fire the
        // tap listener.
        viewBinding.mealTimingRecorded.setOnLongClickListener {
            onLongTap()
            true
        }

        viewBinding.mealTimingRecordedCalorie.text = "${registered.calorie}kcal"
        viewBinding.mealTimingRecordedCarbohydrate.text = "${registered.carbohydrate}g"
        viewBinding.mealTimingRecordedProtein.text = "${registered.protein}g"
        // The view named for sugar shows availableCarbohydrate rather than a separate sugar value.
        viewBinding.mealTimingRecordedSugar.text = "${registered.availableCarbohydrate}g"
        viewBinding.mealTimingRecordedLipid.text = "${registered.lipid}g"
        viewBinding.mealTimingRecordedFiber.text = "${registered.fiber}g"

        viewBinding.mealTimingRecordedSalt.text = "${registered.saltAmount}g"
    }

    override fun initializeViewBinding(view: View): MealTimingRecordedItemBinding =
        MealTimingRecordedItemBinding.bind(view)
}
