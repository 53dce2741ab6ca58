/*
 * Callback that opens a web view without an app bar at the API base URL plus a fixed branding
 * path. It then logs a button-tap event.
 */
package com.telletia.android.meal

import com.telletia.android.api.data.ApiConst
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity

class OpenBrandingLinkAction(
    private val fragment : MealFragment
) : () -> Unit {
    override operator fun invoke() {
        TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(
            fragment.requireActivity(),
            ApiConst.getBaseUrl() + "branding/app/example",
            false
        )

        fragment.firebaseEvent.sendEventButtonTap(
            "meal_floating_menu_branding_link")
    }
}
