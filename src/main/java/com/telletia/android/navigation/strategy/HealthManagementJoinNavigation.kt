/*
 * Hands the link's jwt query parameter to CaloUtil's in-app web user-join page when given an
 * Activity; any other context does nothing.
 */
package com.telletia.android.navigation.strategy

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommand
import com.telletia.android.util.common.CaloUtil

class HealthManagementJoinNavigation : NavigationCommand {
    override fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri) {
        if (appContext is Activity) {
            // The jwt stays null when the link lacks it and is passed on as is, not defaulted.
            val jwt: String? = deepLink.getQueryParameter("jwt")
            appContext.apply {
                CaloUtil.showAppNotificationInAppWebUserJoin(this, jwt)
            }
        }
    }
}
