/*
 * Keeps one shared composable lambda for a save button's white, centered label, run inside a
 * RowScope content slot. The font size reuses the number from a dimension resource as sp, so a
 * resource of 18dp gives 18.sp.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsIngredients {
  val saveButtonText: @Composable() RowScope.() -> Unit = {
        Text(
            modifier = Modifier,
            text = stringResource(id = com.telletia.android.presentation.feature.R.string.feature_save_with_space),
            color = Color.White,
            fontSize = dimensionResource(id = com.telletia.android.presentation.feature.R.dimen.feature_text_size_large).value.sp,
            textAlign = TextAlign.Center
        )
    
  }
}
