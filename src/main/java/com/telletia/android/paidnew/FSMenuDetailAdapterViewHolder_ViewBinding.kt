/*
 * Finds the four nutrient-row views of a menu-detail view holder by resource id, assigns them to
 * the holder's fields when constructed, and nulls them again on unbind.
 */
package com.telletia.android.paidnew

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.telletia.android.R

/**
 * @suppress
 */
class `FoodSuggestionMenuDetailFragment$FSMenuDetailAdapter$FSMenuDetailAdapterViewHolder_ViewBinding`(
    target: FoodSuggestionMenuDetailFragment.FSMenuDetailAdapter.FSMenuDetailAdapterViewHolder,
    view: View
) : Unbinder {
    /**
     * Kept nullable so that unbind can tell whether it has already run.
     */
    private var target: FoodSuggestionMenuDetailFragment.FSMenuDetailAdapter.FSMenuDetailAdapterViewHolder? = target

    init {
      // The optional lookup leaves a field null instead of failing when the layout lacks that id.
      target.ivNutrient = Utils.findOptionalViewAsType(view, R.id.iv_nutrient, "field 'ivNutrient'", ImageView::class.java)
      target.tvNutrientLabel = Utils.findOptionalViewAsType(view, R.id.tv_nutrient_label, "field 'tvNutrientLabel'", TextView::class.java)
      target.tvNutrientVal = Utils.findOptionalViewAsType(view, R.id.tv_nutrient_val, "field 'tvNutrientVal'", TextView::class.java)
      target.tvNutrientUnit = Utils.findOptionalViewAsType(view, R.id.tv_nutrient_unit, "field 'tvNutrientUnit'", TextView::class.java)
  }

    override fun unbind() {
      // A second unbind call finds target already null and throws, so unbind must run at most once
      // per binding.
      val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
      this.target = null
      target.ivNutrient = null
      target.tvNutrientLabel = null
      target.tvNutrientVal = null
      target.tvNutrientUnit = null
    }
}
