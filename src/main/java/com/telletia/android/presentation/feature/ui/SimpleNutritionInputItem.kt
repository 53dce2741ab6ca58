/*
 * Binds one nutrient input row in a Groupie list. It shows a label and unit from NutritionInfo, a
 * zero hint and an input filter at that nutrient's scale, and the current value in an edit field.
 * Edits go out through a TextWatcher that writes nutritionValue and calls onTextChanged. An
 * optional function button supplies a computed value, which is rounded and written into the field.
 * The file-level textWatchers map is shared by every instance, so a rebind of the same field first
 * drops the watcher that an earlier bind left there.
 */
package com.telletia.android.presentation.feature.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureSimpleNutritionInputItemBinding
import com.telletia.android.presentation.feature.util.inputFilter
import com.telletia.android.util.common.ResourceUtils
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.WeakHashMap

// Watchers added by earlier binds, removed before a new one is attached.
private val textWatchers = WeakHashMap<TextView, TextWatcher>()

/**
 * The stable id comes from the hash of nutritionInfo.id, so two items for the same nutrient share
 * an id. nutritionValue is a var because the watcher and the function button overwrite it as the
 * user edits.
 */
internal data class SimpleNutritionInputItem(
    val nutritionInfo: NutritionInfo,
    var nutritionValue: String,
    val isEditable: Boolean,
    val customUneditableTestColor: Int?,
    val functionButtonTitle_OnClickFunctionButton: Pair<String, () -> BigDecimal?>?,
    val onTextChanged: (String) -> Unit,
    val onFocusChangeListener: (() -> Unit)?
) : BindableItem<FeatureSimpleNutritionInputItemBinding>(nutritionInfo.id.hashCode().toLong()) {

    override fun getLayout(): Int {
        return R.layout.feature_simple_nutrition_input_item
    }

    // Identity is by reference to the same NutritionInfo instance, not by equals.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SimpleNutritionInputItem && this.nutritionInfo === other.nutritionInfo
    }

    // Content counts as changed when the text differs, so a new value for the same nutrient
    // rebinds the row.
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SimpleNutritionInputItem &&
            this.nutritionValue == other.nutritionValue &&
            this.nutritionInfo === other.nutritionInfo
    }

    override fun bind(viewBinding: FeatureSimpleNutritionInputItemBinding, position: Int) {
        // textWatchers is file-level and keyed by field, so this removes only the watcher that an
        // earlier bind attached to this field. Removing it first keeps the setText below from
        // reporting through it.
        textWatchers.remove(viewBinding.inputNutrition)?.let(viewBinding.inputNutrition::removeTextChangedListener)

        viewBinding.inputNutrition.isEnabled = isEditable
        viewBinding.inputNutrition.setOnFocusChangeListener { v, hasFocus -> onFocusChangeListener?.invoke() }

        customUneditableTestColor?.let {
            viewBinding.inputNutrition.setTextColor(
                ResourceUtils.getColor(viewBinding.root.context, it)
            )
        }

        viewBinding.nutritionPrefix.text =
            viewBinding.root.context.getString(nutritionInfo.titleStringResWithHyphenIfNeed)
        viewBinding.nutritionSuffix.text = nutritionInfo.unit

        // For decimalScale 1 the hint reads "0.0", and for 0 it reads "0". Setting the scale of
        // zero needs no rounding, so no RoundingMode is given.
        viewBinding.inputNutrition.hint = BigDecimal.valueOf(0).setScale(nutritionInfo.decimalScale).toString()
        viewBinding.inputNutrition.filters = arrayOf(nutritionInfo.inputFilter)

        // The field is filled before the new watcher is attached, so showing the stored value does
        // not call onTextChanged.
        viewBinding.inputNutrition.setText(nutritionValue)

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nutritionValue = s?.toString().orEmpty()
                this@SimpleNutritionInputItem.onTextChanged(nutritionValue)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        viewBinding.inputNutrition.addTextChangedListener(textWatcher)
        textWatchers[viewBinding.inputNutrition] = textWatcher

        if (functionButtonTitle_OnClickFunctionButton != null) {
            viewBinding.functionButton.isVisible = true
            viewBinding.functionButton.text = functionButtonTitle_OnClickFunctionButton.first
            viewBinding.functionButton.setOnClickListener {
                // A null result leaves the field as it is. Otherwise, with decimalScale 1, 12.34
                // becomes "12.3" and 12.35 becomes "12.4" under HALF_UP.
                functionButtonTitle_OnClickFunctionButton.second()?.let { newValue ->
                    val newText = newValue.setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP).toString()
                    nutritionValue = newText
                    viewBinding.inputNutrition.setText(newText)
                    onTextChanged(nutritionValue)
                }
            }
        } else {
            viewBinding.functionButton.isVisible = false
        }
    }

    // Groupie marks this item's view holder as not recyclable.
    override fun isRecyclable(): Boolean {
        return false
    }

    override fun initializeViewBinding(view: View): FeatureSimpleNutritionInputItemBinding {
        return FeatureSimpleNutritionInputItemBinding.bind(view)
    }
}
