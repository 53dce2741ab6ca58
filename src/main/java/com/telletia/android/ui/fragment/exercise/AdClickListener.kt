/*
 * Handles a banner ad tap by running the page's open_webview script in the web view, then logging
 * a click through the parent view model.
 */
package com.telletia.android.ui.fragment.exercise

import android.view.View
import android.webkit.WebView
import com.telletia.android.domain.PrBannerAd
import com.telletia.android.log.data.AdEventType

internal class AdClickListener(
    private val webView: WebView,
    private val fragment: ExerciseFragment,
    private val ad: PrBannerAd,
) : View.OnClickListener {
    override fun onClick(v: View) {
        webView.loadUrl("javascript:open_webview()")
        // The ad must be a TelletiaAd or the cast throws; after it, ad is smart-cast for the next
        // argument.
        fragment.parentViewModel.sendLog(
            (ad as PrBannerAd.TelletiaAd).prBanner.screen,
            ad.prBanner.screenSub,
            AdEventType.Click
        )
    }
}
