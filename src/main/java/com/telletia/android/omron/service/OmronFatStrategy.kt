/*
 * Turns body fat percentage readings from the Omron wrapper into per-day upload records tagged
 * morning or evening, and posts them. fetchData pulls a single event type for a time range.
 * makePostData gives each reading a time slot by its hour and keeps one record per date and slot.
 * send serializes the whole list into one request dated by its first record. Progress is tracked
 * in body-fat preference keys: the stored last time only moves forward, and an upload date is
 * saved only when that time is today.
 */
package com.telletia.android.omron.service

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.repository.OmronRepository
import com.telletia.android.omron.OmronWeightAndFatParams
import com.telletia.android.omron.OmronWeightAndFatRequest
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.DateFormatUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi
import kotlin.math.pow
import timber.log.Timber

class OmronFatStrategy : OmronDataTypeStrategy {

    /**
     * Returns the measurement times ten to the exponent for every unit, so 253 with exponent -1
     * gives 25.3.
     */
    private fun calculatePostValue(unit: Int, measurementValue: Int, valueExponent: Int): Double {
        return when (unit) {
            61584 -> measurementValue * (10.0.pow(valueExponent))
            else -> measurementValue * (10.0.pow(valueExponent))
        }
    }

    /**
     * Hours 4 to 12 map to morning and hours 16 to 23 map to evening. Hours 0 to 3 and 13 to 15
     * fall through to unknown, so 14 is unknown.
     */
    private fun getMeasuredTimePart(hour: Int): Int {
        return when (hour) {
            in 4..12 -> MEASURED_AT_MORNING
            in 16..23 -> MEASURED_AT_EVENING
            else -> MEASURE_AT_UNKNOWN
        }
    }

    /**
     * Builds one record for a single reading in the given slot. The date keeps only yyyyMMdd, so
     * readings taken on the same day share it.
     */
    private fun makeRequestData(vitalData: VitalData, measuredAt: Int): OmronWeightAndFatParams {
        val dateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        val date = dateFormat.format(vitalData.startDate)
        val bodyFatPercent = vitalData.let { calculatePostValue(it.unit, it.measurement, it.exponent) }.toFloat()
        val deviceType = vitalData.deviceType
        val serialId = vitalData.serialId
        return OmronWeightAndFatParams(
            inputSource = IMPORT_FROM_HEALTH,
            inputDevice = deviceType,
            inputSerialNumber = serialId,
            date = date,
            value = bodyFatPercent,
            type = MEASURE_UNIT,
            measuredAt = measuredAt
        )
    }

    /**
     * An empty list posts nothing. The first element's date becomes the request date; after
     * makePostData's reversal, that is the oldest remaining record. The whole list is sent as one
     * JSON array string.
     */
    override suspend fun send(repository: OmronRepository, postModel: List<Any>) {
        if (postModel.isEmpty()) return
        val lastRecord = postModel[0] as OmronWeightAndFatParams
        val date = lastRecord.date
        val type = Types.newParameterizedType(List::class.java, Any::class.java)
        val adapter: JsonAdapter<Any> = ApiClient.jsonConverter.adapter(type)
        val bodyFatRecords = try {
            adapter.toJson(postModel)
        } catch (e: Exception) {
            // A serialization error is logged and yields null instead of being thrown from send.
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        repository.postWeightAndBodyFatPercentage(
            OmronWeightAndFatRequest(
                date = date,
                data = bodyFatRecords!!
            )
        )
    }

    override fun fetchData(from: Long, to: Long, wrapperApi: WrapperApi): List<VitalData> {
        return wrapperApi.GetVitalData(
            null, // All Device(NULL) or Serial ID
            VITAL_EVENT_TYPE, // Body fat percentage
            from, // Start date
            to, // End date
            UNIT_TYPE, // Unit type
            ORDER_TYPE, // Order Type
            -1, // Number of Data
            false, // Exclude Data
            -1, // Offset of paging (No use)
            null, // Group setting (No use)
            true // Read from Memory only
        )
    }

    /**
     * The stored time only moves forward, and the yyyyMMdd upload date is kept only when the end
     * time falls on today.
     */
    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val simpleFormatDate = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        if (end > PreferenceUtils.getLong(context, PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE)) {
            PreferenceUtils.setLong(context, PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE, end)
            // The upload date is only stored when it is today.
            val dateTimeDispString = simpleFormatDate.format(Date(end))
            if (DateFormatUtils.isToday(dateTimeDispString)) {
                PreferenceUtils.setString(context, PREF_OMRON_LAST_UPLOAD_DATE_BODY_FAT_PERCENTAGE, dateTimeDispString)
            }
        }
    }

