/*
 * Renders the nutrition rows of a meal detail screen. Each row shows a title, an optional tappable
 * text button, and an end-aligned decimal text field followed by its unit. Both public composables
 * turn their inputs into arguments for the shared private base row. The base row owns no editing
 * logic: it builds a TextFieldValue from the incoming text and passes every raw change back to the
 * caller's listener. The salt variant picks its label, hint, unit and target callback by ShowType
 * and forwards only text that passes checkIsNumber. The simple variant sends edits through the
 * item's input filter and turns its button's BigDecimal result into a rounded string.
 */
package com.telletia.android.presentation.feature.meal.mealdetailnutritionitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign

import com.telletia.android.component.checkIsNumber
import com.telletia.android.component.convertToOnValueChange
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.ShowType
import com.telletia.android.presentation.feature.util.inputFilter
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun SaltNutritionInputEditableItem(
    saltValue: String,
    sodiumValue: String,
    showType: ShowType,
    onTypeChangeClicked: () -> Unit,
    onSaltValueUpdate: (String) -> Unit,
    onSodiumValueUpdate: (String) -> Unit,
) {
    // Only the value for the active type is displayed; the other value is neither shown nor
    // changed while this type is active.
    val value = when (showType) {
        ShowType.Salt -> saltValue
        ShowType.Sodium -> sodiumValue
    }

    val title = when (showType) {
        ShowType.Salt -> stringResource(R.string.model_salt)
        ShowType.Sodium -> stringResource(R.string.model_sodium)
    }

    // The hint is zero written at the display scale, so a scale of 2 gives "0.00" and sodium's
    // scale of 0 gives "0".
    val hintText = when (showType) {
        ShowType.Salt -> BigDecimal.ZERO.setScale(NutritionInfo.Salt.decimalScale).toString()
        ShowType.Sodium -> BigDecimal.ZERO.setScale(0).toString()
    }

    val unit = when (showType) {
        ShowType.Salt -> NutritionInfo.Salt.unit
        ShowType.Sodium -> "mg"
    }

    val functionButtonTitle = when (showType) {
        ShowType.Salt -> stringResource(R.string.model_salt_with_arrow)
        ShowType.Sodium -> stringResource(R.string.model_sodium_with_arrow)
    }
    // Keying remember on the callback keeps the same click lambda across recompositions until a
    // different callback arrives.
    val functionButtonTitleAndOnClickFunctionButton =
        functionButtonTitle to remember(onTypeChangeClicked) { { onTypeChangeClicked() } }

    // only numeric input is forwarded to the callback of the shown type
    val changeListener: (TextFieldValue) -> Unit = when (showType) {
        // When the check fails, nothing is forwarded. The base field shows only the value the
        // caller passes in, so it keeps its previous text.
        ShowType.Salt -> remember(onSaltValueUpdate) {
            { value: TextFieldValue ->
                checkIsNumber(value).let {
                    if (it) {
                        onSaltValueUpdate(value.text)
                    }
                }
                // Ending with Unit keeps the lambda's result type at Unit, matching the declared
                // listener type.
                Unit
            }
        }
        // Works like the salt branch but writes to the sodium callback; toggling showType swaps
        // which remembered listener the field receives.
        ShowType.Sodium -> remember(onSodiumValueUpdate) {
            { value: TextFieldValue ->
                checkIsNumber(value).let {
                    if (it) {
                        onSodiumValueUpdate(value.text)
                    }
                }
                Unit
            }
        }
    }

    NutritionInputEditableItemBase(
        nutritionTitle = title,
        value = value,
        hintText = hintText,
        valueUnit = unit,
        functionButtonTitleAndOnClickFunctionButton = functionButtonTitleAndOnClickFunctionButton,
        onValueUpdate = changeListener
    )
}

/**
 * Generic row for a NutritionInfo; its title resource, scale-based hint and unit all come from the
 * item itself.
 */
