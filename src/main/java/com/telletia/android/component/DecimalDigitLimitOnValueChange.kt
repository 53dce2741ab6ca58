/*
 * Filters text-field edits for decimal input. An edit reaches onUpdateInput only if it holds just
 * digits and at most one dot that is not leading, and it fits the integer and fraction digit
 * limits; rejected edits are dropped.
 */
package com.telletia.android.component

import androidx.compose.ui.text.input.TextFieldValue

fun checkIsNumber(input: TextFieldValue): Boolean {
    val UPPER_DECIMAL_POINT_DIGITS = input.text.indexOf(".", 0, false)

    var SUM_OF_DECIMAL_POINTS = 0
    input.text.indices.forEach {
        if (input.text[it] == '.') {
            SUM_OF_DECIMAL_POINTS++
        }
    }

    if (Regex("[^0-9.]").containsMatchIn(input.text)) {
        return false
    }

    // A leading decimal point is not accepted
    if (UPPER_DECIMAL_POINT_DIGITS == 0) {
        return false
    }

    return SUM_OF_DECIMAL_POINTS <= 1
}

fun DecimalDigitLimitFilter.convertToOnValueChange(
    onUpdateInput: (TextFieldValue) -> Unit,
): (TextFieldValue) -> Unit {
    return { decimalDigitLimitFilerOnValueChange(it, UPPER_POINT_DIGITS_NUM, LOWER_POINT_DIGITS_NUM, onUpdateInput) }
}

fun decimalDigitLimitFilerOnValueChange(
    input: TextFieldValue,
    // 小数点以上の入力桁数
    upperDigitsNum: Int,
    // 小数点以下の入力桁数
    lowerDigitsNumInt: Int,
    onUpdateInput: (TextFieldValue) -> Unit
) {
    val UPPER_DECIMAL_POINT_DIGITS = input.text.indexOf(".", 0, false)

    // Empty text passes this check and every limit, so clearing the field is allowed.
    if (!checkIsNumber(input)) return

    if (UPPER_DECIMAL_POINT_DIGITS == -1 && input.text.length > upperDigitsNum) return

    // With limits 3 and 2, "12.345" has 3 fraction digits and "1234.5" has its dot at index 4, so
    // both are dropped, while "123." passes.
    if (UPPER_DECIMAL_POINT_DIGITS > 0 && input.text.length - 1 - UPPER_DECIMAL_POINT_DIGITS > lowerDigitsNumInt
        || UPPER_DECIMAL_POINT_DIGITS > upperDigitsNum
    ) {
        return
    }

    onUpdateInput(input)
}
