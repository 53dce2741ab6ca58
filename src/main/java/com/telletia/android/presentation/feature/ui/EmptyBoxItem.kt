/*
 * A Groupie list row that inflates an empty box layout and binds no data. It implements
 * ExpandableItem but discards the group handed to it, so it holds no expand state.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureEmptyBoxItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class EmptyBoxItem(
    private val minimumHeight: Int = 200
) : BindableItem<FeatureEmptyBoxItemBinding>(), ExpandableItem {

    override fun bind(viewBinding: FeatureEmptyBoxItemBinding, position: Int) {
        // Nothing to do
    }

    /**
     * The id comes from the layout resource, so every EmptyBoxItem has the same id, and Groupie's
     * default isSameAs treats any two instances as the same row.
     */
    override fun getId() = layout.toLong()

    override fun getLayout() = R.layout.feature_empty_box_item

    override fun initializeViewBinding(view: View) = FeatureEmptyBoxItemBinding.bind(view)

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        // ignore
    }
}
