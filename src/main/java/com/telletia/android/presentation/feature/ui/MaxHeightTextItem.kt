/*
 * Groupie list item that shows a tappable title text with an optional subtext, where each instance
 * can adjust the item's height and a guideline position. Its id is the hashCode of the title
 * string, so items with equal titles share an id.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import android.view.ViewGroup
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureMaxHeightTextItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaxHeightTextItem(
    private val titleResourceId: String,
    private val subTextResourceId: String? = null,
    private val withMaxHeight: Boolean = true,
    private val verticalGuidelineRatio: Float? = null,
    private val onTap: () -> Unit,
) : BindableItem<FeatureMaxHeightTextItemBinding>(titleResourceId.hashCode().toLong()) {

    override fun getLayout() = R.layout.feature_max_height_text_item

    override fun bind(viewBinding: FeatureMaxHeightTextItemBinding, position: Int) {
        // Only the false case touches the layout params and swaps the height for WRAP_CONTENT,
        // while true keeps the height from the layout file.
        if (!withMaxHeight) {
            viewBinding.root.layoutParams = viewBinding.root.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // The guideline percent is set only when a ratio is given; for example, 0.5f places it
        // halfway, and otherwise the layout's value stays.
        verticalGuidelineRatio?.let { verticalGuidelineRatio ->
            viewBinding.maxHeightTextGuide.setGuidelinePercent(verticalGuidelineRatio)
        }
        viewBinding.maxHeightText.apply {
            text = titleResourceId
            setOnClickListener { onTap.invoke() }
        }
        // A null or empty subtext leaves the subtext view as the layout defines it.
        if (!subTextResourceId.isNullOrEmpty()) {
            viewBinding.maxHeightSubText.setText(subTextResourceId)
        }
    }

    override fun initializeViewBinding(view: View) = FeatureMaxHeightTextItemBinding.bind(view)
}
