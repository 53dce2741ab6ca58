package com.telletia.android.ui.activity.login

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * This wraps the badge content in a Material Surface, which supplies its background and content
 * colour.
 */
@Composable
internal fun SetupBadgeSurfaceContent(activity: MainActivity) {
    Surface {
        SetupBadgeContent(activity)
    }
}
