package com.telletia.android.presentation.feature.menugroup.menugrouplist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R

/**
 * The string and color resources are resolved each time this is composed, so they follow the
 * current configuration.
 */
internal val deleteDialogText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.feature_dialog_delete),
        color = colorResource(R.color.feature_default_text_dark),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
