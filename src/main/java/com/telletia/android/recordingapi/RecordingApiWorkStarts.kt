/*
 * Schedules and cancels background runs of RecordingApiWorker through WorkManager, and ends the
 * local step-count recording subscription. A unique periodic job and one-time tagged jobs run the
 * same worker class, and both require a connected network. disconnectRecordingApi cancels that
 * work, then removes two stored preference keys and unsubscribes from step-count deltas.
 */
package com.telletia.android.recordingapi

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telletia.android.pref.PreferenceUtils
import com.google.android.gms.fitness.FitnessLocal
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

fun disconnectRecordingApi(context: Context) {
    cancelAllRecordingApiWorker(context)
    // The worker is cancelled before its preference keys are cleared, so cancelled work is not
    // left holding stale values.
    PreferenceUtils.removeKey(context, "PREF_RECORDING_API_LAST_TIME")
    PreferenceUtils.removeKey(context, "PREF_RECORDING_UPDATE_DATE")
    // Both listeners are empty, so the outcome of the unsubscribe is not acted on either way.
    FitnessLocal.getLocalRecordingClient(context).unsubscribe(DataType.TYPE_STEP_COUNT_DELTA)
        .addOnSuccessListener {}
        .addOnFailureListener {}
}

/**
 * KEEP leaves an existing periodic job of this name untouched, so repeated calls do not restart
 * the 12-hour schedule.
 */
fun startRecodingApiWorker(context: Context): Operation {
    val id = WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            RecordingApiWorker::class.java.simpleName,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(
                RecordingApiWorker::class.java,
                12, TimeUnit.HOURS
            ).setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        )
    return id
}

/**
 * Each call enqueues a new non-unique job under the caller's tag, so two calls produce two
 * separate runs.
 */
fun startNowOneTimeRecordingFitWorker(context: Context, tagName: String): Operation {
    return WorkManager.getInstance(context).enqueue(
        OneTimeWorkRequest.Builder(RecordingApiWorker::class.java).setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        ).addTag(tagName).build()
    )
}

/**
 * Cancels work tagged with the worker's simple name as well as the unique periodic work enqueued
 * under that same name.
 */
private fun cancelAllRecordingApiWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelAllWorkByTag(RecordingApiWorker::class.java.simpleName)
    WorkManager.getInstance(context)
        .cancelUniqueWork(RecordingApiWorker::class.java.simpleName)
}
