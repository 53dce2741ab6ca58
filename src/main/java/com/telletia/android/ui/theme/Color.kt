/*
 * Light-theme palette as Compose Color constants; the public ones feed the light color scheme
 * built in TelletiaTheme, while the private ones are visible only within this file.
 */
package com.telletia.android.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Int overload takes red, green and blue in 0 to 255 with full opacity, while the Long
 * overload takes a packed ARGB value.
 */
val telletia_theme_light_primary = Color(0, 168, 120)
val telletia_theme_light_onPrimary = Color(0xFFFFFFFF)
val telletia_theme_light_primaryContainer = Color(0xFFFFFFFF)
val telletia_theme_light_secondary = Color(23, 86, 103)
private val telletia_theme_light_onSecondary = Color(0xFFFFFFFF)
private val telletia_theme_light_secondaryContainer = Color(226, 242, 232)
private val telletia_theme_light_tertiary = Color(203, 171, 0)
private val telletia_theme_light_onTertiary = Color(0x0FFFFFFF)
private val md_theme_light_error = Color(0xFFBA1A1A)
val telletia_theme_light_background = Color(0xFFFFFFFF)
val telletia_theme_light_onBackground = Color(89, 94, 94)
val telletia_theme_light_onSurface = Color(89, 94, 94)
