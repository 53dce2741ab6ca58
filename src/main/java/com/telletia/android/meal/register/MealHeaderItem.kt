/*
 * A list header row that sets its title from a string resource id. As a data class, its equality
 * depends only on headerName.
 */
package com.telletia.android.meal.register

import android.view.View

import androidx.annotation.StringRes

import com.telletia.android.R
import com.telletia.android.databinding.MealHeaderItemBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MealHeaderItem(
    @StringRes private val headerName: Int
) : BindableItem<MealHeaderItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.meal_header_item
    }

    /**
     * Keeps hashCode consistent with the generated equals, since both use only headerName.
     */
    override fun hashCode(): Int {
        return headerName.hashCode()
    }

    override fun initializeViewBinding(view: View): MealHeaderItemBinding {
        return MealHeaderItemBinding.bind(view)
    }

    override fun bind(viewBinding: MealHeaderItemBinding, position: Int) {
        viewBinding.mealHeaderTitle.setText(headerName)
    }
}
