/*
 * Starts the premium web view for the premium pack billing item, reading the company and jwt query
 * parameters from the link; only an Activity context starts anything.
 */
package com.telletia.android.navigation.strategy

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.const_.BillingConst
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommand

/**
 * 프리미업팝 웹뷰 오픈
 */
class PremiumPackNavigation : NavigationCommand {
    override fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri) {
        if (appContext is Activity) {
            val company: String? = deepLink.getQueryParameter("company")
            val jwt: String? = deepLink.getQueryParameter("jwt")
            // Missing company or jwt parameters are sent as empty strings rather than null, while
            // the boolean, the string code and the trailing null are the same fixed values for
            // every link.
            PremiumWebViewActivity.startPremiumWebViewActivity(appContext, BillingConst.KnownBillingItem.PremiumPack,
                jwt ?: "",
                company ?: "",
                false,
                "251",
                null
            )
        }
    }
}
