/*
 * A Groupie list item holding one text field with an optional hint, starting text, minimum height
 * and length limit, which reports edits through onTextChanged. Two items count as the same, and as
 * unchanged, only when both are InputTextItem with equal starting text.
 */
package com.telletia.android.presentation.feature.ui

import android.view.View
import androidx.annotation.StringRes
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureInputTextItemBinding
import com.telletia.android.ui.simpleTextWatcher
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

data class InputTextItem(
    @StringRes private val hintText: Int?,
    private val default: String?,
    private val minimumHeight: Int?,
    private val onTextChanged: (String) -> Unit,
    private val maxLength: Int? = null
) : BindableItem<FeatureInputTextItemBinding>() {
    override fun getLayout(): Int = R.layout.feature_input_text_item

    /**
     * Kept out of the recycled pool, so a field carrying this item's text watcher is not handed to
     * another item.
     */
    override fun isRecyclable(): Boolean = false

    override fun bind(viewBinding: FeatureInputTextItemBinding, position: Int) {
        hintText?.let { viewBinding.inputText.setHint(it) }
        viewBinding.inputText.setText(default)
        minimumHeight?.let { viewBinding.inputTextLayout.minimumHeight = it }
        // A length limit replaces the whole filters array rather than adding to it.
        maxLength?.let { viewBinding.inputText.filters = arrayOf(android.text.InputFilter.LengthFilter(it)) }
        viewBinding.inputText.addTextChangedListener(
            simpleTextWatcher(
                firstText = default ?: "",
                run = { onTextChanged.invoke(it) }
            )
        )
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is InputTextItem) {
            // Identity rests on default alone: two fields with different hints but the same
            // starting text, e.g. both null, count as the same item.
            this.default == other.default
        } else {
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is InputTextItem) {
            this.default == other.default
        } else {
            false
        }
    }

    override fun initializeViewBinding(view: View): FeatureInputTextItemBinding =
        FeatureInputTextItemBinding.bind(view)
}
