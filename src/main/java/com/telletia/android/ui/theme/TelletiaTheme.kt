/*
 * Wraps Compose content in MaterialTheme with a color scheme taken either from the device's
 * dynamic palette or from the fixed light palette, and tints the hosting activity's status bar to
 * match. The scheme is chosen first, then a SideEffect applies the window changes after each
 * successful composition, and finally the scheme goes to MaterialTheme while shapes and typography
 * are carried over from the enclosing theme.
 */
package com.telletia.android.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Only seven roles are set; every other role keeps the lightColorScheme default.
 */
private val LightColors = lightColorScheme(
        primary = telletia_theme_light_primary,
        onPrimary = telletia_theme_light_onPrimary,
        primaryContainer = telletia_theme_light_primaryContainer,
        secondary = telletia_theme_light_secondary,
        background = telletia_theme_light_background,
        onBackground = telletia_theme_light_onBackground,
        onSurface = telletia_theme_light_onSurface,
)

// ダークテーマもライトテーマと同じ配色を使う
private val DarkColors = LightColors


@Composable
fun TelletiaTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable() () -> Unit
) {
    // Dynamic color applies only when it is requested and the SDK is 31 or above; otherwise
    // darkTheme decides.
    val colors = when {
        // Dynamic color is available on Android 12+
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColors
        else -> LightColors
    }
    val view = LocalView.current
    // The cast below needs the view's context to be an Activity, so edit mode is skipped.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colors.primary.toArgb()
            // True asks for dark status-bar icons on a light bar; this follows darkTheme directly,
            // so the default false gives light icons.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                darkTheme
        }
    }

    MaterialTheme(
            colorScheme = colors,
        shapes = MaterialTheme.shapes,
        typography = MaterialTheme.typography,
        content = content
    )
}
