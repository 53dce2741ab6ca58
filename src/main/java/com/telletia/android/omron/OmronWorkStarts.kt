/*
 * Schedules and cancels the background OmronConnectWorker through WorkManager.
 * startOmronConnectWorker enqueues one uniquely named periodic job that needs a network
 * connection. startNowOneTimeOmronConnectWorker queues an extra immediate run under a tag chosen
 * by the caller. disconnectOmron cancels all such requests by the worker's class-name tag, then
 * removes the stored last-time and last-upload-date preferences for weight, body fat and blood
 * pressure, plus a blood pressure flag.
 */
package com.telletia.android.omron

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.BuildConfig
import java.util.concurrent.TimeUnit

/**
 * This matches by tag only, so it reaches every request that WorkManager tagged with the worker's
 * fully qualified class name.
 */
private fun cancelAllOmronConnectWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelAllWorkByTag(OmronConnectWorker::class.java.name)
}

fun disconnectOmron(context: Context) {
    cancelAllOmronConnectWorker(context)
    PreferenceUtils.apply {
        removeKey(context, "PREF_OMRON_LAST_TIME_WEIGHT")
        removeKey(context, "PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE")
        removeKey(context, "PREF_OMRON_LAST_TIME_BLOOD_PRESSURE")

        removeKey(context, "PREF_OMRON_LAST_UPLOAD_DATE_WEIGHT")
        removeKey(context, "PREF_OMRON_LAST_UPLOAD_DATE_BODY_FAT_PERCENTAGE")
        removeKey(context, "PREF_OMRON_LAST_UPLOAD_DATE_BLOOD_PRESSURE")

        removeKey(context, "PREF_FLAG_ALREADY_CALL_FREE_RELEASE_BLOOD_PRESSURE")
    }
}

/**
 * The caller's tag lets this single run be looked up or observed separately from the periodic job.
 */
fun startNowOneTimeOmronConnectWorker(context: Context, tagName: String) : Operation {
    val request = OneTimeWorkRequest.Builder(OmronConnectWorker::class.java)
        .setConstraints(Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build())
        .addTag(tagName)
        .build()

    return WorkManager.getInstance(context).enqueue(request)
}

fun startOmronConnectWorker(context: Context) : Operation {
    // Fifteen minutes is WorkManager's minimum periodic interval, so the debug flag gives the
    // fastest repeat allowed.
    val request = if (BuildConfig.DEBUG_GOOGLE_FIT_WORKER) {
        PeriodicWorkRequest.Builder(OmronConnectWorker::class.java, 15, TimeUnit.MINUTES)
    } else {
        PeriodicWorkRequest.Builder(OmronConnectWorker::class.java, 12, TimeUnit.HOURS)
    }
        .setConstraints(Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build())
        .build()
    // With KEEP, a repeated call under the same unique name leaves an existing schedule and its
    // timing unchanged.
    return WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(OmronConnectWorker::class.java.simpleName, ExistingPeriodicWorkPolicy.KEEP, request)
}
