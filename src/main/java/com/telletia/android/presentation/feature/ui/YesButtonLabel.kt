/*
 * Renders a confirm label as text loaded from a string resource id, in the theme's medium body
 * style.
 */
package com.telletia.android.presentation.feature.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class YesButtonLabel constructor(private val yesButtonResId: Int) {

    /**
     * As a RowScope extension, it can only be invoked where a RowScope receiver is in scope.
     */
    @Composable operator fun RowScope.invoke() {
        androidx.compose.material3.Text(
            text = stringResource(yesButtonResId),
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
        )
    }
}
