/*
 * Fills a row view holder's three fields by looking up the row, title and description views by id.
 * findOptionalViewAsType leaves a field null when the id is absent. unbind does nothing, so the
 * holder keeps its view references.
 */
package com.telletia.android.paidnew

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.telletia.android.R

class FoodSuggestionRecipeFragment_FoodPaidRecipeAdapter_MyViewHolder_ViewBinding(private var target: FoodSuggestionRecipeFragment.FoodPaidRecipeAdapter.MyViewHolder?, view: View): Unbinder {

    init {
        target!!.rlRow = Utils.findOptionalViewAsType(view, R.id.rl_row, "field 'rlRow'", RelativeLayout::class.java)
        target!!.tvFoodTitle = Utils.findOptionalViewAsType(view, R.id.tv_food_title, "field 'tvFoodTitle'", TextView::class.java)
        target!!.tvFoodDesc = Utils.findOptionalViewAsType(view, R.id.tv_food_desc, "field 'tvFoodDesc'", TextView::class.java)
    }

    override fun unbind() {
    }
}
