/*
 * Walks the token lifecycle against a test backend. After the server expires the access tokens, a
 * call fails with the invalid-token error. Refreshing with the stored refresh token returns new
 * tokens that make the same call succeed. Reusing the old refresh token is then refused with the
 * re-login error.
 */
package com.telletia.android.infra.api

import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.common.CaloUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserApiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Unwraps one level of cause, since a blocking call may deliver the error wrapped. An error
     * with no cause is returned as it is.
     */
    private fun cause(e: Throwable?) = e?.cause ?: e

    @Test
    fun expiredTokenIsRefreshedOnceAndTheOldRefreshTokenIsRefused() {
        val id = backend.signUp(context)
        val userId = id.toString()
        val users = backend.retrofit(context).create(UserApiService::class.java)
        val oldRefresh = CaloUtils.getRefreshToken(context)
        backend.server.expireAccessTokens(id)

        // runCatching captures the failure instead of ending the test. If the error has another
        // type, the assertion message shows what it was.
        val expired = runCatching { runBlocking { users.sendRegistrationId(userId, "fcm-1") } }.exceptionOrNull()
        assertTrue(expired.toString(), expired is TelletiaInvalidTokenThrowable)

        // The refresh must rotate the refresh token, so the new one differs from the old.
        val account = users.refreshToken(userId, oldRefresh).blockingGet()
        assertNotEquals(oldRefresh, account.refreshToken)
        // Only the access token is stored back, and the retried call uses it.
        CaloUtils.setAccessToken(context, account.accessToken)
        runBlocking { users.sendRegistrationId(userId, "fcm-1") }
        assertEquals("fcm-1", backend.server.userProperties(id)!!["registration_id"])

        // The old refresh token has already been used once, so it must now be rejected.
        val reused = runCatching { users.refreshToken(userId, oldRefresh).blockingGet() }.exceptionOrNull()
        assertTrue(reused.toString(), cause(reused) is TelletiaReLoginThrowable)
    }
}
