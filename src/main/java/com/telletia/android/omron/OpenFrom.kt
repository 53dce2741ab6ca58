/*
 * Closed set of three origins, each with fixed integer type 0, 1 or 2.
 */
package com.telletia.android.omron

sealed class OpenFrom(val type: Int) {
    object OnBoarding : OpenFrom(0)
    object Main : OpenFrom(1)
    object Setting : OpenFrom(2)
}
