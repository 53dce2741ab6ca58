/*
 * Turns the data that a closing web view hands over into a navigation parameter and posts it on
 * RxBus. makeHandleGoingOtherPageWhenCloseWebViewParam picks the target class from the screen and
 * copies only the fields that are present into a string map. handleGoingOtherPageWhenCloseWebView
 * then wraps the result in an event type that matches the calling WebViewType. If the model has no
 * screen, nothing is posted.
 */
package com.telletia.android.presentation.feature.webview

import com.telletia.android.infra.api.response.WebViewJSModel
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadFromPrBannerWebViewNotificationEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadFromWebViewNotificationEvent

fun handleGoingOtherPageWhenCloseWebView(calledWebViewType: WebViewType, webViewJSModel: WebViewJSModel) {
    // A null result means the model has no screen, so the function returns without posting any
    // event.
    val param = makeHandleGoingOtherPageWhenCloseWebViewParam(webViewJSModel) ?: return
    // Both event types carry the same clazz, screen and map, so only the event's class records
    // which kind of web view asked.
    when (calledWebViewType) {
        WebViewType.PrBannerWebView -> {
            RxBus.instanceOf().post(
                ThreadFromPrBannerWebViewNotificationEvent(
                    param.clazz,
                    param.screen,
                    param.map
                )
            )
        }
        WebViewType.WebView -> {
            RxBus.instanceOf().post(
                ThreadFromWebViewNotificationEvent(
                    param.clazz,
                    param.screen,
                    param.map
                )
            )
        }
    }
}

fun makeHandleGoingOtherPageWhenCloseWebViewParam(
    webViewJSModel: WebViewJSModel
): HandleGoingOtherPageWhenCloseWebViewParam? {
    // The screen is the only required field; every other field is optional and may be left out of
    // the map.
    val screen = webViewJSModel.screen ?: return null

    val itemVariant = webViewJSModel.itemVariant
    val noticeId = webViewJSModel.noticeId

    val date = webViewJSModel.date
    val nutrient = webViewJSModel.nutrient
    val timing = webViewJSModel.timing
    val webViewUrl = webViewJSModel.webViewUrl

    // The web view type is turned into a string with toString; a null type stays null and is left
    // out of the map.
    val webViewTypeAsString = webViewJSModel.webViewType?.toString()
    val jwt = webViewJSModel.jwt

    // Screen "121" is handled by the meal fragment, every other screen by the main activity
    val clazz = if ("121" == screen) {
        "CLAZZ_MEAL_FRAGMENT"
    } else {
        "CLAZZ_MAIN_ACTIVITY"
    }

    // notice_id, jwt, item_variant and webview_type are skipped only when null, so an empty string
    // is still added. date, nutrient, timing and webview_url are skipped when empty as well.
    // Example: screen "5", noticeId "7", date "" gives clazz CLAZZ_MAIN_ACTIVITY and the map
    // {notice_id=7}.
    val map = HashMap<String, String>()
    noticeId?.let {
        map["notice_id"] = noticeId
    }
    jwt?.let {
        map["jwt"] = jwt
    }

    itemVariant?.let {
        map["item_variant"] =
            itemVariant
    }
    if (!date.isNullOrEmpty()) {
        map["date"] = date.toString()
    }
    if (!nutrient.isNullOrEmpty()) {
        map["nutrient"] = nutrient.toString()
    }
    if (!timing.isNullOrEmpty()) {
        map["timing"] = timing.toString()
    }
    if (!webViewUrl.isNullOrEmpty()) {
        map["webview_url"] = webViewUrl.toString()
    }
    webViewTypeAsString?.let {
        map["webview_type"] =
            webViewTypeAsString
    }

    return HandleGoingOtherPageWhenCloseWebViewParam(
        clazz,
        screen,
        map
    )
}
