/*
 * Holds the fixed four key names that InitDataReader requests for init data.
 */
package com.ironsource.environment.init

internal class InitKeyList {
    val keys: List<String> = listOf("asid", "lat", "tca", "tcs")
}
