/*
 * When invoked, asks CaloUtil to show the app mission view for the held activity, passing null.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.util.common.CaloUtil

/**
 * from [MainActivity.setupBadgeComposeView]
 */
internal class MainActivityShowAppMissionAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        CaloUtil.showAppMission(activity, null)
    }
}
