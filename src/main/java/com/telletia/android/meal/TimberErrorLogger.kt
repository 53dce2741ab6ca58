/*
 * Wraps Timber error logging as a plain function that takes a Throwable.
 */
package com.telletia.android.meal

import timber.log.Timber

object TimberErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
