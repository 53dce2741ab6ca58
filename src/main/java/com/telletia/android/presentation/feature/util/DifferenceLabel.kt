package com.telletia.android.presentation.feature.util

import androidx.annotation.ColorRes

/**
 * 差分の表示に必要な文字列と色
 */
data class DifferenceLabel(
    val label: String,
    @ColorRes val color: Int
)
