/*
 * Turns step-count vital data read through WrapperApi into one step record per GMT day and posts
 * the records as JSON. fetchData reads a fixed window built by calculateTerm. makePostData maps
 * each record through makeRequestData and keeps the largest value per day. send serializes that
 * list with the ApiClient Moshi converter and hands it to OmronRepository.postSteps. The GMT
 * formatter field is shared by calculateTerm and makeRequestData, so the query window and the day
 * keys use the same calendar.
 */
package com.telletia.android.omron.service

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.repository.OmronRepository
import com.telletia.android.omron.OmronStepParams
import com.telletia.android.omron.OmronStepRequest
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.squareup.moshi.Types

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi

import kotlin.math.pow

import timber.log.Timber

class OmronStepStrategy: OmronDataTypeStrategy {
    /**
     * Set to GMT in init and used both to parse the local day and to format record days, so a
     * record's day lines up with the day boundaries of the query window.
     */
    private val sdfYYYYMMDD_InGmt = SimpleDateFormat(SimpleDateFormatUtils.FormatPattern.YYYYMMDD.string, DataCenter.locale)

    init {
        sdfYYYYMMDD_InGmt.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun fetchData(
        alwaysIgnoreFrom: Long,
        alwaysIgnoreTo: Long,
        wrapperApi: WrapperApi
    ): List<VitalData> {
        // The from/to arguments are not used; the window always comes from calculateTerm.
        val term = calculateTerm()
        return wrapperApi.GetVitalData(
            null,
            "513",
            term.from,
            term.to,
            1,
            0,
            -1,
            false,
            -1,
            null,
            true
        )
    }

    override suspend fun send(
        repository: OmronRepository,
        postModel: List<Any>
    ) {
        // An empty list returns before any request is built, so a window without data posts
        // nothing.
        if (postModel.isEmpty()) return

        val jsonAdapter = ApiClient.jsonConverter.adapter<List<Any>>(
            Types.newParameterizedType(
                List::class.java,
                Any::class.java
            )
        )

        val jsonString = try {
            jsonAdapter.toJson(postModel)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }

        // The whole list goes out in one request.
        repository.postSteps(OmronStepRequest(jsonString!!))
    }

    override fun getOmronDateLastUpdateDate(context: Context): String? {
        return null
    }

    override fun makePostData(omronVitalData: List<VitalData>): List<Any> {
        val omronStepParamsList = arrayListOf<OmronStepParams>()
        omronVitalData.forEach {
            omronStepParamsList.add(makeRequestData(it))
        }

        val data = arrayListOf<OmronStepParams>()
        // groupBy keeps days in first-seen order, and every group is non-empty, so maxBy always
        // finds a value. Example: readings of 3000 and 5200 on the same day leave only 5200.
        omronStepParamsList
            .groupBy { it.exerciseDate }
            .forEach { (_, uploadData) ->
                val maxStepModel = uploadData.maxBy { it.step }
                data.add(maxStepModel)
            }
        return data
    }

    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
    }

    /**
     * Steps store no last-fetch time or upload date, so these hooks return fixed values or do
     * nothing; the window is recomputed by calculateTerm each time.
     */
    override fun getEndDateForGetData(context: Context): Long = -1

    private fun makeRequestData(vitalData: VitalData): OmronStepParams {
        // The day key is the record's start formatted in GMT.
        val date = sdfYYYYMMDD_InGmt.format(vitalData.startDate)
        val value =
            calculatePostValue(vitalData.unit, vitalData.measurement, vitalData.exponent).toFloat()
        return OmronStepParams(
            exerciseDate = date,
            step = value,
            inputSource = "com.google.android.apps.omron",
            inputDevice = vitalData.deviceType,
            inputSerialNumber = vitalData.serialId
        )
    }

    private fun calculatePostValue(
        unit: Int,
        measurementValue: Int,
        valueExponent: Int
    ): Double {
        // Both branches compute measurement × 10^exponent, so 12345 with exponent -1 gives 1234.5.
        return if (unit == 61536)
            measurementValue * 10.0.pow(valueExponent.toDouble())
        else
            measurementValue * 10.0.pow(valueExponent.toDouble())
    }

    private fun calculateTerm(): Term {
        val sdfYYYYMMDD = SimpleDateFormat(SimpleDateFormatUtils.FormatPattern.YYYYMMDD.string, DataCenter.locale)
        // Today's date is taken in the device's default zone, then parsed back as midnight GMT of
        // that same calendar day.
        val todayDateString = sdfYYYYMMDD.format(Date())

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("GMT")

        val todayDateWithGmtTZ = sdfYYYYMMDD_InGmt.parse(todayDateString)!!
        calendar.time = todayDateWithGmtTZ
        // Example: for local day D, from is D−7 at 00:00:00 GMT and to is D at 23:59:59 GMT, which
        // spans eight calendar days inclusive. Milliseconds stay 0 from the parse.
        calendar.add(Calendar.DATE, -7)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val omronRequestFromTime = calendar.time.time

        calendar.add(Calendar.DATE, 7)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val omronRequestEndTime = calendar.time.time

        return Term(
            from = omronRequestFromTime,
            to = omronRequestEndTime
        )

    }

    private data class Term(
        val from: Long,
        val to: Long
    )
}
