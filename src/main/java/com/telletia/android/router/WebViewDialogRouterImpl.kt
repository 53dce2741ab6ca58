/*
 * Shows a WebViewDialog for a URL. Starts onboarding by recording a launch status in preferences
 * and then showing the profile info dialog.
 */
package com.telletia.android.router

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialog
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter
import com.telletia.android.ui.fragment.dialog.DialogNoLoginProfileFragment

class WebViewDialogRouterImpl: WebViewDialogRouter {
    override fun openWebViewDialog(fragmentManager: FragmentManager, urlString: String) {
        WebViewDialog
            .newInstance(urlString)
            .show(fragmentManager, null)
    }

    /**
     * Returns false and does nothing when the activity is null or the params are null or empty.
     * Otherwise it writes the preference before showing the dialog, then returns true.
     */
    override fun startOnBoarding(activity: FragmentActivity?, jsonStringParams: String?): Boolean {
        if (activity == null || jsonStringParams.isNullOrEmpty()) return false
        PreferenceUtils.setInt(activity, "LAUNCH_STATUS", 3)
        DialogNoLoginProfileFragment.showDialogInfoFragment(activity, jsonStringParams)
        return true
    }
}
