/*
 * When invoked, opens the in-app web view activity on an https address built from a navigation
 * constant plus a fixed path, titled with the settings-help string from the held activity.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.R
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity

/**
 * from [MainActivity.setupBadgeComposeView]
 */
internal class MainActivityOpenTeamInformationAction(private val activity: MainActivity) :
    Function0<Unit> {

    override fun invoke() {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
            activity,
            "https://" + NavigationConst.inWebViewDynamicLinkHeader + "android_team_information",
            activity.getString(
                R.string.txt_setting_help
            )
        )
    }
}