    override fun makePostData(omronVitalData: List<VitalData>): List<Any> {
        // HH is formatted in the device's default time zone, so the slot follows the local clock
        // hour.
        val simpleDateFormat = SimpleDateFormat("HH", DataCenter.getLocale())
        val postWeightAndFats = mutableListOf<OmronWeightAndFatParams>()
        // Newest readings are handled first, so that in the dedup below the newest reading wins
        // each date and slot.
        omronVitalData.sortedByDescending { it.startDate }.forEach {
            val hour = simpleDateFormat.format(it.startDate)
            val measuredTime = getMeasuredTimePart(hour.toInt())
            if (measuredTime == MEASURE_AT_UNKNOWN) {
                // A reading with an unknown hour fills both slots with the same value, evening
                // first and then morning.
                for (i in MEASURED_AT_EVENING downTo MEASURED_AT_MORNING) {
                    val postWeightAndFat = makeRequestData(it, i)
                    postWeightAndFats.add(postWeightAndFat)
                }
            } else {
                postWeightAndFats.add(makeRequestData(it, measuredTime))
            }
        }
        // Keeps the first record for each date and slot pair. Example: one day has readings at
        // 07:00 and 14:00. The 14:00 reading comes first and fills evening and morning, so the
        // later 07:00 morning record is dropped.
        val set = hashSetOf<Pair<String, Int>>()
        val reduceData = mutableListOf<OmronWeightAndFatParams>()
        postWeightAndFats.forEach {
            if (set.add(it.date to it.measuredAt)) {
                reduceData.add(it)
            }
        }
        // Reversing turns newest-first into oldest-first, so in that example the result is morning
        // then evening, both from the 14:00 reading.
        return reduceData.reversed()
    }

    override fun getOmronDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(context, PREF_OMRON_LAST_UPLOAD_DATE_BODY_FAT_PERCENTAGE)
    }

    /**
     * Returns the time last stored by saveTimeDateIfNeedWhenLastUpdate.
     */
    override fun getEndDateForGetData(context: Context): Long {
        return PreferenceUtils.getLong(context, PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE)
    }

    companion object {
        private const val IMPORT_FROM_HEALTH = "com.google.android.apps.omron"
        /**
         * The single event type requested from GetVitalData; every reading fetched is treated as a
         * body fat value.
         */
        private const val VITAL_EVENT_TYPE = "259"
        private const val UNIT_TYPE = 1
        private const val ORDER_TYPE = 0
        private const val MEASURE_UNIT = 2
        /**
         * The unknown-hour loop counts from MEASURED_AT_EVENING down to MEASURED_AT_MORNING, so
         * these two must stay adjacent, with evening the larger value.
         */
        private const val MEASURED_AT_MORNING = 0
        private const val MEASURED_AT_EVENING = 1
        private const val MEASURE_AT_UNKNOWN = 2
        private const val PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE = "PREF_OMRON_LAST_TIME_BODY_FAT_PERCENTAGE"
        private const val PREF_OMRON_LAST_UPLOAD_DATE_BODY_FAT_PERCENTAGE = "PREF_OMRON_LAST_UPLOAD_DATE_BODY_FAT_PERCENTAGE"
    }
}
