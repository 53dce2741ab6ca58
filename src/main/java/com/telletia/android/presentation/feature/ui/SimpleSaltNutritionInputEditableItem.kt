/*
 * Binds the salt row of a Groupie list, which shows either a salt field or a sodium field in
 * milligrams depending on showType, with only the matching group visible. In Salt mode the typed
 * text is stored in saltValue and passed to onTextChanged unchanged. In Sodium mode saltValue is
 * shown converted to whole milligrams. Each edit is converted back to salt and rounded to salt's
 * scale before it is reported, and saltValue is not updated. Both function buttons call
 * onTypeChangeClicked, and focus changes on either field call onFocusChangeListener.
 */
package com.telletia.android.presentation.feature.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.telletia.android.component.DecimalDigitLimitFilter
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureSimpleSaltNutritionInputItemBinding
import com.telletia.android.presentation.feature.util.inputFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Unlike SimpleNutritionInputItem, this item passes no id to BindableItem. saltValue is a var
 * because the Salt-mode watcher overwrites it.
 */
internal data class SimpleSaltNutritionInputEditableItem(
    var saltValue: String,
    val showType: ShowType,
    val onTypeChangeClicked: () -> Unit,
    val convertSaltValueToSodium: (String) -> BigDecimal,
    val convertSodiumValueToSalt: (String) -> BigDecimal,
    val onTextChanged: (String) -> Unit,
    val onFocusChangeListener: (() -> Unit)?
) : BindableItem<FeatureSimpleSaltNutritionInputItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.feature_simple_salt_nutrition_input_item
    }

    /**
     * Identity and content use the same test, so any change of value or mode makes Groupie treat
     * this as a different item rather than an updated one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SimpleSaltNutritionInputEditableItem &&
            this.saltValue == other.saltValue &&
            this.showType == other.showType
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SimpleSaltNutritionInputEditableItem &&
            this.saltValue == other.saltValue &&
            this.showType == other.showType
    }

    override fun bind(viewBinding: FeatureSimpleSaltNutritionInputItemBinding, position: Int) {
        // Both fields get a Next keyboard action, whichever mode is shown.
        viewBinding.inputSalt.imeOptions = EditorInfo.IME_ACTION_NEXT
        viewBinding.inputSodium.imeOptions = EditorInfo.IME_ACTION_NEXT
        viewBinding.inputSalt.setOnFocusChangeListener { v, hasFocus -> onFocusChangeListener?.invoke() }
        viewBinding.inputSodium.setOnFocusChangeListener { v, hasFocus -> onFocusChangeListener?.invoke() }
        when (showType) {
            ShowType.Salt -> {
                viewBinding.groupSalt.isVisible = true
                viewBinding.groupSodium.isVisible = false
                viewBinding.inputSalt.isEnabled = true
                viewBinding.saltSuffix.text = NutritionInfo.Salt.unit

                viewBinding.inputSalt.hint = BigDecimal.valueOf(0).setScale(NutritionInfo.Salt.decimalScale).toString()
                viewBinding.inputSalt.filters = arrayOf(NutritionInfo.Salt.inputFilter)

                // The text is set before the watcher is added, so showing the stored value does
                // not report a change.
                viewBinding.inputSalt.setText(saltValue)
                viewBinding.saltFunctionButton.setOnClickListener { onTypeChangeClicked() }

                viewBinding.inputSalt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        saltValue = s?.toString().orEmpty()
                        this@SimpleSaltNutritionInputEditableItem.onTextChanged(saltValue)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
            ShowType.Sodium -> {
                viewBinding.groupSalt.isVisible = false
                viewBinding.groupSodium.isVisible = true
                viewBinding.inputSodium.isEnabled = true
                viewBinding.sodiumSuffix.text = "mg"

                // Sodium is entered in whole milligrams, so the hint is "0" and the shown value is
                // rounded to scale 0.
                viewBinding.inputSodium.hint = BigDecimal.valueOf(0).setScale(0).toString()
                viewBinding.inputSodium.filters = arrayOf(DecimalDigitLimitFilter(6, 0))

                // If the conversion returns 393.5, HALF_UP shows "394". If it returns 393.4, the
                // field shows "393".
                viewBinding.inputSodium.setText(
                    convertSaltValueToSodium(saltValue).setScale(0, RoundingMode.HALF_UP).toString()
                )
                viewBinding.sodiumFunctionButton.setOnClickListener { onTypeChangeClicked() }
                viewBinding.inputSodium.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The reported value is salt, not the typed sodium. If
                        // convertSodiumValueToSalt returns 1.0003 and salt's decimalScale is 1,
                        // onTextChanged receives "1.0". An empty field passes an empty string to
                        // the converter.
                        this@SimpleSaltNutritionInputEditableItem.onTextChanged(
                            convertSodiumValueToSalt(s?.toString().orEmpty())
                                .setScale(NutritionInfo.Salt.decimalScale, RoundingMode.HALF_UP).toString()
                        )
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
        }
    }

    /**
     * Groupie marks this item's view holder as not recyclable.
     */
    override fun isRecyclable(): Boolean {
        return false
    }

    override fun initializeViewBinding(view: View): FeatureSimpleSaltNutritionInputItemBinding {
        return FeatureSimpleSaltNutritionInputItemBinding.bind(view)
    }
}
