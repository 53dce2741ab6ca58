/*
 * Maps each sex to a fixed integer code: MAN is 1 and WOMAN is 2.
 */
package com.telletia.android.challenge.data.api

enum class Sex(val value: Int) {
    MAN(1),
    WOMAN(2),
}
