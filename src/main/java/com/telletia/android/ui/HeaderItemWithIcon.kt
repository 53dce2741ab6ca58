/*
 * Renders a Groupie section header, and it can also serve as the header of an ExpandableGroup.
 * Each bind sets the title from a string resource. It then shows the optional action icon and the
 * optional subtitle and wires their click lambdas, or hides them when they are null. Last, it
 * applies title and subtitle text sizes chosen by TextSizeType.
 */
package com.telletia.android.ui

import android.view.View
import androidx.annotation.StringRes
import com.telletia.android.R
import com.telletia.android.databinding.MealSummarySectionHeaderBinding
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The Groupie item id is the title resource id converted to Long, so two headers with the same
 * title share an id.
 */
class HeaderItemWithIcon(
    @StringRes private val titleResourceId: Int,
    private val headerActionViewBehavior: HeaderActionViewBehavior?,
    private val subTitleActionViewBehavior: HeaderActionViewBehavior?,
    private val textSizeType: TextSizeType = TextSizeType.Normal
) : BindableItem<MealSummarySectionHeaderBinding>(titleResourceId.toLong()), ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    override fun getLayout(): Int = R.layout.meal_summary_section_header

    /**
     * Groupie calls this when the item is set as an ExpandableGroup header, and the group is kept
     * in expandableGroup.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: MealSummarySectionHeaderBinding, position: Int) {
        viewBinding.mealSummaryHeaderTitle.setText(titleResourceId)

        // Both branches set visibility explicitly, because a recycled view may keep the state from
        // an earlier bind.
        if (headerActionViewBehavior != null) {
            viewBinding.mealSummaryHeaderAction.apply {
                visibility = View.VISIBLE
                this.setImageResource(headerActionViewBehavior.resourceId)
                this.setOnClickListener { headerActionViewBehavior.action.invoke() }
            }
        } else {
            viewBinding.mealSummaryHeaderAction.visibility = View.GONE
        }

        if (subTitleActionViewBehavior != null) {
            viewBinding.mealSummaryHeaderSubTitle.apply {
                visibility = View.VISIBLE
                // Here resourceId is used as a string resource, while the action icon above uses
                // it as a drawable.
                setText(subTitleActionViewBehavior.resourceId)
                setOnClickListener { subTitleActionViewBehavior.action.invoke() }
            }
        } else {
            viewBinding.mealSummaryHeaderSubTitle.visibility = View.GONE
        }

        // setTextSize with one float uses sp units. Normal gives 14 and 11 for title and subtitle,
        // and Big gives 16 and 13.
        when (textSizeType) {
            TextSizeType.Normal -> {
                viewBinding.mealSummaryHeaderTitle.setTextSize(14f)
                viewBinding.mealSummaryHeaderSubTitle.setTextSize(11f)
            }
            TextSizeType.Big -> {
                viewBinding.mealSummaryHeaderTitle.setTextSize(16f)
                viewBinding.mealSummaryHeaderSubTitle.setTextSize(13f)
            }
        }
    }

    override fun initializeViewBinding(view: View): MealSummarySectionHeaderBinding {
        return MealSummarySectionHeaderBinding.bind(view)
    }
}
