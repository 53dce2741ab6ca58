/*
 * Navigation contract the dialog uses: open a URL dialog, or start onboarding with optional JSON
 * parameters and get back a Boolean.
 */
package com.telletia.android.presentation.feature.webviewdialog.round

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface WebViewDialogRouter {
        fun openWebViewDialog(fragmentManager: FragmentManager, urlString: String)
        fun startOnBoarding(activity: FragmentActivity?, jsonStringParams: String?): Boolean
}
