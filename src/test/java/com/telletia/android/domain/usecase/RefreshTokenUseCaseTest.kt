/*
 * Runs the refresh-token use case against a local test backend. A user signs up and the stored
 * access token is offered as the refresh token. The use case must then store a new access token,
 * an expiry date and a refresh token that agrees in both stores. Offering the same, now spent
 * token a second time must reach the failure callback instead. The repository is wired by hand
 * from Retrofit services and the app's database module providers, with a trampoline scheduler so
 * Rx work runs on the calling thread.
 */
package com.telletia.android.domain.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.telletia.android.api.HttpClient
import com.telletia.android.data.repository.TelletiaDataRepository
import com.telletia.android.di.DatabaseModule
import com.telletia.android.infra.repository.RemoteConfigRepositoryImpl
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RefreshTokenUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test gets its own backend, stopped in tearDown so its server does not outlive the test.
     */
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRefreshStoresTheNewTokensAndASpentTokenAsksToLogInAgain() {
        backend.signUp(context)
        val spent = CaloUtils.getAccessToken(context)
        // With no refresh token stored, the access token stands in for it (as Networks sends it).
        DataCenter.setRefreshToken(spent)
        var failed = false

        RefreshTokenUseCase(repository()).invoke(context) { failed = true }
        // Runs the tasks queued on the main looper, so any callback posted there has happened
        // before the assertions.
        ShadowLooper.idleMainLooper()

        assertFalse(failed)
        assertNotEquals(spent, CaloUtils.getAccessToken(context))
        assertTrue(CaloUtils.getExpiredDate(context)!!.isNotEmpty())
        // The refresh token is kept both where CaloUtils reads it and in DataCenter, and both must
        // agree after a refresh.
        assertEquals(CaloUtils.getRefreshToken(context), DataCenter.getRefreshToken())

        // The first refresh spent this token, so offering it again takes the failure path.
        DataCenter.setRefreshToken(spent)
        RefreshTokenUseCase(repository()).invoke(context) { failed = true }
        ShadowLooper.idleMainLooper()

        assertTrue(failed)
    }

    /**
     * Reads the private static theUnsafe field by reflection to reach sun.misc.Unsafe, whose
     * allocateInstance creates an object without running any constructor.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun repository(): TelletiaDataRepository {
        val client = HttpClient()
        val retrofit = client.createRetrofit(client.generateClient(context, false))
        val databases = DatabaseModule()
        // Arguments follow the TelletiaDataRepository constructor order. Schedulers.trampoline
        // runs Rx work synchronously on the calling thread, and Dispatchers.IO serves the
        // coroutine work.
        return TelletiaDataRepository(
            retrofit.create(com.telletia.android.infra.api.OtherApiService::class.java),
            retrofit.create(com.telletia.android.infra.api.HelpApiService::class.java),
            retrofit.create(com.telletia.android.infra.api.UserApiService::class.java),
            // The refresh never reaches Firebase Messaging, which has no components under the test runner.
            unsafe.allocateInstance(FirebaseMessaging::class.java) as FirebaseMessaging,
            databases.provideDeviceInfoDao(context, RemoteConfigRepositoryImpl(context)),
            retrofit.create(com.telletia.android.infra.api.LogApiService::class.java),
            databases.provideDynamicLinkDatabase(context),
            databases.provideInstalledFromDatabase(context),
            databases.provideTelletiaFeatureDatabase(context),
            databases.provideUserJwtDatabase(context),
            Schedulers.trampoline(),
            Dispatchers.IO,
        )
    }
}
