/*
 * Holds process-wide session values as mutable properties of a singleton: user id, tokens, user
 * agent, login type and referrer, plus a fixed Japanese locale. The annotated properties get
 * static accessors under *Value names, and the explicit get/set functions give the usual names;
 * both paths read and write the same backing property.
 */
package com.telletia.android.util

import java.util.Locale

/**
 * アプリ全体の様々なデータを保持しておくためのclass
 * なるべく使用しないようにすべき
 */
object DataCenter {
    /**
     * The JvmName renames keep the generated static accessors from clashing with the explicit
     * getUserId and setUserId below, which would otherwise have the same JVM signature.
     */
    @JvmStatic
    @get:JvmName("userIdValue")
    @set:JvmName("userIdValue")
    var userId: Int = 0

    @JvmStatic
    @get:JvmName("accessTokenValue")
    @set:JvmName("accessTokenValue")
    var accessToken = ""

    @JvmStatic
    @get:JvmName("userAgentValue")
    @set:JvmName("userAgentValue")
    var userAgent = ""

    @JvmStatic
    @get:JvmName("refreshTokenValue")
    @set:JvmName("refreshTokenValue")
    var refreshToken = ""

    @JvmStatic
    @get:JvmName("loginTypeValue")
    @set:JvmName("loginTypeValue")
    var loginType = ""

    /**
     * No rename and no explicit accessors, so Java sees the default getReferrer and setReferrer.
     */
    @JvmStatic
    var referrer = ""

    /**
     * Always Locale.JAPANESE; formatYYYYMMDD formats with it.
     */
    @JvmStatic
    @get:JvmName("localeValue")
    val locale: Locale = Locale.JAPANESE

    // Accessors in getter style, for Java and Kotlin callers alike.
    @JvmStatic fun getUserId(): Int = userId
    @JvmStatic fun setUserId(value: Int) { userId = value }
    @JvmStatic fun getAccessToken(): String = accessToken
    @JvmStatic fun setAccessToken(value: String) { accessToken = value }
    @JvmStatic fun getUserAgent(): String = userAgent
    @JvmStatic fun setUserAgent(value: String) { userAgent = value }
    @JvmStatic fun getRefreshToken(): String = refreshToken
    @JvmStatic fun setRefreshToken(value: String) { refreshToken = value }
    @JvmStatic fun getLoginType(): String = loginType
    @JvmStatic fun setLoginType(value: String) { loginType = value }
    @JvmStatic fun getLocale(): Locale = locale
}
