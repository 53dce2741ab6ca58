/*
 * Declares opening a URL in a dialog pop-up, either plainly or as an ad with a ratio.
 */
package com.telletia.android.router

import android.app.Activity

interface WebViewOpenHandlerRouter {
    fun routeToOpenDialogPopUp(activity: Activity, openUrl: String)
    fun routeToOpenDialogPopUpAd(activity: Activity, openUrl: String, ratio: Float)
}
