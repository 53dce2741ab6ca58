/*
 * Renders a collapsible group header row with a title, an optional action text button and an
 * optional tooltip image, each filled from constructor values on bind. The title comes from a
 * string resource when one is given, and from the plain title string otherwise. The action text
 * and the tooltip are shown only when their values are non-null, and are set to GONE otherwise.
 * The header also keeps the ExpandableGroup that Groupie hands it.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View

import androidx.annotation.StringRes

import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureMealTopNutrientSummaryHeaderBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id is the resource id when present, else the title's hashCode. For example, a null
 * resource and the title "Lunch" give "Lunch".hashCode() as the id.
 */
class MealTopNutrientSummaryHeader(
    @StringRes private val titleResourceId: Int?,
    private val title: String,
    private val actionButtonTextColor: Int,
    private val toolTip: Int?,
    private val headerTitleClickListener: (() -> Unit)?,
    private val headerActionViewBehavior: HeaderActionViewBehavior?,
    private val onTapToolTips: (() -> Unit)?
) : BindableItem<FeatureMealTopNutrientSummaryHeaderBinding>(
    (titleResourceId ?: title.hashCode()).toLong()
), ExpandableItem {
    override fun getLayout() =
        R.layout.feature_meal_top_nutrient_summary_header

    private var expandableGroup: ExpandableGroup? = null

    /**
     * Groupie calls this when the header is placed in an ExpandableGroup, and the group is kept in
     * expandableGroup.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: FeatureMealTopNutrientSummaryHeaderBinding, position: Int) {
        // A non-null resource id takes precedence, so title is only used when titleResourceId is
        // null.
        titleResourceId?.let {
            viewBinding.mealSummaryHeaderTitle.setText(titleResourceId)
        } ?: run {
            viewBinding.mealSummaryHeaderTitle.text = title
        }
        headerTitleClickListener?.let {
            viewBinding.mealSummaryHeaderTitle.setOnClickListener {
                headerTitleClickListener()
            }
        }
        // GONE rather than INVISIBLE, so a header without an action gives up that space.
        headerActionViewBehavior?.let { behavior ->
            viewBinding.headerActionText.run {
                visibility = View.VISIBLE
                setText(behavior.resourceId)
                setOnClickListener {
                    behavior.action()
                }
                setTextColor(actionButtonTextColor)
            }
        } ?: run {
            viewBinding.headerActionText.visibility = View.GONE
        }

        toolTip?.let { toolTipId ->
            viewBinding.mealTopToolTip.run {
                visibility = View.VISIBLE

                // If onTapToolTips is null, the tooltip still shows but gets no click listener
                // from this bind.
                onTapToolTips?.let { onTap ->
                    setOnClickListener {
                        // The tooltip is hidden first, so one tap both dismisses it and runs the
                        // callback.
                        viewBinding.mealTopToolTip.visibility = View.GONE
                        onTap()
                    }
                }

                setImageResource(toolTipId)
            }
        } ?: run {
            viewBinding.mealTopToolTip.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): FeatureMealTopNutrientSummaryHeaderBinding {
        return FeatureMealTopNutrientSummaryHeaderBinding.bind(view)
    }
}
