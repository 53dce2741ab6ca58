/*
 * A Groupie header row that shows a title, either a string resource or plain text, and can make
 * the title clickable. When a HeaderActionViewBehavior is given, it shows an action text in the
 * given color that runs the behavior's action. It implements ExpandableItem, so it keeps the
 * ExpandableGroup that Groupie hands it.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import androidx.annotation.StringRes
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureListHeaderWithActionTextBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id is the resource id when one is given, otherwise the title's hashCode, so two headers
 * with the same plain title, e.g. "Lunch", share an id.
 */
class ListHeaderWithActionText(
    @StringRes private val titleResourceId: Int? = null,
    private val title: String = "",
    private val actionButtonTextColor: Int,
    private val headerTitleClickListener: (() -> Unit)?,
    private val headerActionViewBehavior: HeaderActionViewBehavior?
) : BindableItem<FeatureListHeaderWithActionTextBinding>(
    titleResourceId?.toLong() ?: title.hashCode().toLong()
),
    ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    override fun getLayout(): Int = R.layout.feature_list_header_with_action_text

    /**
     * Groupie calls this when the item is the header of an ExpandableGroup, passing that group.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: FeatureListHeaderWithActionTextBinding, position: Int) {
        // A resource title takes precedence over title; title defaults to an empty string, so with
        // neither set the header is blank.
        titleResourceId?.let {
            viewBinding.mealSummaryHeaderTitle.setText(it)
        } ?: run {
            viewBinding.mealSummaryHeaderTitle.text = title
        }

        headerTitleClickListener?.let {
            viewBinding.mealSummaryHeaderTitle.setOnClickListener { headerTitleClickListener.invoke() }
        }

        // Each bind sets visibility in both branches, so a row that earlier showed an action text
        // is hidden with GONE when no behavior is given.
        headerActionViewBehavior?.let { behavior ->
            viewBinding.headerActionText.apply {
                visibility = View.VISIBLE
                setText(behavior.resourceId)
                setOnClickListener { behavior.action.invoke() }
                setTextColor(actionButtonTextColor)
            }
        } ?: kotlin.run {
            viewBinding.headerActionText.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): FeatureListHeaderWithActionTextBinding =
        FeatureListHeaderWithActionTextBinding.bind(view)
}
