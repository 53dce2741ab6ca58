/*
 * Defines the steps each Omron data type implements, so one caller can fetch readings for a time
 * range, turn them into upload records, post them, and persist how far it has got.
 */
package com.telletia.android.omron.service

import android.content.Context
import com.telletia.android.infra.repository.OmronRepository
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi

interface OmronDataTypeStrategy {
    fun fetchData(from: Long, to: Long, wrapperApi: WrapperApi): List<VitalData>

    fun getEndDateForGetData(context: Context): Long

    fun makePostData(omronVitalData: List<VitalData>): List<Any>

    fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long)

    suspend fun send(repository: OmronRepository, postModel: List<Any>)

    fun getOmronDateLastUpdateDate(context: Context): String?
}
