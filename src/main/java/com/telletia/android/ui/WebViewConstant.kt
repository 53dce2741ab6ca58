/*
 * Lists the URL prefixes held as available schemes. @JvmField exposes them as a static field to
 * Java.
 */
package com.telletia.android.ui

object WebViewConstant {
    @JvmField
    val availableScheme = listOf("intent://", "https://play.google.com/store/apps/")
}
