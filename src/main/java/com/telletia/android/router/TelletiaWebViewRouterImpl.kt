/*
 * Sends the user to the main screen by delegating to MainActivity.goToMain with the given activity
 * and null.
 */
package com.telletia.android.router

import android.app.Activity
import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter
import com.telletia.android.ui.activity.login.MainActivity

class TelletiaWebViewRouterImpl : TelletiaWebViewRouter {

    override fun goToMain(activity: Activity) {
        MainActivity.goToMain(activity, null)
    }
}
