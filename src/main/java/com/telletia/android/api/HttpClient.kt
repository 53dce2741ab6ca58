/*
 * Builds OkHttp clients from three interceptors that run in order: a connectivity check, header
 * injection and a reply check. createRetrofit wraps such a client with Moshi
 * (ApiClient.jsonConverter) and RxJava2 against the API root or the log root. A log client should
 * be built and wrapped with the same isLog, so that log requests go without the token to the log
 * root. Nothing is cached between requests: the token and User-Agent are read again each time.
 */
package com.telletia.android.api

import android.content.Context
import com.telletia.android.api.data.ApiConst
import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.presentation.feature.util.NetworkUtils
import com.telletia.android.util.common.CaloUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients and Retrofit instances of NetworkModule. Every request carries the
 * access token in X_APP_SECRETTOKEN and the app's User-Agent; a reply with result "ng" becomes a
 * Telletia*Throwable.
 */
class HttpClient {

    /**
     * @param isMulti multipart uploads: longer timeouts
     * @param isLog the log stack: no token header
     */
    @JvmOverloads
    fun generateClient(context: Context, isMulti: Boolean, isLog: Boolean = false): OkHttpClient {
        // The interceptors keep this context for the client's lifetime, so the application context
        // is used and no Activity is held; it falls back to context when that is null.
        val appContext = context.applicationContext ?: context
        // For example, isMulti true gives 60 s each for connect, read and write; otherwise each is
        // 30 s.
        val timeout = if (isMulti) MULTI_TIMEOUT_SECONDS else TIMEOUT_SECONDS
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(ConnectivityInterceptor(appContext))
            .addInterceptor(HeaderInterceptor(appContext, !isLog))
            .addInterceptor(ResultInterceptor())
            .build()
    }

    @JvmOverloads
    fun createRetrofit(client: OkHttpClient, isLog: Boolean = false): Retrofit {
        return Retrofit.Builder()
            .baseUrl(if (isLog) ApiConst.getLogUrl() else ApiConst.getApiUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(ApiClient.jsonConverter))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Fails fast with NoConnectivityException when no network is connected.
     */
    class ConnectivityInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The check runs before anything is sent, so an offline call fails with
            // NoConnectivityException without a network attempt.
            if (!NetworkUtils.isNetworkConnect(context)) {
                throw NoConnectivityException()
            }
            return chain.proceed(chain.request())
        }
    }

    /**
     * Adds the token (when one is stored and wanted) and the User-Agent.
     */
    class HeaderInterceptor(private val context: Context, private val withToken: Boolean) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
                .header("User-Agent", CaloUtils.getUserAgent(context))
            // The token is read on every request, so a token stored after the client was built is
            // still sent.
            val token = CaloUtils.getAccessToken(context)
            // On the log stack (withToken false), or when the token is null or "", the request
            // goes out without TOKEN_HEADER.
            if (withToken && !token.isNullOrEmpty()) {
                builder.header(TOKEN_HEADER, token)
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * Reads JSON replies: result "ng" is turned into the matching throwable, so Rx and suspend
     * callers get it as their error.
     */
    class ResultInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // peekBody copies at most MAX_PEEK_BYTES without consuming the body, so Retrofit can
            // still read the returned response. A longer body is cut off, fails to parse in
            // toThrowable and is passed through as a normal reply.
            val body = response.peekBody(MAX_PEEK_BYTES).string()
            val error = toThrowable(body)
            if (error != null) {
                // No caller will read this response, so it is closed here to release its
                // connection.
                response.close()
                // toThrowable returns an IOException subtype, the type OkHttp delivers to a call's
                // failure path.
                throw error
            }
            return response
        }
    }

    companion object {
        const val TOKEN_HEADER = "X_APP_SECRETTOKEN"
        private const val TIMEOUT_SECONDS = 30L
        private const val MULTI_TIMEOUT_SECONDS = 60L
        /**
         * 1024 × 1024 = 1,048,576 bytes.
         */
        private const val MAX_PEEK_BYTES = 1024L * 1024L

        /**
         * The throwable for a reply body, or null when it is not a JSON object with result "ng".
         * relogin wins over invalid_token; other "ng" replies carry error_message.
         */
        @JvmStatic
        fun toThrowable(body: String?): java.io.IOException? {
            // Null, blank or non-object bodies (a JSON array or plain text, for example) return
            // null without parsing.
            if (body.isNullOrBlank() || !body.trimStart().startsWith("{")) return null
            val json = try {
                JSONObject(body)
            } catch (e: JSONException) {
                // Malformed JSON counts as a normal reply, not an error.
                return null
            }
            // optString gives "" for a missing key, so {"result":"ok"} or a reply without result
            // yields null.
            if (json.optString("result") != "ng") return null
            // A missing error_message becomes "".
            val message = json.optString("error_message", "")
            return when {
                // optString turns a numeric 1 into "1" as well. Example:
                // {"result":"ng","relogin":1,"invalid_token":"1","error_message":"x"} gives
                // TelletiaReLoginThrowable("x").
                json.optString("relogin") == "1" -> TelletiaReLoginThrowable(message)
                json.optString("invalid_token") == "1" -> TelletiaInvalidTokenThrowable(message)
                else -> TelletiaResponseNgThrowable(message)
            }
        }
    }
}
