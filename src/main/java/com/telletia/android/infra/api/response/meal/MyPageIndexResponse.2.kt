package com.telletia.android.infra.api.response.meal

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Null or non-numeric input gives an unscaled zero; "1.25" at scale 1 gives 1.3.
 */
fun String?.toNutritionValue(scale: Int) : BigDecimal {
  return this?.toBigDecimalOrNull()?.setScale(scale, RoundingMode.HALF_UP) ?: BigDecimal.valueOf(0)
}
