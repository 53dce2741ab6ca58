/*
 * Builds the connect worker the way the app's DaggerWorkerFactory would, with real repositories
 * that talk to a TestBackend through the app's HttpClient, then checks the result of doWork.
 * WrapperApi holds device data globally, so it is reset before and after each test to keep
 * readings from one test out of the next. The single test signs up, sets the device flag and
 * profile preferences, and feeds one step reading. With no device linked, it expects a failure
 * result and no exercise records on the server.
 */
package com.telletia.android.omron

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.telletia.android.api.HttpClient
import com.telletia.android.di.ChildWorkerFactory
import com.telletia.android.di.DaggerWorkerFactory
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.infra.repository.LogRepositoryImpl
import com.telletia.android.infra.repository.OmronRepositoryImpl
import com.telletia.android.infra.repository.RemoteConfigRepositoryImpl
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.TestBackend
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi
import java.util.UUID
import java.util.concurrent.Executor
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OmronConnectWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @Before
    fun setUp() = WrapperApi.reset()

    @After
    fun tearDown() {
        WrapperApi.reset()
        backend.stop()
    }

    /** The worker as the app's worker factory builds it, with the repositories the modules provide. */
    private fun worker(): Worker {
        // One Retrofit instance is built and shared by both API services.
        val retrofit = HttpClient().let { it.createRetrofit(it.generateClient(context, false)) }
        // Each argument is a provider lambda, so a repository is created only when the generated
        // factory asks for it.
        val factory = OmronConnectWorker_Factory.create(
            { OmronRepositoryImpl(retrofit.create(MeasurementApiService::class.java)) },
            { LogRepositoryImpl(retrofit.create(LogApiService::class.java)) },
            { RemoteConfigRepositoryImpl(context) },
        )
        // The map keys the worker class to a provider of its ChildWorkerFactory, which is how
        // DaggerWorkerFactory is handed the one worker it can build here.
        val workers = DaggerWorkerFactory(
            mapOf(OmronConnectWorker::class.java to Provider { OmronConnectWorker_Factory_Impl.create(factory).get() as ChildWorkerFactory })
        )
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), workers,
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        )
        // Casting to Worker lets the test call doWork synchronously instead of going through
        // startWork.
        return workers.createWorker(context, OmronConnectWorker::class.java.name, params) as Worker
    }

    /**
     * Only the serial, the time and the count vary between readings; every timestamp field takes
     * the same time, and the other values stay fixed.
     */
    private fun steps(serial: String, at: Long, count: Int) =
        VitalData(513, "HJ-325T", at, at, "GMT", count, 0, 61536, 1, serial, at, at, null)

    @Test
    fun withoutALinkedDeviceTheWorkerFailsAndSendsNothing() {
        val userId = backend.signUp(context)
        PreferenceUtils.setBoolean(context, "PREF_FLAG_STATUS_OMRON", true)
        PreferenceUtils.setString(context, "PREF_HAVE_PROFILE", "1")
        WrapperApi.putVitalData(steps("SN-1", System.currentTimeMillis(), 4000))

        // Result.failure() equals any failure without output data, so this checks only the kind of
        // result.
        assertEquals(ListenableWorker.Result.failure(), worker().doWork())
        assertTrue(backend.server.records(userId, "exercise").isEmpty())
    }
}
