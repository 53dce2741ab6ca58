/*
 * Renders one search result row with a name, a value suffixed "g" or "kcal", an optional top
 * divider and an optional remove icon. A tap always calls onTap. A long press calls onLongClick
 * only while the remove icon is shown. The diff methods use menuId for identity and compare all
 * displayed fields and both callbacks for content.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View

import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureSearchIngredientMenuItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * menuId must parse as a Long because it becomes the item id; toLong throws NumberFormatException
 * otherwise.
 */
class SearchIngredientMenuItem(
    private val valueState: ValueState,
    private val menuId: String,
    private val name: String,
    private val displayValue: String,
    private val showFirstDivider: Boolean,
    private val showDeletableIcon: Boolean,
    private val onLongClick: (() -> Unit)?,
    private val onTap: () -> Unit
) : BindableItem<FeatureSearchIngredientMenuItemBinding>(menuId.toLong()) {
    enum class ValueState { Calorie, Gram }

    override fun getLayout() = R.layout.feature_search_ingredient_menu_item
    /**
     * Callbacks are compared by reference, so rebuilding the item with new lambdas makes the
     * content differ and triggers a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is SearchIngredientMenuItem) {
            menuId == other.menuId
                    && name == other.name
                    && displayValue == other.displayValue
                    && valueState == other.valueState
                    && showDeletableIcon == other.showDeletableIcon
                    && showFirstDivider == other.showFirstDivider
                    && onLongClick == other.onLongClick
                    && onTap == other.onTap
        } else {
            false
        }
    }

    override fun isSameAs(other: Item<*>) = other is SearchIngredientMenuItem && menuId == other.menuId
    override fun bind(viewBinding: FeatureSearchIngredientMenuItemBinding, position: Int) {
        // INVISIBLE keeps the divider's space, so rows with and without it stay the same height.
        // The remove icon below works the same way.
        viewBinding.firstDivider.visibility = if (showFirstDivider) View.VISIBLE else View.INVISIBLE
        viewBinding.menuName.text = name
        // With a displayValue of "120" and Gram the text is "120g", while Calorie gives "120kcal",
        // with no space added.
        viewBinding.valueText.text = displayValue + when(valueState) {
            ValueState.Gram -> "g"
            ValueState.Calorie -> "kcal"
        }
        viewBinding.removeIcon.visibility = if(showDeletableIcon) View.VISIBLE else View.INVISIBLE
        viewBinding.root.setOnClickListener {
            onTap()
        }
        // Returning true consumes every long press, even when the icon is hidden and nothing is
        // invoked.
        viewBinding.root.setOnLongClickListener {
            if (showDeletableIcon) onLongClick?.invoke()
            true
        }
    }

    override fun initializeViewBinding(view: View) = FeatureSearchIngredientMenuItemBinding.bind(view)
}
