/*
 * Opens the support request screen through a ZendeskHelper made from the injected DAO and router,
 * then sets a slide-in transition; neither the link nor the remote config is used.
 */
package com.telletia.android.navigation.strategy

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.telletia.android.R
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommand
import com.telletia.android.zendesk.MenuHelpRouter
import com.telletia.android.zendesk.ZendeskHelper

class SupportInquiryNavigation(
        private val deviceInfoDao: DeviceInfoDao,
        private val menuHelpRouter: MenuHelpRouter
) : NavigationCommand {

    override fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri) {
        // The helper is created fresh per call, so nothing from an earlier navigation is reused.
        with(ZendeskHelper(deviceInfoDao, menuHelpRouter)) {

            when (appContext) {
                is Activity -> {
                    // overridePendingTransition runs after startRequestSupport so it can act on
                    // the pending activity transition; a context that is not an Activity matches
                    // no branch and is ignored.
                    startRequestSupport(appContext).also {
                        appContext.overridePendingTransition(
                                R.anim.feature_from_right,
                                R.anim.feature_to_left
                        )
                    }
                }
            }
        }
    }
}
