/*
 * Turns raw blood pressure readings from the Omron wrapper into upload records and posts them.
 * fetchData pulls systolic, diastolic and pulse events for a time range. makePostData pairs those
 * events by start time and serial ID into OmronBloodPressureParams. send serializes the whole list
 * and posts it along with the first record's values. Progress is kept in preferences:
 * saveTimeDateIfNeedWhenLastUpdate moves the stored last time forward, getEndDateForGetData reads
 * it back, and the upload date is saved only when that time is today.
 */
package com.telletia.android.omron.service

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.repository.OmronRepository
import com.telletia.android.omron.OmronBloodPressureParams
import com.telletia.android.omron.OmronBloodPressureRequest
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.DateFormatUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi
import kotlin.math.pow
import timber.log.Timber

class OmronBloodPressureStrategy : OmronDataTypeStrategy {

    /**
     * The raw integer is scaled by ten to the power of the exponent, so measurement 1205 with
     * exponent -1 gives 120.5.
     */
    private fun calculatePostBloodPressureValue(unit: Int, measurementValue: Int, valueExponent: Int): Double {
        return when (unit) {
            20496 -> measurementValue * (10.0.pow(valueExponent))
            20483 -> {
                // kPa converted to mmHg
                val bloodPressure = measurementValue * (10.0.pow(valueExponent))
                // Example: measurement 160 with exponent -1 is 16.0, which becomes about 120.01
                // after this multiplication.
                return bloodPressure * 7.50061683
            }

            else -> measurementValue * (10.0.pow(valueExponent))
        }
    }

    /**
     * Pulse uses the same scaling, measurement times ten to the exponent, and no further
     * conversion is applied.
     */
    private fun calculatePostPulseValue(unit: Int, measurementValue: Int, valueExponent: Int): Double {
        return when (unit) {
            61600 -> measurementValue * (10.0.pow(valueExponent))
            else -> measurementValue * (10.0.pow(valueExponent))
        }
    }

    /**
     * Builds one upload record from a systolic reading, a diastolic reading and an optional pulse
     * reading; the datetime, device type and serial ID all come from the systolic reading.
     */
    private fun makeRequestData(bloodPressureHigh_low_pulse: Triple<VitalData, VitalData, VitalData?>): OmronBloodPressureParams {
        val simpleDateFormat = SimpleDateFormat(SimpleDateFormatUtils.FormatPattern.YYYYMMDDHHMMSS.getString(), DataCenter.getLocale())
        val highCalculation = { bloodPressureHigh_low_pulse.first.let { calculatePostBloodPressureValue(it.unit, it.measurement, it.exponent) } }
        val lowCalculation = { bloodPressureHigh_low_pulse.second.let { calculatePostBloodPressureValue(it.unit, it.measurement, it.exponent) } }
        val pulseCalculation = { bloodPressureHigh_low_pulse.third?.let { calculatePostPulseValue(it.unit, it.measurement, it.exponent) } }
        // toInt truncates toward zero, so 120.9 is sent as 120 and 119.99 as 119.
        val systolicBloodPressure = highCalculation.let { it() }.toInt()
        val diastolicBloodPressure = lowCalculation.let { it() }.toInt()
        // This stays null when the group had no pulse reading, and the record is then built with a
        // null pulse.
        val pulse = pulseCalculation.let { it() }?.toInt()
        // Formatted with the YYYYMMDDHHMMSS pattern from SimpleDateFormatUtils, in the DataCenter
        // locale and the device's default time zone.
        val measureDatetime = simpleDateFormat.format(bloodPressureHigh_low_pulse.first.startDate)
        val deviceType = bloodPressureHigh_low_pulse.first.deviceType
        val serialId = bloodPressureHigh_low_pulse.first.serialId
        return OmronBloodPressureParams(
            systolicBloodPressure = systolicBloodPressure,
            diastolicBloodPressure = diastolicBloodPressure,
            measureDatetime = measureDatetime,
            inputSource = IMPORT_FROM_HEALTH,
            inputDevice = deviceType,
            inputSerialNumber = serialId,
            pulse = pulse
        )
    }