@Composable
fun SimpleNutritionInputEditableItem(
    nutritionInfo: NutritionInfo,
    value: String,
    functionButtonTitleAndOnClickFunctionButton: Pair<String, (() -> BigDecimal?)>?,
    onValueUpdate: (String) -> Unit,
) {

    // Edits pass through the handler built from the item's filter, which decides whether
    // onValueUpdate receives the new text; the listener is rebuilt when the item or the callback
    // changes.
    val changeListener = remember(nutritionInfo, onValueUpdate) {
        { value: TextFieldValue ->
            nutritionInfo.inputFilter.let { filter ->
                filter.convertToOnValueChange { text ->
                    onValueUpdate(text.text)
                }(value)
            }
            Unit
        }
    }

    NutritionInputEditableItemBase(
        nutritionTitle = stringResource(nutritionInfo.titleStringResWithHyphenIfNeed),
        value = value,
        hintText = BigDecimal.ZERO.setScale(nutritionInfo.decimalScale).toString(),
        valueUnit = nutritionInfo.unit,
        functionButtonTitleAndOnClickFunctionButton = functionButtonTitleAndOnClickFunctionButton?.let {
            // The button's supplier returns a BigDecimal or null; it is adapted here to the
            // Unit-returning click shape the base row expects.
            it.first to remember(it, onValueUpdate, nutritionInfo) {
                {
                    val newValue = it.second()
                    if (newValue != null) {
                        // The result is rounded half-up to the item's scale before forwarding,
                        // e.g. 1.235 at scale 2 becomes "1.24"; a null result leaves the value
                        // unchanged.
                        onValueUpdate(newValue.setScale(nutritionInfo.decimalScale, RoundingMode.HALF_UP).toString())
                    }
                    Unit
                }
            }
        },
        onValueUpdate = changeListener
    )
}

@Composable
private fun NutritionInputEditableItemBase(
    nutritionTitle: String,
    value: String,
    hintText: String,
    valueUnit: String,
    functionButtonTitleAndOnClickFunctionButton: Pair<String, (() -> Unit)>?,
    onValueUpdate: (TextFieldValue) -> Unit,
) {
    val titleAndValueTextSize = LocalTextStyle.current.fontSize
    // Text sizes scale from the ambient style: with 16sp, the title becomes 14.4sp and the button
    // 12.8sp.
    val titleTextSize = titleAndValueTextSize * 0.9
    val functionButtonTextSize = titleAndValueTextSize * 0.8

    // Because the state is keyed on value, it is rebuilt whenever the caller passes different
    // text, with the caret placed after the last character. Typed changes never write into it
    // directly, so the field shows only what the caller sends back.
    val textFieldValueState = remember(value) {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }

    // Both inner rows carry weight 1f, which splits the width evenly between the title side and
    // the value side; the height matches a standard text field.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.feature_size_4),
            )
            .height(TextFieldDefaults.MinHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // title and function button start
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // title
            Text(
                text = nutritionTitle,
                modifier = Modifier,
                color = colorResource(R.color.feature_default_text),
                fontSize = titleTextSize,
            )
            // function button
            functionButtonTitleAndOnClickFunctionButton
                ?.let {
                    // Shown only when a button pair is given, with its click lambda remembered per
                    // pair.
                    Text(
                        text = it.first,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.feature_size_8),
                            )
                            .clickable(
                                onClick = remember(it) {
                                    { it.second() }
                                }
                            ),
                        color = colorResource(R.color.feature_text_color_blue),
                        fontSize = functionButtonTextSize,
                    )
                }
        }

        // A stable wrapper, so the TextField receives the same lambda instance until onValueUpdate
        // changes.
        val changeListener = remember(onValueUpdate) {
            { value: TextFieldValue ->
                onValueUpdate(value)
            }
        }

        // value start
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // textfield
            val textStyle = remember {
                TextStyle(
                    fontSize = titleAndValueTextSize,
                    textAlign = TextAlign.End,
                )
            }
            // The unit uses the smaller title size, so it reads as a suffix to the value.
            val valueUnitTextStyle = remember {
                TextStyle(
                    fontSize = titleTextSize,
                    textAlign = TextAlign.End,
                )
            }
            // Uses a decimal keyboard with a Next action; weight 1f lets the field fill the width
            // the unit text leaves.
            TextField(
                value = textFieldValueState.value,
                onValueChange = changeListener,
                modifier = Modifier.weight(1f),
                textStyle = textStyle,
                placeholder = {
                    if (textFieldValueState.value.text.isEmpty()) {
                        // The hint appears only for empty text and is drawn end-aligned in the
                        // value style, so it sits where typed digits will go.
                        Text(
                            text = hintText,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.feature_default_text),
                            textAlign = TextAlign.End,
                            style = textStyle,
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                colors = outlinedTextFieldTelletiaThemeColor(true)
            )
            // unit
            Text(
                text = valueUnit,
                modifier = Modifier,
                color = colorResource(R.color.feature_default_text),
                style = valueUnitTextStyle,
            )
        }
    }
}
