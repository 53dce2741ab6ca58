/*
 * Navigation contract with one operation that opens the main screen from a given Activity.
 */
package com.telletia.android.presentation.feature.webview

import android.app.Activity

interface TelletiaWebViewRouter {
    fun goToMain(activity: Activity)
}