    /**
     * Expects the list built by makePostData, and the cast throws ClassCastException if the first
     * element is another type. An empty list posts nothing. The first element supplies the
     * request's top-level systolic, diastolic and datetime, while every element goes into data as
     * one JSON array string.
     */
    override suspend fun send(repository: OmronRepository, postModel: List<Any>) {
        if (postModel.isEmpty()) return
        val lastRecord = postModel[0] as OmronBloodPressureParams
        val systolicBloodPressure = lastRecord.systolicBloodPressure
        val diastolicBloodPressure = lastRecord.diastolicBloodPressure
        val measureDatetime = lastRecord.measureDatetime
        // A List<Any> adapter leaves Moshi to pick an adapter for each element's runtime class,
        // here OmronBloodPressureParams.
        val type = Types.newParameterizedType(List::class.java, Any::class.java)
        val adapter: JsonAdapter<Any> = ApiClient.jsonConverter.adapter(type)
        val bloodPressureRecords = try {
            adapter.toJson(postModel)
        } catch (e: Exception) {
            // A serialization error is logged and yields null instead of being thrown from send.
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        repository.postBloodPressure(
            OmronBloodPressureRequest(
                systolicBloodPressure = systolicBloodPressure,
                diastolicBloodPressure = diastolicBloodPressure,
                measureDatetime = measureDatetime,
                data = bloodPressureRecords!!
            )
        )
    }

    override fun fetchData(from: Long, to: Long, wrapperApi: WrapperApi): List<VitalData> {
        // Asks for all three event types in one call, so that makePostData can match each systolic
        // reading with its diastolic and pulse readings.
        return wrapperApi.GetVitalData(
            null, // All Device(NULL) or Serial ID
            VITAL_EVENT_TYPE, // Systolic, diastolic and pulse
            from, // Start date
            to, // End date
            UNIT_TYPE, // Unit type
            ORDER_TYPE, // Order Type
            -1, // Number of Data
            true, // Exclude Data
            -1, // Offset of paging (No use)
            null, // Group setting (No use)
            true // Read from Memory only
        )
    }

    /**
     * The stored time only moves forward: an end at or before the saved value changes nothing, so
     * an older range cannot rewind where getEndDateForGetData resumes.
     */
    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val simpleFormatDate = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        if (end > PreferenceUtils.getLong(context, PREF_OMRON_LAST_TIME_BLOOD_PRESSURE)) {
            PreferenceUtils.setLong(context, PREF_OMRON_LAST_TIME_BLOOD_PRESSURE, end)
            // The upload date is only stored when it is today.
            val dateTimeDispString = simpleFormatDate.format(Date(end))
            if (DateFormatUtils.isToday(dateTimeDispString)) {
                PreferenceUtils.setString(context, PREF_OMRON_LAST_UPLOAD_DATE_BLOOD_PRESSURE, dateTimeDispString)
            }
        }
    }

    override fun makePostData(omronVitalData: List<VitalData>): List<Any> {
        // Readings that share a start date and a serial ID form one measurement, and groupBy keeps
        // the groups in order of first appearance in the input.
        val recordsList = omronVitalData.groupBy { it.startDate to it.serialId }.mapNotNull { (key, value) ->
            val systolic = value.firstOrNull { it.indexId.toString() == BLOOD_PRESSURE_SYS }
            val diastolic = value.firstOrNull { it.indexId.toString() == BLOOD_PRESSURE_DIA }
            val pulse = value.firstOrNull { it.indexId.toString() == BLOOD_PRESSURE_PUL }
            // A group that lacks either the systolic or the diastolic reading is dropped. A
            // missing pulse is allowed and is passed on as null.
            if (systolic != null && diastolic != null) {
                Triple(systolic, diastolic, pulse)
            } else {
                null
            }
        }
        val postBloodPressures = recordsList.map {
            makeRequestData(it)
        }
        return postBloodPressures
    }

    /**
     * Returns the end time last stored by saveTimeDateIfNeedWhenLastUpdate.
     */
    override fun getEndDateForGetData(context: Context): Long {
        return PreferenceUtils.getLong(context, PREF_OMRON_LAST_TIME_BLOOD_PRESSURE)
    }

    /**
     * Returns the yyyyMMdd string, which is saved only when a stored end time fell on today.
     */
    override fun getOmronDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(context, PREF_OMRON_LAST_UPLOAD_DATE_BLOOD_PRESSURE)
    }

    companion object {
        private const val IMPORT_FROM_HEALTH = "com.google.android.apps.omron"
        /**
         * Comma-separated event types passed to GetVitalData; the three index IDs below are
         * matched against the same values.
         */
        private const val VITAL_EVENT_TYPE = "1,2,3"
        private const val UNIT_TYPE = 1
        private const val ORDER_TYPE = 0
        private const val BLOOD_PRESSURE_SYS = "1"
        private const val BLOOD_PRESSURE_DIA = "2"
        private const val BLOOD_PRESSURE_PUL = "3"
        private const val PREF_OMRON_LAST_TIME_BLOOD_PRESSURE = "PREF_OMRON_LAST_TIME_BLOOD_PRESSURE"
        private const val PREF_OMRON_LAST_UPLOAD_DATE_BLOOD_PRESSURE = "PREF_OMRON_LAST_UPLOAD_DATE_BLOOD_PRESSURE"
    }
}
