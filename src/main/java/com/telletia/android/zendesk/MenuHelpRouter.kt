/*
 * Declares one navigation call that opens a URL for an activity, with a dialog-mode flag.
 */
package com.telletia.android.zendesk

import android.app.Activity

interface MenuHelpRouter {

    fun goToTelletiaWebView(activity: Activity, url: String, isDialogMode: Boolean)
}
