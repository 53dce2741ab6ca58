/*
 * Shows an indeterminate circular spinner, 56dp wide with a 6dp stroke, centered in a row that
 * fills the available width. The dialog loader reuses it as its body.
 */
package com.telletia.android.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.telletia.android.presentation.feature.R

@Composable
fun LoadingProgressIndicator() {
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){

        // No progress value is passed, so the spinner keeps animating until it leaves composition.
        CircularProgressIndicator(
            modifier = Modifier.width(56.dp),
            color = colorResource(id = R.color.feature_color29b183),
            strokeWidth = 6.dp
        )
    }

}
