/*
 * Sends web-view pop-up requests through MainActivity's navigation graph. Each method navigates
 * the mainNavContainer controller to a dialog destination built from the generated directions,
 * then hides the bottom navigation bar. The ad variant also passes a ratio argument along.
 */
package com.telletia.android.router

import android.app.Activity
import android.view.View
import androidx.navigation.findNavController
import com.telletia.android.MainNavigationGraphDirections
import com.telletia.android.R
import com.telletia.android.ui.activity.login.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class WebViewOpenHandlerRouterImpl : WebViewOpenHandlerRouter {
  override fun routeToOpenDialogPopUp(activity: Activity, openUrl: String) {
    // If the Activity is not a MainActivity, the method returns here and does nothing: no
    // navigation happens and no view changes.
    if (activity !is MainActivity) return
    activity
        .findNavController(R.id.mainNavContainer)
        .navigate(
            MainNavigationGraphDirections.actionToDialogPopUpWebView(
                openUrl
            )
        )
    // The bar is hidden only after navigating. The ?. call skips this step when the layout has no
    // view with that id.
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.apply { visibility = View.GONE }
  }

  /**
   * Follows the same flow as routeToOpenDialogPopUp, except that ratio is passed unchanged to the
   * ad destination along with the URL.
   */
  override fun routeToOpenDialogPopUpAd(activity: Activity, openUrl: String, ratio : Float) {
    if (activity !is MainActivity) return
    activity
        .findNavController(R.id.mainNavContainer)
        .navigate(
            MainNavigationGraphDirections.actionToDialogPopUpWebViewAd(
                openUrl,
                ratio
            )
        )
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.apply { visibility = View.GONE }
  }
}
