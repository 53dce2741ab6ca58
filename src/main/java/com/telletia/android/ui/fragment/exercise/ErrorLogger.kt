/*
 * Logs a throwable, which may be null, at error level through Timber.
 */
package com.telletia.android.ui.fragment.exercise

import timber.log.Timber

internal object ErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
    }
}
