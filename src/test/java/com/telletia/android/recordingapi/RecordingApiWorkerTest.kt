/*
 * Runs RecordingApiWorker's doWork without WorkManager scheduling it. The worker is built the way
 * the app's DaggerWorkerFactory builds it, over a FitDataRepository on the real HTTP client and a
 * FlagsRepositoryImpl bound to the app context. run executes the worker on a plain thread while
 * pumping the main looper, so anything the worker posts to the main thread still runs. The test
 * checks the returned failure, that no exercise records reached the server, and that the
 * connection flag is left false.
 */
package com.telletia.android.recordingapi

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.telletia.android.api.HttpClient
import com.telletia.android.di.ChildWorkerFactory
import com.telletia.android.di.DaggerWorkerFactory
import com.telletia.android.fit.data.repository.FitDataRepository
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.repositoryimpls.FlagsRepositoryImpl
import com.telletia.android.testing.TestBackend
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordingApiWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()
    // Analytics records nothing in these tests.
    private val noAnalytics = Proxy.newProxyInstance(
        FirebaseEvent::class.java.classLoader, arrayOf(FirebaseEvent::class.java)
    ) { _, _, _ -> null } as FirebaseEvent
    /**
     * The worker and the assertions share this one flags instance, so the test reads exactly the
     * flag the worker would write.
     */
    private val flags = FlagsRepositoryImpl(context, noAnalytics)

    @Before
    fun setUp() {
        // The failure path cancels the scheduled work, so WorkManager must be there (once a process).
        val background = Executors.newSingleThreadExecutor()
        // WorkManager can be initialized only once per process, so runCatching drops the error
        // raised for every test after the first.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build()) }
    }

    @After
    fun tearDown() = backend.stop()

    /** The worker as the app's worker factory builds it. */
    private fun worker(): ListenableWorker {
        val retrofit = HttpClient().let { it.createRetrofit(it.generateClient(context, false)) }
        // The generated factory takes providers, and the lambdas serve as those providers.
        val factory = RecordingApiWorker_Factory.create(
            { flags },
            { FitDataRepository(retrofit.create(MeasurementApiService::class.java)) },
        )
        val workers = DaggerWorkerFactory(
            mapOf(RecordingApiWorker::class.java to Provider { RecordingApiWorker_Factory_Impl.create(factory).get() as ChildWorkerFactory })
        )
        // The direct executor runs each task on the thread that submits it.
        val direct = Executor { it.run() }
        // The two updater lambdas return futures that are already completed, so progress or
        // foreground calls finish at once.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), workers,
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        )
        // The worker is looked up by its class name; the !! makes the test fail if the factory
        // returns null.
        return workers.createWorker(context, RecordingApiWorker::class.java.name, params)!!
    }

    /** Runs the worker off the main thread while the main looper serves its callbacks. */
    private fun run(worker: ListenableWorker): ListenableWorker.Result {
        val result = AtomicReference<ListenableWorker.Result>()
        // doWork suspends, so runBlocking runs it on a separate thread, and the AtomicReference
        // makes the result visible to the test thread.
        val runner = thread { result.set(runBlocking { (worker as RecordingApiWorker).doWork() }) }
        while (runner.isAlive) {
            // Without idling the main looper every 10 ms, a worker waiting on main-thread work
            // would never finish, and the loop would spin forever.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs anything the worker posted just before its thread ended.
        shadowOf(Looper.getMainLooper()).idle()
        return result.get()
    }

    @Test
    fun withoutTheLinkTheWorkerFailsAndSendsNothing() {
        val userId = backend.signUp(context)
        PreferenceUtils.setString(context, "PREF_HAVE_PROFILE", "1")

        // Result.failure() carries no output data, so equality demands a plain failure.
        assertEquals(ListenableWorker.Result.failure(), run(worker()))
        assertTrue(backend.server.records(userId, "exercise").isEmpty())
        assertFalse(flags.connectedRecordingApi)
    }
}
