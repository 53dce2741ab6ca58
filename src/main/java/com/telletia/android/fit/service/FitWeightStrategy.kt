/*
 * Reads weight samples from Google Fit history for a time range, turns them into FitWeight records
 * tagged by time of day, and posts them as JSON through FitRepository. fetchData wraps the
 * Task-based read in a Single. makePostData emits one list per data point, or two for points
 * outside the morning and evening hours. send serializes one such list and posts it under the date
 * of its first element. Two preferences track sync progress: the last end time read, and the date
 * of the last update, which saveTimeDateIfNeedWhenLastUpdate moves only forward.
 */
package com.telletia.android.fit.service

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.request.FitWeight
import com.telletia.android.infra.api.request.FitWeightRequest
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.recordingapi.FitUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.DateFormatUtils
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.reflect.ParameterizedType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FitWeightStrategy : FitDataTypeStrategy {

    /**
     * Returns the end time last stored by saveTimeDateIfNeedWhenLastUpdate under the same key.
     */
    override fun getEndDateForGetData(context: Context): Long {
        return PreferenceUtils.getLong(
            context,
            "PREF_GOOGLE_FIT_LAST_TIME_WEIGHT"
        )
    }

    /**
     * Returns the yyyyMMdd string that is saved only when the stored end time fell on today.
     */
    override fun getGoogleFitDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(
            context,
            "PREF_GOOGLE_LAST_UPDATE_DATE_WEIGHT"
        )
    }

    override fun fetchData(start: Long, end: Long, historyClient: HistoryClient): Single<DataReadResponse> {
        val readRequest = DataReadRequest.Builder()
            .read(DataType.TYPE_WEIGHT)
            .setTimeRange(start, end, TimeUnit.MILLISECONDS)
            .enableServerQueries()
            .build()

        // Adapts the Play services Task listeners to a Single, so either the response or the
        // failure reaches the Rx chain.
        return Single.create { emitter ->
            historyClient.readData(readRequest)
                .addOnSuccessListener {
                    emitter.onSuccess(it)
                }.addOnFailureListener {
                    emitter.onError(it)
                }
        }

    }

    override fun makePostData(dataReadResponse: DataReadResponse): Observable<List<Any>> {
        return Observable.create<List<Any>> { emitter ->

            dataReadResponse.dataSets.forEach { dataSet ->
                val hourFormat = SimpleDateFormat("HH", Locale.getDefault())

                dataSet.dataPoints.forEach { dataPoint ->
                    val hour = hourFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS))
                    // Example: a point at 02:30 gives hour 2, which is outside both ranges, so the
                    // same point is emitted twice, once tagged morning and once tagged evening.
                    getMeasuredTimePart(hour.toInt()).let {
                        when (it) {
                            TIME_PART_MORNING_AND_EVENING -> {
                                emitter.onNext(makeRequestList(dataPoint, TIME_PART_MORNING))
                                emitter.onNext(makeRequestList(dataPoint, TIME_PART_EVENING))
                                return@let
                            }
                            else -> {
                                emitter.onNext(makeRequestList(dataPoint, it))
                            }
                        }
                    }
                }

            }
            // Runs after every data set is walked; an empty response completes without emitting
            // anything.
            emitter.onComplete()
        }
    }

    // Maps the hour of day to morning, evening, or both when outside those ranges
    private fun getMeasuredTimePart(hour: Int): Int {
        // Hours 13 to 15 and 0 to 3 fall through to the combined part.
        return when (hour) {
            in 4..12 -> TIME_PART_MORNING
            in 16..23 -> TIME_PART_EVENING
            else -> TIME_PART_MORNING_AND_EVENING
        }
    }

    private fun makeRequestList(
        dataPoint: DataPoint,
        measuredTimePart: Int
    ): MutableList<FitWeight> {
        val requestList = mutableListOf<FitWeight>()

        // The date uses DataCenter's locale, while the hour formatter uses the default locale.
        val dateTime = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
            .format(dataPoint.getStartTime(TimeUnit.MILLISECONDS))

        // Adds one FitWeight for each field declared by the point's data type, all sharing the
        // same date and time part.
        dataPoint.dataType.fields.forEach { field ->
            val num = FitUtils.getFloatNum(dataPoint.getValue(field))

            requestList.add(
                FitWeight(
                    num,
                    1,
                    measuredTimePart,
                    "com.google.android.apps.fitness",
                    dateTime
                )
            )
        }
        return requestList
    }

    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val sdf = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())

        // Only a later end time is saved; an equal or older end leaves both preferences unchanged.
        if (end > PreferenceUtils.getLong(
                context,
                "PREF_GOOGLE_FIT_LAST_TIME_WEIGHT"
            )
        ) {
            PreferenceUtils.setLong(
                context,
                "PREF_GOOGLE_FIT_LAST_TIME_WEIGHT",
                end
            )

            val a = sdf.format(Date(end))
            // Passes the yyyyMMdd string, so the update date is recorded only for syncs that end
            // today.
            if (DateFormatUtils.isToday(a)) {
                PreferenceUtils.setString(
                    context,
                    "PREF_GOOGLE_LAST_UPDATE_DATE_WEIGHT",
                    a
                )
            }
        }
    }

    override fun send(repository: FitRepository, postModel: List<Any>): Completable {
        // postModel must be non-empty and start with a FitWeight, otherwise this line throws.
        val date = (postModel[0] as FitWeight).date

        val type: ParameterizedType =
            Types.newParameterizedType(MutableList::class.java, Any::class.java)
        val adapter = ApiClient.jsonConverter.adapter<List<Any>>(type)
        var body: String? = null

        try {
            // If serialization fails, the error is only logged, body stays null, and body!! below
            // throws a NullPointerException.
            body = adapter.toJson(postModel)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
        }

        return repository.postWeightAndBodyFatPercentage(
            FitWeightRequest(
                date,
                body!!
            )
        )
    }

    companion object {
        /**
         * These values are sent as the measured time part of each FitWeight.
         */
        private const val TIME_PART_MORNING = 0
        private const val TIME_PART_EVENING = 1
        private const val TIME_PART_MORNING_AND_EVENING = 2
    }
}
