/*
 * Opens a URL in TelletiaWebViewActivity for the help menu, passing the dialog-mode flag through,
 * then logs the URL at info level.
 */
package com.telletia.android.router

import android.app.Activity
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.zendesk.MenuHelpRouter
import timber.log.Timber

class MenuHelpRouterImpl: MenuHelpRouter {
    override fun goToTelletiaWebView(activity: Activity, url: String, isDialogMode: Boolean) {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(activity, url, "", isDialogMode)
        Timber.i("url: $url")
    }
}
