/*
 * Intercepts the system back press while enabled and asks the user to confirm through a dialog
 * before running the caller's action. BackPressHandling keeps a remembered flag: the back handler
 * sets it and the dialog's close callback clears it. TextMessageDialog shows the given text with
 * OK and Cancel, and only OK runs onOk, after closing the dialog.
 */
package com.telletia.android.presentation.feature.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R

@Composable
fun BackPressHandling(text: String, enable: Boolean, onOk: () -> Unit) {
    // remember keeps the flag across recompositions, so the dialog stays open while other state
    // changes; the flag starts false again if this composable leaves composition.
    var openBackAlertDialog by remember {
        mutableStateOf(false)
    }

    if (openBackAlertDialog) {
        TextMessageDialog(text = text, onOk = onOk, closeDialog = {
            openBackAlertDialog = false
        })
    }

    // When enable is false, back presses go to other handlers or the default behaviour and no
    // dialog appears. When it is true, a back press only opens the dialog; leaving the screen
    // happens only if onOk does it.
    BackHandler(enabled = enable) {
        openBackAlertDialog = true
    }
}

@Composable
fun TextMessageDialog(text: String, onOk: () -> Unit, closeDialog: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Tapping outside or pressing back while the dialog shows calls onDismissRequest, which
        // closes it just as Cancel does, without calling onOk.
        AlertDialog(
            onDismissRequest = closeDialog,
            confirmButton = {
                Text(
                    text = stringResource(id = R.string.feature_ok),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable {
                            // The flag is cleared before onOk runs, so the dialog is taken down on
                            // the next composition whatever onOk does.
                            closeDialog()
                            onOk()
                        },
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            dismissButton = {
                Text(
                    text = stringResource(id = R.string.feature_cancel),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable {
                            closeDialog()
                        },
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Text(
                    text = text,
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            },
            containerColor = colorResource(id = R.color.feature_colorWhite)
        )
    }
}
