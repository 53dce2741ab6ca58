/*
 * Enables remote debugging of web contents for all WebViews in the app when invoked.
 */
package com.telletia.android.debugmenu.ui

import android.webkit.WebView

internal object EnableWebContentsDebugging : () -> Unit {
    override fun invoke() {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
