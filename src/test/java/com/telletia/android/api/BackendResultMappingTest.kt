package com.telletia.android.api

import android.content.Context
import backend.BackendServer
import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * HttpClient's stack against the back-end stand-in: a result "ng" reply becomes the app's
 * throwable, chosen by its flags.
 */
@RunWith(RobolectricTestRunner::class)
class BackendResultMappingTest {
    private lateinit var server: BackendServer
    private lateinit var context: Context
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("telletia.api.url", server.apiUrl())
        System.setProperty("telletia.web.url", server.webUrl())
        context = RuntimeEnvironment.getApplication()
        signUpTemporaryUser(context, server)
        val client = HttpClient()
        retrofit = client.createRetrofit(client.generateClient(context, false))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun ngReplyBecomesResponseNgWithTheServersMessage() {
        retrofit.create(MealApiService::class.java)
            .deleteMealHistory(DataCenter.getUserId().toString(), "424242")
            .test().await()
            .assertError { it is TelletiaResponseNgThrowable && it.message == "The meal record was not found." }
    }

    @Test
    fun wrongTokenBecomesInvalidToken() {
        CaloUtils.setAccessToken(context, "not-a-token")
        retrofit.create(MealApiService::class.java)
            .deleteMealHistory(DataCenter.getUserId().toString(), "424242")
            .test().await()
            .assertError(TelletiaInvalidTokenThrowable::class.java)
    }

    @Test
    fun refusedRefreshBecomesReLogin() {
        retrofit.create(UserApiService::class.java)
            .refreshToken(DataCenter.getUserId().toString(), "not-a-refresh-token")
            .test().await()
            .assertError(TelletiaReLoginThrowable::class.java)
    }

    companion object {
        /**
         * Starts without an account as the app does (one-time token, then a profile) and keeps the
         * user id and access token where the app keeps them.
         */
        fun signUpTemporaryUser(context: Context, server: BackendServer) {
            val http = OkHttpClient()
            fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
                val form = FormBody.Builder().add("ver", ApiClient.apiVersion()).add("d", "a")
                fields.forEach { (k, v) -> form.add(k, v) }
                val request = Request.Builder().url(server.apiUrl() + path).post(form.build()).build()
                return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
            }
            val oneTime = post("nologin/user/get_onetime_token").getString("onetime_token")
            val account = post(
                "nologin/user/regist_profile",
                "onetime_token" to oneTime, "sex" to "1", "birth_day" to "1990-01-01",
                "height" to "170", "weight" to "65"
            )
            DataCenter.setUserId(account.getString("user_id").toInt())
            CaloUtils.setAccessToken(context, account.getString("access_token"))
        }
    }
}
