/*
 * Release-build Timber tree: only e(message) with a non-null message reaches Crashlytics, recorded
 * as a new Throwable; all other logging is dropped.
 */
package com.telletia.android.log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class ReleaseTree : Timber.Tree() {
    override fun e(message: String?, vararg args: Any?) {
        if (message == null) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        val e = Throwable(
            message
        )
        crashlytics.recordException(e)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
