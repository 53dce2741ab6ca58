/*
 * Holds its text in remembered state, which edits change only within maxLimit. Both buttons, and
 * dismissing from outside, go through wrappers that reset that state before calling the caller's
 * callback. The default onDismiss does nothing, so callers that do not care about dismissal may
 * leave it out.
 */
package com.telletia.android.presentation.feature.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.telletia.android.presentation.feature.R

/**
 * A dialog with one text field of at most maxLimit characters. Confirming passes the text and
 * clears the field; dismissing clears it too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleSingleInputDialog(
    title: String,
    message: String,
    hint: String,
    maxLimit: Int,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit = SimpleSingleInputDialogNoOp.instance,
    @StringRes yesButtonResId: Int = R.string.feature_ok,
    @StringRes dismissButtonResId: Int = R.string.feature_cancel,
) {
    // Remembered across recompositions and empty at the start; only the wrappers below reset it.
    val inputText = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = ClearInputAndDismiss(inputText, onDismiss),
        title = { Text(text = title) },
        text = {
            Column {
                Text(text = message)
                OutlinedTextField(
                    value = inputText.value,
                    onValueChange = { if (it.length <= maxLimit) inputText.value = it },
                    placeholder = { HintText(hint)() },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = ClearInputAndConfirm(inputText, onConfirm)) {
                with(YesButtonLabel(yesButtonResId)) { invoke() }
            }
        },
        dismissButton = {
            TextButton(onClick = ClearInputAndDismiss(inputText, onDismiss)) {
                with(DismissButtonLabel(dismissButtonResId)) { invoke() }
            }
        },
    )
}
