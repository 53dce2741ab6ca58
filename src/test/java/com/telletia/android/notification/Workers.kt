/*
 * Runs a worker the way WorkManager does when its time comes. It builds WorkerParameters by hand
 * with a same-thread executor, empty input, and progress and foreground updaters that complete at
 * once. It then asks the application's configured worker factory for the named worker and starts
 * it. The returned future completes with the worker's Result.
 */
package com.telletia.android.notification

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Executor

/** Starts a scheduled worker as WorkManager does once its time comes: built by the app's own worker factory. */
fun startScheduledWorker(context: Context, type: Class<out ListenableWorker>): ListenableFuture<ListenableWorker.Result> {
    // Runs every task on the calling thread, so the work and its callbacks happen inside the test.
    val direct = Executor { it.run() }
    // The application must implement Configuration.Provider, or this cast throws.
    val factory = (context.applicationContext as Configuration.Provider).workManagerConfiguration.workerFactory
    val params = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        direct, WorkManagerTaskExecutor(direct), factory,
        { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
    )
    return factory.createWorkerWithDefaultFallback(context, type.name, params)!!.startWork()
}
