/*
 * When invoked, asks CaloUtil to show app notifications for the held activity, using its flags
 * repository and passing null.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.util.common.CaloUtil

/**
 * from [MainActivity.setupBadgeComposeView]
 */
internal class MainActivityShowAppNotificationAction(private val activity: MainActivity) :
    Function0<Unit> {

    override fun invoke() {
        CaloUtil.showAppNotification(activity, activity.flagsRepository, null)
    }
}
