/*
 * Contract for one Fit data type. fetchData reads a HistoryClient range, makePostData splits the
 * response into lists, and send uploads one list through FitRepository. The context methods read
 * and advance the stored end time and the last-update date.
 */
package com.telletia.android.fit.service

import android.content.Context

import com.telletia.android.infra.repository.FitRepository
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.result.DataReadResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FitDataTypeStrategy {

    fun fetchData(start: Long, end: Long, historyClient: HistoryClient): Single<DataReadResponse>

    fun getEndDateForGetData(context: Context): Long

    fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long)

    fun makePostData(dataReadResponse: DataReadResponse): Observable<List<Any>>

    fun getGoogleFitDateLastUpdateDate(context: Context): String?

    fun send(repository: FitRepository, postModel: List<Any>): Completable
}
