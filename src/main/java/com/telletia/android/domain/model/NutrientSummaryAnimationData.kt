package com.telletia.android.domain.model

import java.math.BigDecimal

/**
 * Where a summary bar's animation ended: its width and the intake it showed.
 */
data class NutrientSummaryAnimationData(
    val width: Int?,
    val intake: BigDecimal?
)
