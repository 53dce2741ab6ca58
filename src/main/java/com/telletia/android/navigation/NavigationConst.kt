/*
 * Holds the header strings that identify dynamic links and links opened inside the web view.
 */
package com.telletia.android.navigation

object NavigationConst {

    private val dynamicLinkPrefix = ""

    @JvmField
    val dynamicLinkHeader = "${dynamicLinkPrefix}link.app.example/"

    private val inAppDynamicLinkPrefix = ""

    @JvmField
    val inWebViewDynamicLinkHeader = "${inAppDynamicLinkPrefix}dynamic.app.example/"
}
