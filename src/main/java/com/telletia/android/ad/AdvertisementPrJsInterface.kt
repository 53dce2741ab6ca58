/*
 * Receives calls from page JavaScript in the PR banner WebView. Each call takes a JSON string that
 * is parsed with the shared ApiClient converter. Parse failures are swallowed, so a malformed
 * message from the page does nothing. A parsed message is handed to the close-WebView navigation
 * handler, sent as an analytics event, or used to open a URL in an external browser or the in-app
 * WebView activity.
 */
package com.telletia.android.ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.OpenUrl
import com.telletia.android.infra.api.response.WebViewJSModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webview.WebViewType
import com.telletia.android.presentation.feature.webview.handleGoingOtherPageWhenCloseWebView
import timber.log.Timber

class AdvertisementPrJsInterface(
    private val context: Context,
    private val firebaseEvent: FirebaseEvent?,
) {

    @JavascriptInterface
    fun closeWebView(jsonParams: String) {
        // The !! sits inside the try, so a null parse result throws and is caught like malformed
        // JSON, returning without navigation.
        val params: WebViewJSModel = try {
            ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)!!
        } catch (e: Exception) {
            e.printStackTrace()// jsonに変換できない値が入っている場合は握りつぶす。
            return
        }
        // A source of "ng" ends the call before the PR-banner close handling.
        if (params.source == "ng") return
        handleGoingOtherPageWhenCloseWebView(WebViewType.PrBannerWebView, params)
    }

    @JavascriptInterface
    fun firebaseTracking(jsonParams: String) {
        val params: WebViewJSModel? = try {
            ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
        } catch (e: Exception) {
            e.printStackTrace()// jsonに変換できない値が入っている場合は握りつぶす。
            return
        }
        if (params == null) return
        val itemCategory = params.itemCategory
        val itemName = params.itemName
        val method = params.method
        val value = params.value
        // 必須パラメータ
        if (itemCategory == null || itemName == null) return
        val builder = FirebaseEvent.Builder()
        builder.put("item_category", itemCategory)
        builder.put("content_type", "web_view")
        builder.put("item_name", itemName)
        if (method != null) builder.put("method", method)
        if (value != null) builder.put("value", value)
        this.firebaseEvent?.sendEvent(builder.build())
    }

    /**
     * 外部ブラウザを起動する。
     */
    @JavascriptInterface
    fun openBrowser(intentUrl: String) {
        try {
            ApiClient.jsonConverter.adapter(OpenUrl::class.java).fromJson(intentUrl)
                ?.url
                ?.let { it ->
                    val uri = Uri.parse(it)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
        } catch (e: Exception) {
            // This catches both parse errors and a failure to start the viewing activity, so
            // nothing is thrown back to the page.
            Timber.e(e)
        }
    }

    /**
     * WebViewを表示する
     */
    @JavascriptInterface
    fun openWebView(intentUrl: String) {
        try {
            ApiClient.jsonConverter.adapter(OpenUrl::class.java).fromJson(intentUrl)
                ?.url
                ?.let { it ->
                    TelletiaWebViewActivity.startTelletiaWebViewActivity(context, it, "")
                }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
