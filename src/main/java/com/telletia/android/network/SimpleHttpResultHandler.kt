/*
 * Turns the raw callbacks of Networks into typed results. onFinished parses the body with the
 * shared Moshi converter, and onFailed reports an error. Both hand their result off through
 * onUiThread.
 */
package com.telletia.android.network

import android.app.Activity
import com.telletia.android.api.ApiClient
import java.lang.reflect.ParameterizedType
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpStatus
import timber.log.Timber

/**
 * A [Networks.NetworksCallback] that reads the reply body as [T] (the type argument of the
 * subclass) and reports on the activity's UI thread: [onSuccess] with the parsed reply, or
 * [onError] when the request failed or the body could not be read. Nothing is reported once the
 * activity is finishing.
 */
abstract class SimpleHttpResultHandler<T>(private val activity: Activity?) : Networks.NetworksCallback {

    abstract fun onSuccess(response: T, headers: HttpHeaders, statusCode: HttpStatus)

    abstract fun onError(response: T?, headers: HttpHeaders?, statusCode: HttpStatus?)

    override fun onFinished(response: String) {
        val parsed: T? = try {
            // The subclass must extend this class directly with a concrete type, e.g. object :
            // SimpleHttpResultHandler<Foo>. Otherwise the cast or the lookup throws, and the body
            // is reported as an error.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            ApiClient.jsonConverter.adapter<T>(type).fromJson(response)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        onUiThread {
            // Headers and status are not taken from the reply; both outcomes pass empty headers
            // and OK.
            if (parsed != null) onSuccess(parsed, HttpHeaders(), HttpStatus.OK) else onError(null, HttpHeaders(), HttpStatus.OK)
        }
    }

    override fun onFailed() {
        onUiThread { onError(null, null, null) }
    }

    private fun onUiThread(block: () -> Unit) {
        // Without an activity, the block runs at once on the calling thread.
        val activity = activity ?: return block()
        if (activity.isFinishing) return
        activity.runOnUiThread(block)
    }
}
