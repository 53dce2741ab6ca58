/*
 * Tests the callback-based Networks calls against a local TestBackend, chiefly how the stored
 * access token is refreshed. The calls finish on other threads, so await runs the Robolectric main
 * looper in 10 ms steps until a condition holds and fails after 30 seconds. Reply records which
 * callback fired in volatile fields, so the test thread sees what those threads wrote. The backend
 * is stopped after each test.
 */
package com.telletia.android.network

import android.app.Activity
import android.os.Looper
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.common.CaloUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Networks, the app's OkHttp layer that its older screens call with their activity. */
@RunWith(RobolectricTestRunner::class)
class NetworksTest {
    private val backend = TestBackend()
    /**
     * A bare activity, built and set up, serves as the context these calls take.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = backend.stop()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs every task waiting on the main looper, so callbacks posted there are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private class Reply : Networks.NetworksCallback {
        @Volatile var body: String? = null
        @Volatile var failed = false
        override fun onFailed() { failed = true }
        override fun onFinished(response: String) { body = response }
    }

    @Test
    fun anExpiredTokenFailsTheCallAndIsRefreshedForTheNextOne() {
        val userId = backend.signUp(activity)
        val oldToken = CaloUtils.getAccessToken(activity)
        // The server now rejects the old token, so the next call goes out with an expired one.
        backend.server.expireAccessTokens(userId)

        val first = Reply()
        Networks.postGetProfile(activity, first)
        // The first call fails outright, but the refreshed token must already be stored by the
        // time it does.
        await { first.failed && CaloUtils.getAccessToken(activity) != oldToken }

        val second = Reply()
        Networks.postGetProfile(activity, second)
        await { second.body != null }
        assertNotEquals(oldToken, CaloUtils.getAccessToken(activity))
        // The second call uses the new token and the server answers with result ok.
        assertEquals("ok", JSONObject(second.body!!).getString("result"))
    }

    @Test
    fun aTokenNearItsExpiryIsRefreshedOnceNotOverAndOver() {
        // The stored expiry has passed, and the server issues five-minute tokens, so each new
        // expiry again falls in the app's refresh window (up to ten minutes ahead).
        backend.server.setTokenLifetime(Duration.ofMinutes(5))
        backend.signUp(activity)
        // Puts the stored expiry one hour (3,600,000 ms) in the past, in the same pattern the app
        // stores it.
        CaloUtils.setExpiredDate(activity, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - 3_600_000)))
        val oldToken = CaloUtils.getAccessToken(activity)

        val reply = Reply()
        Networks.postGetProfile(activity, reply)
        // Both the answer and the new token must arrive before the token is captured.
        await { reply.body != null && CaloUtils.getAccessToken(activity) != oldToken }
        val refreshed = CaloUtils.getAccessToken(activity)
        // Keeps the looper running for two more seconds; a refresh that repeated itself would
        // change the token again in that time.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(refreshed, CaloUtils.getAccessToken(activity))
    }
}
