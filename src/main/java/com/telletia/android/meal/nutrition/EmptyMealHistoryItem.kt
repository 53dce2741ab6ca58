/*
 * Renders a list row from empty_meal_history_item whose more-detail view runs the callback passed
 * in at construction.
 */
package com.telletia.android.meal.nutrition

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.EmptyMealHistoryItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class EmptyMealHistoryItem(
  private val showMoreDetail: () -> Unit
) : BindableItem<EmptyMealHistoryItemBinding>() {

  override fun getLayout(): Int {
    return R.layout.empty_meal_history_item
  }

  override fun bind(viewBinding: EmptyMealHistoryItemBinding, position: Int) {
    viewBinding.apply {
      // Binding again on reuse replaces the previous listener, so the view keeps only one click
      // handler.
      moreDetailAboutBreakdown.setOnClickListener{ showMoreDetail() }
    }
  }

  override fun initializeViewBinding(view: View) =
      EmptyMealHistoryItemBinding
          .bind(view)
}
