/*
 * Maps activity levels between three forms: the enum, the integer codes 5, 6 and 7 used as server
 * values, and localized display strings. Any other code maps to NONE, and NONE maps to 0.
 */
package com.telletia.android.presentation.feature.activelevel

import android.content.Context

import com.telletia.android.presentation.feature.R

enum class ActiveLevel {
    NONE, LOW, NORMAL, HIGH;

    companion object {
        @JvmStatic
        fun toServerValue(level: ActiveLevel) = when (level) {
            LOW -> 5
            NORMAL -> 6
            HIGH -> 7
            else -> 0
        }

        /**
         * The string must parse as an integer, otherwise toInt throws NumberFormatException;
         * toDisplayString behaves the same way.
         */
        fun toEnumValue(level: String): ActiveLevel = when (level.toInt()) {
            5 -> LOW
            6 -> NORMAL
            7 -> HIGH
            else -> NONE
        }

        fun toDisplayString(context: Context, level: String): String = when(level.toInt()) {
            5 -> context.getString(R.string.feature_active_level_low)
            6 -> context.getString(R.string.feature_active_level_normal)
            7 -> context.getString(R.string.feature_active_level_high)
            else -> context.getString(R.string.feature_active_level_none)
        }
    }
}
