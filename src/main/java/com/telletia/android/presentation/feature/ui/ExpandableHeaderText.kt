/*
 * A Groupie header row for an ExpandableGroup that shows a title and an arrow button. A click on
 * the button toggles the group, reports the title and new state to the optional listener, and
 * flips the arrow icon. The group arrives through setExpandableGroup, and bind reads that lateinit
 * field, so the group must be set before the first bind.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureExpandableHeaderBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class ExpandableHeaderText(
    private val title: String, private val onToggledListener: ((String, Boolean) -> Unit)?
) :
    BindableItem<FeatureExpandableHeaderBinding>(title.hashCode().toLong()), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewBinding: FeatureExpandableHeaderBinding, position: Int) {
        viewBinding.mealSummaryHeaderTitle.text = title

        viewBinding.expandableButton.setOnClickListener {
            // The toggle runs before isExpanded is read, so expand holds the state after the
            // click.
            expandableGroup.onToggleExpanded()
            val expand = expandableGroup.isExpanded
            onToggledListener?.run { invoke(title, expand) }
            toggleButtonHandle(viewBinding, expand)
        }

        // Sets the icon on every bind so a recycled view matches this group's current state.
        toggleButtonHandle(viewBinding, expandableGroup.isExpanded)
    }

    private fun toggleButtonHandle(
        viewBinding: FeatureExpandableHeaderBinding,
        isExpand: Boolean
    ) {
        // Down arrow when expanded, up arrow when collapsed.
        viewBinding.expandableButton.setImageResource(
            if (isExpand) R.drawable.ic_baseline_keyboard_arrow_down
            else R.drawable.ic_baseline_keyboard_arrow_up
        )
    }

    override fun initializeViewBinding(view: View) = FeatureExpandableHeaderBinding.bind(view)

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout() = R.layout.feature_expandable_header
}
