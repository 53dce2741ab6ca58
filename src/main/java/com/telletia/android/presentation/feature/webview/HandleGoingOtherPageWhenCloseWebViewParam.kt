/*
 * Value holder for the navigation target class, the screen and the string extras sent onward.
 */
package com.telletia.android.presentation.feature.webview

data class HandleGoingOtherPageWhenCloseWebViewParam(
    val clazz: String,
    val screen: String,
    val map: Map<String, String>
)
