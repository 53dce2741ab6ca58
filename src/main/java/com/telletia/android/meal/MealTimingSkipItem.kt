/*
 * A Groupie row marking a skipped meal slot; it inflates a fixed layout and binds no data.
 */
package com.telletia.android.meal

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.MealTimingSkipItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The layout resource doubles as the item id, so every instance has the same id.
 */
class MealTimingSkipItem : BindableItem<MealTimingSkipItemBinding>(R.layout.meal_timing_skip_item.toLong()) {
    override fun getLayout() = R.layout.meal_timing_skip_item

    override fun bind(viewBinding: MealTimingSkipItemBinding, position: Int) {}

    override fun initializeViewBinding(view: View): MealTimingSkipItemBinding =
        MealTimingSkipItemBinding.bind(view)
}
