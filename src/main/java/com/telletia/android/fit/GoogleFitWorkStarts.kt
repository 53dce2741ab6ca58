/*
 * Schedules and cancels the background Fit worker through WorkManager. The periodic job uses the
 * worker's simple class name as its unique name. Disconnecting cancels work by that name, then
 * clears six stored preference keys.
 */
package com.telletia.android.fit

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.telletia.android.BuildConfig
import com.telletia.android.pref.PreferenceUtils

import java.util.concurrent.TimeUnit

fun disconnectGoogleFit(context: Context) {
    cancelAllGoogleFitWorker(context)

    PreferenceUtils.removeKey(context, "PREF_GOOGLE_FIT_LAST_TIME")
    PreferenceUtils.removeKey(context, "PREF_GOOGLE_FIT_LAST_TIME_WEIGHT")
    PreferenceUtils.removeKey(context, "PREF_GOOGLE_FIT_LAST_TIME_BFP")
    PreferenceUtils.removeKey(context, "PREF_GOOGLE_LAST_UPDATE_DATE_BFP")
    PreferenceUtils.removeKey(context, "PREF_GOOGLE_LAST_UPDATE_DATE_WEIGHT")
    PreferenceUtils.removeKey(context, "PREF_GOOGLE_LAST_UPDATE_DATE")
}

/**
 * The tag cancel matches only one-time runs whose tagName equals the simple class name; runs
 * enqueued under other tags stay queued.
 */
private fun cancelAllGoogleFitWorker(context: Context) {
    // Matches work tagged with, or uniquely named by, the worker's simple class name.
    WorkManager.getInstance(context).cancelAllWorkByTag(GoogleFitWorker::class.java.simpleName)
    WorkManager.getInstance(context).cancelUniqueWork(GoogleFitWorker::class.java.simpleName)
}

/**
 * KEEP leaves an already enqueued periodic request untouched, so repeated calls neither reset its
 * timer nor change its interval. The debug flag picks 15 minutes, WorkManager's minimum period,
 * instead of 12 hours.
 */
fun startGoogleFitWorker(context: Context): Operation =
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        GoogleFitWorker::class.java.simpleName, ExistingPeriodicWorkPolicy.KEEP,
        if (BuildConfig.DEBUG_GOOGLE_FIT_WORKER) {
            PeriodicWorkRequest.Builder(GoogleFitWorker::class.java, 15, TimeUnit.MINUTES)
        } else {
            PeriodicWorkRequest.Builder(GoogleFitWorker::class.java, 12, TimeUnit.HOURS)
        }
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED) // ネットワーク接続時のみ実行
                    .build()
            )
            .build()
    )

/**
 * Each call enqueues a new, independent run because no unique name is used.
 */
fun startNowOneTimeGoogleFitWorker(context: Context, tagName: String): Operation =
    WorkManager.getInstance(context).enqueue(
        OneTimeWorkRequest
            .Builder(GoogleFitWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED) // ネットワーク接続時のみ実行
                    .build()
            )
            .addTag(tagName)
            .build()
    )
