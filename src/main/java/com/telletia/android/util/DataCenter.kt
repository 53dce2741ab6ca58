package com.telletia.android.util

import java.util.Locale

/**
 * アプリ全体の様々なデータを保持しておくためのclass
 * なるべく使用しないようにすべき
 */
object DataCenter {
    @JvmStatic
    var userId: Int = 0

    @JvmStatic
    var accessToken = ""

    @JvmStatic
    var userAgent = ""

    @JvmStatic
    var refreshToken = ""

    @JvmStatic
    var loginType = ""

    @JvmStatic
    var referrer = ""

    /**
     * Fixed to Japanese regardless of device settings. formatYYYYMMDD uses it.
     */
    @JvmStatic
    val locale: Locale = Locale.JAPANESE
}
