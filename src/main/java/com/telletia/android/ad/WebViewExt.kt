/*
 * Prepares a WebView that shows a PR banner. The client hides the view and reports the URL and
 * status code when the main page load gets an HTTP error, and a JavaScript bridge is exposed to
 * the page as TelletiaWebInterface.
 */
package com.telletia.android.ad

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.telletia.android.presentation.feature.util.FirebaseEvent

fun WebView.getPrBannerWebViewClient(onLoadError: (requestUrl: String, errorCode: String) -> Unit): WebViewClient = object : WebViewClient() {
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Errors on subresources such as images are ignored. A null request goes on and is
        // reported with an empty URL and code.
        if (request?.isForMainFrame == false) return
        view?.isVisible = false
        onLoadError(request?.url?.toString() ?: "", errorResponse?.statusCode?.toString() ?: "")
    }
}

@SuppressLint("JavascriptInterface")
fun WebView.setPrBannerJsInterface(context: Context, firebaseEvent: FirebaseEvent?) {
    addJavascriptInterface(AdvertisementPrJsInterface(context, firebaseEvent), "TelletiaWebInterface")
}
