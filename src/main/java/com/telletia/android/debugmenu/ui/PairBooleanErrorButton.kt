/*
 * Composable OK button for the boolean error dialog; clicking it clears the shared error flag
 * through PairBooleanErrorDismiss.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PairBooleanErrorButton(showErrorDialog: MutableState<Boolean>) {
    Text(
        text = "OK",
        modifier =
            Modifier
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .clickable(
                    onClick = remember(showErrorDialog) { PairBooleanErrorDismiss(showErrorDialog) },
                ).padding(vertical = 8.dp, horizontal = 16.dp),
    )
}
