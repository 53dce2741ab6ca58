/*
 * Runs as a background WorkManager job that reads daily step totals from the on-device Fitness
 * local recording API and posts them to the server. doWork checks the linkage flag, the
 * activity-recognition permission and a profile preference. startService then subscribes to step
 * deltas, and once that succeeds, fetchAndSend reads one bucket per day between a start time
 * derived from stored preferences and an end time from FitAndOmronProcessHelper. Each
 * callback-based Task is bridged into coroutines through a CompletableDeferred, and after a
 * successful run the end time is stored so the next run resumes from it.
 */
package com.telletia.android.recordingapi

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.telletia.android.api.ApiClient
import com.telletia.android.helpers.FitAndOmronProcessHelper
import com.telletia.android.infra.api.request.FitStep
import com.telletia.android.infra.api.request.FitStepRequest
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.DateFormatUtils
import com.telletia.android.util.common.ToastUtils
import com.google.android.gms.fitness.FitnessLocal
import com.google.android.gms.fitness.LocalRecordingClient
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.LocalDataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The constructor takes repositories beyond Context and WorkerParameters, so the default
 * reflective WorkerFactory cannot build this worker and a custom factory must supply them.
 */
class RecordingApiWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val flagsRepository: FlagsRepository,
    private val repository: FitRepository
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Timber.i("start worker.")

        // When the worker cannot run, the linkage flag is cleared so isAvailable keeps returning
        // false on later runs, and failure is returned so WorkManager does not retry.
        if (!isAvailable()) {
            // The toast is shown on Dispatchers.Main because showing a toast needs the main
            // looper.
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(
                    appContext,
                    "[カロミル]歩数データの取得に失敗しました。",
                    true
                )
                // 次回起動しないように状態を変更しておく
                flagsRepository.connectedRecordingApi = false
                disconnectRecordingApi(appContext)
            }
            return Result.failure()
        }

        val haveProfile = PreferenceUtils.getString(appContext, "PREF_HAVE_PROFILE")
        // A missing profile preference and the value "0" both end the run with failure before any
        // subscription is made.
        if (haveProfile == null || haveProfile == "0") return Result.failure()

        val result = startService()
        return if (result) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * True only when the linkage flag is set and, on Android 10 (Q) or later, ACTIVITY_RECOGNITION
     * is granted; below Q that runtime permission does not exist, so the check is skipped.
     */
    private fun isAvailable(): Boolean {
        // 1.連携設定がされているか
        // 2.android q 以上の場合
        // ・アクティビティ認識許可が許可されているか
        return flagsRepository.connectedRecordingApi &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(
                            appContext,
                            "android.permission.ACTIVITY_RECOGNITION"
                        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Suspends on the deferred until the subscribe Task settles: failure completes it with false,
     * while success launches fetchAndSend in this scope and its result becomes the return value.
     */
    private suspend fun startService(): Boolean = withContext(Dispatchers.Main + SupervisorJob()) {
        val deferred: CompletableDeferred<Boolean> = CompletableDeferred()
        val recordingClient = FitnessLocal.getLocalRecordingClient(appContext)
        // The step-count subscription must succeed before data is read, so reading is started only
        // from the success listener.
        recordingClient.subscribe(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener {
                launch {
                    deferred.complete(fetchAndSend(recordingClient))
                }
            }
            .addOnFailureListener {
                deferred.complete(false)
            }
        deferred.await()
    }

    private suspend fun fetchAndSend(localRecordingClient: LocalRecordingClient): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        val processHelper = FitAndOmronProcessHelper()
        val updateDate =
            PreferenceUtils.getString(appContext, "PREF_RECORDING_UPDATE_DATE")

        // The window starts from the last saved end time together with the saved update date, so
        // each run reads only the span not yet sent.
        val startTime = processHelper.getStartDate(
            PreferenceUtils.getLong(
                appContext,
                "PREF_RECORDING_API_LAST_TIME"
            ),
            updateDate
        )

        val endTime: Long = processHelper.endDate

        Timber.i("\tDate\t: ${sdf.format(Date(startTime))}")
        Timber.i("\tDate\t: ${sdf.format(Date(endTime))}")

        // Any exception becomes false, and the saved end time advances only on true, so a failed
        // window is read again on the next run.
        return try {
            val result = fetchAndSend(startTime, endTime, localRecordingClient).await()

            if (result) {
                saveTimeDateIfNeedWhenLastUpdate(appContext, endTime)
            }

            result
        } catch (e: Exception) {
            false
        }
    }

    private fun fetchAndSend(
        startTime: Long,
        endTime: Long,
        localRecordingClient: LocalRecordingClient
    ): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()

        // Aggregating TYPE_STEP_COUNT_DELTA with bucketByTime(1, DAYS) gives one bucket per day;
        // for example, a three-day window yields up to three buckets, each holding that day's
        // summed steps.
        val request = LocalDataReadRequest.Builder()
            // The data request can specify multiple data types to return,
            // effectively combining multiple data queries into one call.
            // This example demonstrates aggregating only one data type.
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            // Analogous to a "Group By" in SQL, defines how data should be
            // aggregated.
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        localRecordingClient.readData(request)
            .addOnSuccessListener { readResult ->
                val postBody = readyToSend(readResult)

                // An empty result still counts as success, so the end time is saved even when no
                // steps were recorded.
                if (postBody.isEmpty()) {
                    result.complete(true)
                } else {
                    // The listener is not a suspend context, so send runs in a new coroutine; any
                    // exception from send completes the result with false.
                    CoroutineScope(SupervisorJob()).launch {
                        try {
                            send(repository, postBody)
                            result.complete(true)
                        } catch (e: Exception) {
                            result.complete(false)
                        }
                    }
                }
            }
            .addOnFailureListener {
                result.complete(false)
            }

        return result
    }

    private fun readyToSend(dataReadResponse: DataReadResponse): List<FitStep> {
        return makePostData(dataReadResponse)
    }

    /**
     * Flattens buckets, data sets, points and fields into one FitStep per field value, dated by
     * the point's start time as yyyyMMdd. An aggregated step point has one field, so a day with
     * 4200 steps gives one entry with that date and 4200.0.
     */
    private fun makePostData(dataReadResponse: DataReadResponse): List<FitStep> {
        val tempList: MutableList<FitStep> = ArrayList()
        for (bucket in dataReadResponse.buckets) {
            for (dataSet in bucket.dataSets) {
                for (dp in dataSet.dataPoints) {
                    for (fl in dp.dataType.fields) {
                        val date =
                            SimpleDateFormat(
                                "yyyyMMdd",
                                DataCenter.getLocale()
                            ).format(dp.getStartTime(TimeUnit.MILLISECONDS))

                        val value =
                            FitUtils.getFloatNum(dp.getValue(fl)) // str to float value
                        tempList.add(makeRequestList(date, value))
                    }
                }
            }
        }
        return tempList
    }

    private fun makeRequestList(date: String, value: Float): FitStep {
        return FitStep(
            "が動かない方向けベータ版\u3000歩数",
            date, value
        )
    }

    /**
     * Serializes the list with a Moshi adapter for List<FitStep> taken from
     * ApiClient.jsonConverter, then posts the JSON string wrapped in a FitStepRequest.
     */
    private suspend fun send(repository: FitRepository, postModel: List<FitStep>) {
        val type = Types.newParameterizedType(
            List::class.java,
            FitStep::class.java
        )
        val adapter: JsonAdapter<List<FitStep>> = ApiClient.jsonConverter.adapter(
            type
        )
        val jsonString: String? = try {
            adapter.toJson(postModel)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
            null
        }

        repository.postStepsCoroutine(FitStepRequest(jsonString!!))
    }

    /**
     * Only moves the stored end time forward: if endTime is not greater than the saved value,
     * nothing changes. The update date is written only when endTime falls on today. For example,
     * an end time earlier today stores both values, while one from yesterday stores only the time.
     */
    fun saveTimeDateIfNeedWhenLastUpdate(context: Context, endTime: Long) {
        val sdf = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        if (endTime <= PreferenceUtils.getLong(
                context,
                "PREF_RECORDING_API_LAST_TIME"
            )
        ) return
        PreferenceUtils.setLong(context, "PREF_RECORDING_API_LAST_TIME", endTime)
        val dateStr = sdf.format(Date(endTime))
        if (DateFormatUtils.isToday(dateStr)) {
            PreferenceUtils.setString(
                context,
                "PREF_RECORDING_UPDATE_DATE",
                dateStr
            )
        }
    }
}
