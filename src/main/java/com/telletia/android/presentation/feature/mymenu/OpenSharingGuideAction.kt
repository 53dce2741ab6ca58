/*
 * Opens the sharing guide page in the web view activity, started from the fragment's activity.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity

internal class OpenSharingGuideAction(
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        // Shows the sharing guide page inside TelletiaWebViewActivity.
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
            fragment.requireActivity(),
            "https://links.example/about_sharing_my_menu",
            "",
        )
    }
}
