/*
 * Groupie list item that binds a view-based header with a title from a string resource and an
 * optional action text whose tap runs the behavior's action. Its id is the title resource id, so
 * two headers with the same title count as the same item when the list is diffed.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import androidx.annotation.StringRes
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureListHeaderWithActionTextBinding
import com.xwray.groupie.viewbinding.BindableItem

class ListWithActionTextItem(
    @StringRes private val titleResourceId: Int,
    private val headerActionViewBehavior: HeaderActionViewBehavior?,
) : BindableItem<FeatureListHeaderWithActionTextBinding>(titleResourceId.toLong()) {

    override fun getLayout() = R.layout.feature_list_header_with_action_text

    override fun bind(viewBinding: FeatureListHeaderWithActionTextBinding, position: Int) {
        viewBinding.mealSummaryHeaderTitle.setText(titleResourceId)
        if (headerActionViewBehavior != null) {
            viewBinding.headerActionText.apply {
                visibility = View.VISIBLE
                setText(headerActionViewBehavior.resourceId)
                setOnClickListener {
                    headerActionViewBehavior.action()
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the action's space, so the header's height is the
            // same with or without an action.
            viewBinding.headerActionText.visibility = View.INVISIBLE
        }
    }

    override fun initializeViewBinding(view: View) =
        FeatureListHeaderWithActionTextBinding.bind(view)
}
