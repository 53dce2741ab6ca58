/*
 * Reads step counts from the Fit history client summed into one-day buckets, turns each bucket's
 * values into single-entry FitStep lists labelled with the day, and uploads a list as JSON through
 * FitRepository.postSteps. Progress lives in preferences as the last fetched end time and a
 * yyyyMMdd last-update date, under keys distinct from the body-fat strategy. fetchData and
 * makePostData both subscribe on a new thread, so the Fit read and the bucket walk leave the
 * caller's thread.
 */
package com.telletia.android.fit.service

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.request.FitStep
import com.telletia.android.infra.api.request.FitStepRequest
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.recordingapi.FitUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.DateFormatUtils
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FitStepsStrategy : FitDataTypeStrategy {

    override fun fetchData(start: Long, end: Long, historyClient: HistoryClient): Single<DataReadResponse> {
        // Aggregating with bucketByTime makes the response hold buckets, not raw dataSets. A
        // 72-hour range yields up to three buckets, each starting 24 hours after the previous one.
        val readRequest = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            .setTimeRange(start, end, TimeUnit.MILLISECONDS)
            .bucketByTime(1, TimeUnit.DAYS)
            .enableServerQueries()
            .build()
        return Single.create<DataReadResponse> { emitter ->
            historyClient.readData(readRequest)
                .addOnSuccessListener { response -> emitter.onSuccess(response) }
                .addOnFailureListener { exception -> emitter.onError(exception) }
        }.subscribeOn(Schedulers.newThread())
    }

    override fun getEndDateForGetData(context: Context): Long {
        return PreferenceUtils.getLong(context, "PREF_GOOGLE_FIT_LAST_TIME")
    }

    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        // 以前保存された最新の日時より、取得したデータの日時が新しい場合はアップデートする
        if (end > PreferenceUtils.getLong(context, "PREF_GOOGLE_FIT_LAST_TIME")) {
            // 取得終了の日時を保存
            PreferenceUtils.setLong(context, "PREF_GOOGLE_FIT_LAST_TIME", end)
            val date = simpleDateFormat.format(Date(end))
            // 取得終了日が本日の場合のみ、最終更新日として保存する
            if (DateFormatUtils.isToday(date)) {
                PreferenceUtils.setString(context, "PREF_GOOGLE_LAST_UPDATE_DATE", date)
            }
        }
    }

    override fun makePostData(dataReadResponse: DataReadResponse): Observable<List<Any>> {
        return Observable.create<List<Any>> { emitter ->
            val buckets = dataReadResponse.buckets
            // A null bucket list emits nothing and the Observable still completes.
            if (buckets != null) {
                for (bucket in buckets) {
                    for (dataSet in bucket.dataSets) {
                        for (dataPoint in dataSet.dataPoints) {
                            // Each field of each point gives one list holding one FitStep. Its
                            // date is the point's start formatted as yyyyMMdd with DataCenter's
                            // locale and the default time zone. For example, a bucket holding 5321
                            // steps emits one list with that day's string and 5321.0.
                            for (field in dataPoint.dataType.fields) {
                                val dateFormat: DateFormat
                                val locale = DataCenter.getLocale()
                                dateFormat = SimpleDateFormat("yyyyMMdd", locale)
                                val dateString = dateFormat.format(
                                    dataPoint.getStartTime(TimeUnit.MILLISECONDS)
                                )
                                emitter.onNext(
                                    makeRequestList(
                                        dateString,
                                        FitUtils.getFloatNum(dataPoint.getValue(field))
                                    )
                                )
                            }
                        }
                    }
                }
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
    }

    private fun makeRequestList(startDay: String, value: Float): List<FitStep> {
        val postData: MutableList<FitStep> = ArrayList()
        // Every entry carries the same fixed label string as its first argument.
        postData.add(FitStep("歩数", startDay, value))
        return postData
    }

    /**
     * Serializes the whole list as one JSON array and posts it with no date, unlike the body-fat
     * send, which takes the date from its first element.
     */
    override fun send(repository: FitRepository, postModel: List<Any>): Completable {
        val type = Types.newParameterizedType(MutableList::class.java, Any::class.java)
        val moshiAdapter: JsonAdapter<Any?> = ApiClient.jsonConverter.adapter(type)
        var json: String? = null
        try {
            json = moshiAdapter.toJson(postModel)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
        }
        return repository.postSteps(FitStepRequest(json!!))
    }

    override fun getGoogleFitDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(context, "PREF_GOOGLE_LAST_UPDATE_DATE")
    }
}
