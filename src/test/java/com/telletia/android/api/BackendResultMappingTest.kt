/*
 * Each test signs a new user up on the test back end, calls one endpoint through a service built
 * the way the app builds its own, and checks which throwable the RxJava call ends with. The back
 * end is stopped after every test.
 */
package com.telletia.android.api

import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.DataCenter
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * HttpClient's stack against the back-end stand-in: a result "ng" reply becomes the app's
 * throwable, chosen by its flags (invalid_token: see MealDataRepositoryTest).
 */
@RunWith(RobolectricTestRunner::class)
class BackendResultMappingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * A new HttpClient is made for every call. The OkHttp client it generates goes into the
     * Retrofit instance that creates a service for the given interface.
     */
    private fun <T> service(type: Class<T>): T {
        val client = HttpClient()
        return client.createRetrofit(client.generateClient(context, false)).create(type)
    }

    @Test
    fun ngReplyBecomesResponseNgWithTheServersMessage() {
        backend.signUp(context)
        // Just after sign-up the user has no meals, so deleting any id gets the server's ng reply
        // together with its message.
        service(MealApiService::class.java)
            .deleteMealHistory(DataCenter.getUserId().toString(), "424242")
            .test().await()
            .assertError { it is TelletiaResponseNgThrowable && it.message == "The meal record was not found." }
    }

    @Test
    fun refusedRefreshBecomesReLogin() {
        backend.signUp(context)
        // The server never issued this refresh token, so it refuses it; the call must end in the
        // re-login throwable rather than a plain ng.
        service(UserApiService::class.java)
            .refreshToken(DataCenter.getUserId().toString(), "not-a-refresh-token")
            .test().await()
            .assertError(TelletiaReLoginThrowable::class.java)
    }
}
