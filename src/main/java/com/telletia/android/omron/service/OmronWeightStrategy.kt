/*
 * Converts weight readings from WrapperApi into per-day, per-slot weight records in kilograms and
 * posts them, tracking fetch progress in preferences. fetchData queries the caller's range.
 * makePostData assigns each reading to morning slot 0, evening slot 1, or both, keeps the newest
 * reading per day and slot, and returns the records oldest first. send posts that list as JSON
 * together with the date of its first entry. After a fetch, saveTimeDateIfNeedWhenLastUpdate moves
 * the stored end time forward, and getEndDateForGetData and getOmronDateLastUpdateDate read those
 * preferences back.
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
import com.squareup.moshi.Types

import java.text.SimpleDateFormat
import java.util.Date

import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi

import kotlin.math.pow

import timber.log.Timber

class OmronWeightStrategy: OmronDataTypeStrategy {
    override fun fetchData(
        from: Long,
        to: Long,
        wrapperApi: WrapperApi
    ): List<VitalData> {
        return wrapperApi.GetVitalData(
            null,
            "257",
            from,
            to,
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
        if (postModel.isEmpty()) return

        // postModel must hold OmronWeightAndFatParams at index 0 or the cast throws. With
        // makePostData's ascending order, this entry is the earliest kept day.
        val date = (postModel[0] as OmronWeightAndFatParams).date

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

        // A single request carries this date plus the JSON of every entry.
        repository.postWeightAndBodyFatPercentage(OmronWeightAndFatRequest(date, jsonString!!))
    }

    /**
     * Returns what saveTimeDateIfNeedWhenLastUpdate last stored under the same key.
     */
    override fun getEndDateForGetData(context: Context): Long = PreferenceUtils.getLong(context, "PREF_OMRON_LAST_TIME_WEIGHT")

    override fun getOmronDateLastUpdateDate(context: Context): String? {
        return PreferenceUtils.getString(context, "PREF_OMRON_LAST_UPLOAD_DATE_WEIGHT")
    }

    override fun makePostData(omronVitalData: List<VitalData>): List<Any> {
        // Hours are formatted in the device's default zone.
        val dateFormat = SimpleDateFormat("HH", DataCenter.locale)
        val weightRequestModelList = arrayListOf<OmronWeightAndFatParams>()

        // Sorting newest first means the dedup below keeps the latest reading of each day and
        // slot.
        omronVitalData
            .sortedByDescending { vitalData ->
                vitalData.startDate
            }
            .forEach {
                val measuredHour = dateFormat.format(it.startDate)
                val measuredHourTime = getMeasuredTimePart(measuredHour.toInt())
                if (measuredHourTime == 2) {
                    // Slot 2 readings are added for slot 1 and then slot 0, so they fill both
                    // slots unless a newer reading already took one.
                    for (i in 1 downTo 0) {
                        weightRequestModelList.add(makeRequestData(it, i))
                    }
                } else {
                    weightRequestModelList.add(makeRequestData(it, measuredHourTime))
                }
            }

        val filteredWeightRequestModelList = arrayListOf<OmronWeightAndFatParams>()
        // add returns false for a day and slot already seen. Example: on one day, a 14:00 reading
        // of 60.5 kg comes first and takes slots 0 and 1, so a 07:00 reading of 60.2 kg is
        // dropped.
        val dates = hashSetOf<Pair<String, Int>>()

        weightRequestModelList.forEach {
            if (dates.add(Pair(it.date, it.measuredAt))) {
                filteredWeightRequestModelList.add(it)
            }
        }

        // Reversed so the records run oldest first.
        return filteredWeightRequestModelList.reversed()
    }

    override fun saveTimeDateIfNeedWhenLastUpdate(context: Context, end: Long) {
        val dateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.locale)
        // The stored time only moves forward; an older end leaves both preferences unchanged.
        if (end > PreferenceUtils.getLong(context, "PREF_OMRON_LAST_TIME_WEIGHT")) {
            PreferenceUtils.setLong(context, "PREF_OMRON_LAST_TIME_WEIGHT", end)
            val todayDate = dateFormat.format(Date(end))
            // The upload-date string is stored only when DateFormatUtils.isToday accepts the
            // yyyyMMdd string of end.
            if (DateFormatUtils.isToday(todayDate)) {
                PreferenceUtils.setString(context, "PREF_OMRON_LAST_UPLOAD_DATE_WEIGHT", todayDate)
            }
        }
    }

    private fun makeRequestData(vitalData: VitalData, measuredAt: Int): OmronWeightAndFatParams {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.locale)
        // The day key uses the device's default zone, the same zone as the hour used to pick the
        // slot.
        val date = simpleDateFormat.format(vitalData.startDate)
        val value = calculatePostValue(vitalData.unit, vitalData.measurement, vitalData.exponent).toFloat()
        return OmronWeightAndFatParams(
            value = value,
            type = 1,
            measuredAt = measuredAt,
            inputSource = "com.google.android.apps.omron",
            inputDevice = vitalData.deviceType,
            inputSerialNumber = vitalData.serialId,
            date = date
        )
    }

    private fun calculatePostValue(
        unit: Int,
        measurementValue: Int,
        valueExponent: Int
    ): Double {
        // Scales by 10^exponent, then converts to kilograms; unknown units are treated as
        // kilograms already. Example: grams 65400 with exponent 0 gives 65.4, and pounds 1500 with
        // exponent -1 gives 150 × 0.45359237 ≈ 68.04.
        return when (unit) {
            UNIT_WEIGHT_GRAM -> {
                (measurementValue * 10.0.pow(valueExponent.toDouble())) / 1000
            }
            UNIT_WEIGHT_KG -> {
                measurementValue * 10.0.pow(valueExponent.toDouble())
            }
            UNIT_WEIGHT_POND -> {
                measurementValue * 10.0.pow(valueExponent.toDouble()) * 0.45359237
            }
            UNIT_WEIGHT_ST_LB -> {
                // The factor is kilograms per stone.
                measurementValue * 10.0.pow(valueExponent.toDouble()) * 6.35029318
            }
            else -> {
                measurementValue * 10.0.pow(valueExponent.toDouble())
            }
        }
    }

    //4-12時は0、16-23時は1、それ以外の時間は2（makePostDataで0と1の両方に登録する）
    private fun getMeasuredTimePart(hour: Int): Int {
        // Hours outside 0–23 also fall to 2. Examples: hour 14 gives 2, hour 9 gives 0, and hour
        // 20 gives 1.
        return when(hour) {
            in 0 until 4,
            in 13 until 16 -> 2
            in 4 until 13 -> 0
            in 16 until 24 -> 1
            else -> 2
        }
    }

    /**
     * Unit codes matched against VitalData.unit in calculatePostValue.
     */
    companion object {
        private const val UNIT_WEIGHT_GRAM = 8192
        private const val UNIT_WEIGHT_KG = 8195
        private const val UNIT_WEIGHT_POND = 8208
        private const val UNIT_WEIGHT_ST_LB = 8224
    }
}
