/*
 * Logs each throwable passed to it at Timber's error level.
 */
package com.telletia.android.ui.activity.login

import timber.log.Timber

/**
 * from [MainActivity.onResume]
 */
internal object MainActivityOnResumeErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
