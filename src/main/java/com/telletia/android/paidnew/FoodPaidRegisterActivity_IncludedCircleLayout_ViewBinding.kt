/*
 * Copies the child views of one inflated ring layout into an IncludedCircleLayout holder by
 * looking up each id. The activity builds one per ring in onCreate and uses only the construction,
 * not the object. Each lookup is ButterKnife's optional one, so an id missing from the layout
 * leaves that field null instead of throwing.
 */
package com.telletia.android.paidnew

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.internal.Utils
import com.telletia.android.R
import com.telletia.android.component.wheelindicator.WheelIndicatorView

class FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(
    private var target: FoodPaidRegisterActivity.IncludedCircleLayout,
    view: View
) {
    init {
        // All eight ids are looked up in the given view only, so the same ids can repeat across
        // the four included layouts without clashing.
        target.wheelIndicatorView = Utils.findOptionalViewAsType(view, R.id.wheel_indicator_view, "field 'wheelIndicatorView'", WheelIndicatorView::class.java)
        target.tvLabelName = Utils.findOptionalViewAsType(view, R.id.tv_label_name, "field 'tvLabelName'", TextView::class.java)
        target.tvUnitGram = Utils.findOptionalViewAsType(view, R.id.tv_unit_gram, "field 'tvUnitGram'", TextView::class.java)
        target.tvUnitKcal = Utils.findOptionalViewAsType(view, R.id.tv_unit_kcal, "field 'tvUnitKcal'", TextView::class.java)
        target.tvVal = Utils.findOptionalViewAsType(view, R.id.tv_val, "field 'tvVal'", TextView::class.java)
        target.tvLeastOrOver = Utils.findOptionalViewAsType(view, R.id.tv_least_or_over, "field 'tvLeastOrOver'", TextView::class.java)
        target.tvLabelRecommended = Utils.findOptionalViewAsType(view, R.id.tv_label_recommended, "field 'tvLabelRecommended'", TextView::class.java)
        target.ivNutrient = Utils.findOptionalViewAsType(view, R.id.iv_nutrient, "field 'ivNutrient'", ImageView::class.java)
    }
}
