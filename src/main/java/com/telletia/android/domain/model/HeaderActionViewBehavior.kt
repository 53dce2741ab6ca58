/*
 * Pairs an integer resource ID with a no-argument action callback.
 */
package com.telletia.android.domain.model

data class HeaderActionViewBehavior(
    val resourceId: Int,
    val action: () -> Unit
)
