/*
 * Builds a redirect URL on the API base, appending the user id and token parameters plus the
 * link's jwt, and opens it in the in-app web view, with a logo when the link supplies a logo image
 * URL.
 */
package com.telletia.android.navigation.strategy

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.telletia.android.R
import com.telletia.android.api.data.ApiConst
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommand
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity

class TelletiaWebViewRedirectNavigation : NavigationCommand {
    override fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri) {
        if (appContext is Activity) {
            val webviewLogoImageUrl = deepLink.getQueryParameter("webview_logo_image_url")
            // The jwt is URI-encoded so characters such as & or = cannot break the query string,
            // and a missing jwt becomes an empty value.
            val jwt = Uri.encode(deepLink.getQueryParameter("jwt") ?: "")

            if (!webviewLogoImageUrl.isNullOrEmpty()) {
                TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(appContext, ApiConst.getBaseUrl() + "app/web/rd?" + Networks.getUserIdNTokenParamForUrl(appContext) + "&jwt=$jwt", webviewLogoImageUrl)
                // The logo path returns here, so the slide-in transition below is applied only on
                // the plain path.
                return
            }
            appContext.apply { TelletiaWebViewActivity.startTelletiaWebViewActivity(this, ApiConst.getBaseUrl() + "app/web/rd?" + Networks.getUserIdNTokenParamForUrl(appContext) + "&jwt=$jwt", "") }
            appContext.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)

        }
    }
}
