/*
 * Shows a modal loading dialog: a white card with rounded corners holding an optional centered
 * message above the shared spinner from LoadingProgressIndicator. The dialog ignores dismissal, so
 * the caller controls its lifetime by composing it while loading and dropping it afterwards.
 */
package com.telletia.android.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.telletia.android.presentation.feature.R

@Composable
fun LoadingProgressIndicatorDialog(
    message: String,
) {
    // The empty dismiss handler keeps back presses and outside taps from closing the dialog.
    Dialog(
        onDismissRequest = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty message skips the text, leaving only the spaced spinner.
            if (message.isNotEmpty()) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.feature_default_text_dark),
                        fontSize = 16.sp
                    )
                )
            }
            // Padding applies on all sides, so each spacer takes 32dp of height around the
            // spinner.
            Spacer(modifier = Modifier.padding(16.dp))
            LoadingProgressIndicator()
            Spacer(modifier = Modifier.padding(16.dp))
        }
    }
}
