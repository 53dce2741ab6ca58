/*
 * Converts an Int to an exact BigDecimal for arithmetic with decimal values.
 */
package com.telletia.android.domain.usecase.helper

import java.math.BigDecimal

fun Int.toBigDecimal() = BigDecimal(this)
