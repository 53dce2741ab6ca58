package com.telletia.android.domain.model

import java.math.BigDecimal
import java.math.RoundingMode

fun roundOffIfNeedForGram(gram : Float) : String {
    // Values below the threshold keep their decimals. Larger values are rounded half-up to a whole
    // gram, so 12.5 becomes "13".
    return if (gram < Ingredient.thresholdGramRound) gram.toString()
    else BigDecimal(gram.toString()).setScale(0, RoundingMode.HALF_UP).toString()
}

fun String.vitaminMineralToBigDecimal(): BigDecimal {
    // "-", "Tr" and "" read as zero. Any other non-numeric text throws NumberFormatException.
    return if (this == "-" || this == "Tr" || this.isEmpty())
        BigDecimal.valueOf(0) else BigDecimal(this)
}
