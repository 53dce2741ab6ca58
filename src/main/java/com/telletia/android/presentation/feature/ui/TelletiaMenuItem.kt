/*
 * A Groupie row for one menu entry. bind fills the title, name, value with its unit, image, detail
 * arrow, share label and click handlers. hasSameContentAs and isSameAs let the adapter's diff
 * decide which rows match and which need rebinding.
 */
package com.telletia.android.presentation.feature.ui

import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImage

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureTelletiaMenuItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class TelletiaMenuItem(
    private val hasDetail: Boolean,
    private val valueState: ValueState,
    private val menuId: String,
    private val title: String?,
    private val name: String,
    private val displayValue: String,
    private val imageUrl: String?,
    private val isShareMenu: Boolean,
    private val onLongClick: (() -> Boolean)? = null,
    private val onTap: () -> Unit,
) : BindableItem<FeatureTelletiaMenuItemBinding>() {

    /**
     * Picks the unit suffix that bind appends to displayValue.
     */
    enum class ValueState {
        Calorie,
        Gram
    }

    override fun bind(viewBinding: FeatureTelletiaMenuItemBinding, position: Int) {
        viewBinding.telletiaMenuTitle.text = title
        viewBinding.telletiaMenuName.text = name
        // For example, "350" with Calorie shows "350kcal" and with Gram shows "350g"; the number
        // is not formatted here.
        viewBinding.telletiaMenu.text = displayValue + if (valueState == ValueState.Calorie) "kcal" else "g"
        viewBinding.telletiaMenuImage.loadImageWithNoImage(imageUrl)
        viewBinding.telletiaMenuGoDetail.visibility = if (hasDetail) View.VISIBLE else View.GONE
        // Both the arrow and the whole row run onTap, and the row stays tappable even when the
        // arrow is hidden.
        viewBinding.telletiaMenuGoDetail.setOnClickListener { onTap.invoke() }
        viewBinding.root.setOnClickListener { onTap.invoke() }
        // Long-click is enabled only when a handler is given, and the handler's Boolean becomes
        // the listener's consumed result.
        if (onLongClick == null) {
            viewBinding.root.isLongClickable = false
        } else {
            viewBinding.root.isLongClickable = true
            viewBinding.root.setOnLongClickListener {
                onLongClick.invoke()
            }
        }

        // The label and its margin view are always shown or hidden together.
        if (isShareMenu) {
            viewBinding.userShareLabel.visibility = View.VISIBLE
            viewBinding.userShareLabelMargin.visibility = View.VISIBLE
        } else {
            viewBinding.userShareLabel.visibility = View.GONE
            viewBinding.userShareLabelMargin.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View) = FeatureTelletiaMenuItemBinding.bind(view)

    override fun getLayout() = R.layout.feature_telletia_menu_item

    override fun hasSameContentAs(other: Item<*>) =
        if (other is TelletiaMenuItem) {
            // Lambdas compare by reference here, so a row rebuilt with new lambda instances counts
            // as changed even when every other field matches.
            menuId == other.menuId
                    && valueState == other.valueState
                    && name == other.name
                    && imageUrl == other.imageUrl
                    && displayValue == other.displayValue
                    && title == other.title
                    && hasDetail == other.hasDetail
                    && isShareMenu == other.isShareMenu
                    && onTap == other.onTap
                    && onLongClick == other.onLongClick
        } else {
            false
        }

    override fun isSameAs(other: Item<*>) =
        if (other is TelletiaMenuItem)
            /**
             * Identity is menuId together with displayValue and title, so a change in the value or
             * title makes the diff see a different row instead of an update of the same one.
             */
            menuId == other.menuId && displayValue == other.displayValue && title == other.title
        else
            false
}
