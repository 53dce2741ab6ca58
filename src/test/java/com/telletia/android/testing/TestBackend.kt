/*
 * Runs a back-end server for a single test and routes the app's API and web URLs to it. The init
 * block resets static state that would otherwise leak from one test into the next. signUp and the
 * form helpers talk to the server directly over OkHttp, while retrofit builds the app's own
 * client. stop waits until no HTTP call is in flight and the main looper has handled every reply
 * before it shuts the server down. It must be called from each test's teardown.
 */
package com.telletia.android.testing

import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import backend.BackendServer
import butterknife.internal.DebouncingOnClickListener
import com.telletia.android.api.HttpClient
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Runs the back-end stand-in on a free port for one test and points the app's ApiConst at it
 * (after the manifest's providers, which MainApplication's services need).
 */
class TestBackend {
    /**
     * Port 0 lets the operating system pick a free port, so tests never collide on a fixed one.
     */
    val server: BackendServer = BackendServer.start(0)

    init {
        // ButterKnife re-enables clicks from a main-looper message that Robolectric drops when a test
        // ends first; a fresh device starts with clicks enabled.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        // FileProvider caches each authority's roots, which name an earlier test's files dir; a fresh device has none.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The providers are created before the URL properties are set and before any test code
        // uses the app's services.
        AppStart.runManifestProviders()
        System.setProperty("telletia.api.url", server.apiUrl())
        System.setProperty("telletia.web.url", server.webUrl())
    }

    /**
     * Stops the server once the app's calls have ended and their replies have been handled on the main
     * looper. Robolectric resets that looper after the test, and a reply that came later (a failed call
     * among them) would run in the next test's set-up, with this test's activities.
     */
    fun stop() {
        // stop gives up after 30 seconds of real time rather than hanging the build.
        val end = System.currentTimeMillis() + 30_000
        var quiet = 0
        // Ten consecutive quiet rounds are needed, about 200 ms of real time. Any call still in
        // flight resets the count to 0, so a reply that starts a follow-up call keeps the loop
        // going.
        while (quiet < 10) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (callsOut().isEmpty()) quiet + 1 else 0
            // On timeout, check throws IllegalStateException listing the names of the threads
            // still calling out.
            check(System.currentTimeMillis() < end) { "the app's calls did not end: " + callsOut() }
            Thread.sleep(20)
        }
        // The server stops only after the loop, so no reply of this test can arrive in the next
        // one.
        server.stop()
    }

    /** The threads that are making an HTTP call (OkHttp's, which every client of the app uses). */
    private fun callsOut() = Thread.getAllStackTraces().filterValues { trace ->
        trace.any { it.className.startsWith("okhttp3.internal.connection.RealCall") }
    }.keys.map { it.name }

    /** Signs a mail user up on the server and stores its id and tokens where the app keeps them. */
    fun signUp(context: Context, mail: String = "user@example.com", password: String = "secret12"): Long {
        // Sign-up takes two requests: create_account returns a pending id and activation token,
        // and activate_code confirms them with the PIN the server recorded for that mail address.
        val pending = post("login/create_account", "mail_address" to mail, "password" to password)
        val account = post(
            "login/activate_code",
            "id" to pending.getString("id"),
            "activate_token" to pending.getString("activate_token"),
            "activate_code" to server.lastPinCode(mail)
        )
        val userId = account.getLong("user_id")
        // The id and tokens go both to CaloUtils and to DataCenter, the two places the app reads
        // them from.
        CaloUtils.setUserId(context, userId.toInt())
        CaloUtils.setAccessToken(context, account.getString("access_token"))
        CaloUtils.setRefreshToken(context, account.getString("refresh_token"))
        DataCenter.setUserId(userId.toInt())
        DataCenter.setAccessToken(account.getString("access_token"))
        return userId
    }

    /** The main (or multipart) Retrofit as NetworkModule builds it: HttpClient's client and converters. */
    fun retrofit(context: Context, multi: Boolean = false): Retrofit {
        val http = HttpClient()
        // With multi true, generateClient builds the multipart client; either client gets
        // HttpClient's converters through createRetrofit.
        return http.createRetrofit(http.generateClient(context, multi))
    }

    /** A web page of the stand-in as a browser gets it, or what it answers when the page's form sends [fields]. */
    fun page(url: String, vararg fields: Pair<String, String>): String {
        val request = Request.Builder().url(url)
        // With no fields the request stays a GET; with fields it becomes a form-encoded POST, as a
        // browser submits a form.
        if (fields.isNotEmpty()) request.post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
        // use closes the response even when reading the body throws; a response with no body fails
        // on the !!.
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    private fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.apiUrl() + path).post(body).build()
        // The reply must be a JSON object; anything else throws JSONException and fails the test.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }
}
