/*
 * Shows a one-button alert with the given message, where both the OK text and any dismiss request
 * call onDismiss.
 */
package com.telletia.android.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telletia.android.presentation.feature.R

/**
 * The message is drawn as dark 16sp body text, and the title slot is an empty lambda.
 */
@Composable
fun AnnounceChangeRegisterDateDialog(
    message: String,
    onDismiss: () -> Unit,
) {
    // AlertDialog stays visible while it is composed, so the caller must stop composing it in
    // onDismiss. Since clickable comes before padding in the chain, taps on the padding also
    // dismiss.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(R.string.feature_button_ok),
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp
                ),
                textAlign = TextAlign.Center
            )
        },
        title = {},
        text = {
            Text(
                text = message,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp
                )
            )
        }
    )
}
