package com.telletia.android.api.data

/**
 * Roots of the back end. Both end in "/", so callers append a path directly. They are read from
 * system properties so a build or test can point the app at another server.
 */
object ApiConst {
    /**
     * Root of the API (Networks, Retrofit, Volley, export and auth pages).
     */
    @JvmStatic
    fun getApiUrl(): String = System.getProperty("telletia.api.url", "http://127.0.0.1:8765/api/")!!

    /**
     * Root of the web pages (app/web pages, purchase, onboarding.html, chat/app ...).
     */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("telletia.web.url", "http://127.0.0.1:8765/")!!

    /**
     * Root that LogOnlyApiService sends its GET "." to.
     */
    @JvmStatic
    fun getLogUrl(): String = System.getProperty("telletia.log.url", getApiUrl() + "log/ad/")!!
}
