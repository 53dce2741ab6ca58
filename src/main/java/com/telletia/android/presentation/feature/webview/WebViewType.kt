/*
 * Says which kind of web view made a call, so that the matching event type can be chosen.
 */
package com.telletia.android.presentation.feature.webview

enum class WebViewType {
    PrBannerWebView,
    WebView
}
