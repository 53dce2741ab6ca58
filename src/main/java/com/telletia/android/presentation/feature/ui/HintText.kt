/*
 * Shows a fixed hint string at medium content alpha, in the theme's medium body style.
 */
package com.telletia.android.presentation.feature.ui

import androidx.compose.runtime.Composable
import com.telletia.android.ui.theme.telletia_theme_light_onSurface

class HintText constructor(private val hint: String) {

    @Composable operator fun invoke() {
        androidx.compose.material3.Text(
            text = hint,
            color = telletia_theme_light_onSurface.copy(alpha = androidx.compose.material.ContentAlpha.medium),
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
        )
    }
}
