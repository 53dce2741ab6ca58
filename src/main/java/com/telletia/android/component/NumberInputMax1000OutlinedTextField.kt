/*
 * A Compose outlined text field that accepts only decimal numbers from 0 to 1000 with at most two
 * digits after the point. Each edit is run through a filter, and only accepted text is passed to
 * onUpdateInput. The caller owns the state: the field shows input and changes only when the caller
 * passes the accepted value back in. Focus is driven from outside through the given
 * FocusRequester.
 */
package com.telletia.android.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

@Composable
fun NumberInputMax1000OutlinedTextField(
    input: TextFieldValue,
    focusRequester: FocusRequester,
    onUpdateInput: (TextFieldValue) -> Unit
) {
    // A rejected edit returns without calling onUpdateInput, so the field keeps its previous
    // value. For example, "12.345" has its dot at index 2 and length 6, so (6 - 1) - 2 = 3 digits
    // follow the point and the edit is dropped.
    OutlinedTextField(
        value = input,
        onValueChange = { newInput ->
            // "1000" と空文字はそのまま採用
            if (newInput.text == "1000" || newInput.text.isEmpty()) {
                // The empty string must be accepted here because the later call to last() would
                // throw on empty text.
                onUpdateInput(newInput)
                // The early return matters for "1000": the later dot-free check rejects any text
                // longer than three characters.
                return@OutlinedTextField
            }

            val lastChar = newInput.text.last()
            if (lastChar == '\n') return@OutlinedTextField // 改行文字は通さない
            val inputFloat = newInput.text.toFloatOrNull()
            if (inputFloat == null || inputFloat <
                0f || inputFloat > 1000f
            ) return@OutlinedTextField // 数値以外もマイナスも1000超えも採用しない
            val dotIndex = newInput.text.indexOf(".")
            if (dotIndex == 0) return@OutlinedTextField // 先頭が小数点の場合は採用しない

            // .なし
            if (dotIndex == -1) {
                // 小数点なしで4桁以上入力される場合は採用しない
                if (newInput.text.length > 3) return@OutlinedTextField
            } else if (dotIndex > 0) {
                // 小数点以下の数字
                if ((newInput.text.length - 1) - dotIndex > 2) return@OutlinedTextField // 小数点以下３桁以上入力される場合は採用しない
            }

            // フィルタに通ったものだけ採用
            onUpdateInput(newInput)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal
        ),
        colors = outlinedTextFieldTelletiaThemeColor()
    )
}
