/*
 * Reads body-fat-percentage data points from the Fit history client for a time range, turns each
 * point into FitWeight lists tagged with a time-of-day slot, and uploads a list as one JSON array
 * through FitRepository. The last fetched end time and a yyyyMMdd last-update date are kept in
 * preferences under keys separate from the step strategy, so the two data types track progress
 * independently. fetchData produces the response that makePostData splits into lists and send
 * uploads. saveTimeDateIfNeedWhenLastUpdate advances the stored end time.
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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FitBodyFatPercentageStrategy : FitDataTypeStrategy {

    /**
     * This is a raw read, not an aggregate, so results arrive in dataSets rather than buckets. The
     * read is issued only on subscription and runs on whatever scheduler the subscriber chooses,
     * unlike the step strategy.
     */
    override fun fetchData(start: Long, end: Long, historyClient: HistoryClient): Single<DataReadResponse> {
        val readRequest = DataReadRequest.Builder()
            .read(DataType.TYPE_BODY_FAT_PERCENTAGE)
            .setTimeRange(start, end, TimeUnit.MILLISECONDS)
            .enableServerQueries()
            .build()
        return Single.create<DataReadResponse> { emitter ->
            historyClient.readData(readRequest)
                .addOnSuccessListener { response -> emitter.onSuccess(response) }
                .addOnFailureListener { exception -> emitter.onError(exception) }
        }
    }

    override fun getEndDateForGetData(context: Context): Long {
        return PreferenceUtils.getLong(context, "PREF_GOOGLE_FIT_LAST_TIME_BFP")
    }

    /**
     * Example: with 1000 stored, an end of 900 leaves both preferences untouched. An end of 2000
     * stores 2000, and the date string is also written only if that day counts as today.
     */
    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        // 以前保存された最新の日時より、取得したデータの日時が新しい場合はアップデートする
        if (end > PreferenceUtils.getLong(context, "PREF_GOOGLE_FIT_LAST_TIME_BFP")) {
            // 取得終了の日時を保存
            PreferenceUtils.setLong(context, "PREF_GOOGLE_FIT_LAST_TIME_BFP", end)
            val date = simpleDateFormat.format(Date(end))

            // 取得終了日が本日の場合のみ、最終更新日として保存する
            if (DateFormatUtils.isToday(date)) {
                PreferenceUtils.setString(context, "PREF_GOOGLE_LAST_UPDATE_DATE_BFP", date)
            }
        }
    }

    override fun getGoogleFitDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(context, "PREF_GOOGLE_LAST_UPDATE_DATE_BFP")
    }

    /**
     * Each data point becomes one emitted list. A point in the neither-morning-nor-night slot is
     * emitted twice, once for slot 0 and once for slot 1, because part runs over 0 until 2.
     * Example: a point at 14:10 gives hour 14, which is slot 2, so two lists are emitted.
     */
    override fun makePostData(dataReadResponse: DataReadResponse): Observable<List<Any>> {
        return Observable.create<List<Any>> { emitter ->
            for (dataSet in dataReadResponse.dataSets) {
                // The hour uses the device default locale and time zone, while the date label in
                // makeRequestList uses DataCenter's locale.
                val dataFormat = SimpleDateFormat("HH", Locale.getDefault())
                for (dataPoint in dataSet.dataPoints) {
                    val dataTime = dataFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)).toInt()
                    val timePart = getMeasuredTimePart(dataTime)
                    if (timePart == TIME_PART_ALL_DAY) {
                        for (part in 0 until TIME_PART_ALL_DAY) {
                            emitter.onNext(makeRequestList(dataPoint, part))
                        }
                        continue
                    } else {
                        emitter.onNext(makeRequestList(dataPoint, timePart))
                    }
                }
            }
            emitter.onComplete()
        }
    }

    override fun send(repository: FitRepository, postModel: List<Any>): Completable {
        //データを送る
        val date = (postModel[0] as FitWeight).date
        val type = Types.newParameterizedType(MutableList::class.java, Any::class.java)
        val moshiAdapter: JsonAdapter<Any?> = ApiClient.jsonConverter.adapter(type)
        var json: String? = null
        try {
            json = moshiAdapter.toJson(postModel)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
        }
        return repository.postWeightAndBodyFatPercentage(FitWeightRequest(date, json!!))
    }

    /**
     * Hours 4 to 12 map to 0 and hours 16 to 23 map to 1. Hours 0 to 3 and 13 to 15 fall to 2.
     */
    private fun getMeasuredTimePart(hour: Int): Int {
        return if (hour in 4..12) {
            0
        } else if (hour in 16..23) {
            1
        } else {
            2
        }
    }

    private fun makeRequestList(data: DataPoint, part: Int): List<FitWeight> {
        val postData: MutableList<FitWeight> = ArrayList()
        val dateFormat: DateFormat
        val locale = DataCenter.getLocale()
        dateFormat = SimpleDateFormat("yyyyMMdd", locale)
        val dateString = dateFormat.format(data.getStartTime(TimeUnit.MILLISECONDS))
        // One FitWeight per field of the point's data type, all sharing the slot and the yyyyMMdd
        // start date.
        for (field in data.dataType.fields) {
            val value = FitUtils.getFloatNum(data.getValue(field))
            postData.add(FitWeight(value, 2, part, "com.google.android.apps.fitness", dateString))
        }
        return postData
    }

    companion object {

        /**
         * 0 : 朝(4時から12時)
         * 1 : 夜(16時から24時)
         * 2 : 朝/夜 両方(どちらにも属さない時間帯)
         */
        private const val TIME_PART_ALL_DAY: Int = 2
    }
}
