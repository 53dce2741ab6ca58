/*
 * Keeps, for one advertisement ID, a list of per-day display records and an optional
 * fistNotDeliverDay timestamp, and produces updated copies instead of mutating. Recording a show
 * finds the record whose day matches the day number of now relative to startDate. It then either
 * appends a first-impression record or passes that matching record through recordShow.
 */
package com.telletia.android.infra.db.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * 広告IDと広告が表示されたことを記録した日付のリストが格納されている
 */
data class AdvertisementIdAndShowDate(
    @Json(name = "advertisement_id") val advertisementId: String,
    @Json(name = "show_date_list") val showDateList: List<PrBannerShowDate>,
    @Json(name = "first_not_delivered_day") val fistNotDeliverDay: Long?
) {

    /**
     * 1. showDateListに今日の再生日記録が存在しない場合→新たに記録を追加
     * 2. showDateListに今日の再生日記録が存在する場合→今日の表示数を増加させる
     */
    fun getRecordedShowInstance(
        now: Date,
        startDate: Date
    ): AdvertisementIdAndShowDate = if (showDateList.firstOrNull {
            // The day number is recomputed for each element compared; a match on any element
            // selects the increment branch below.
            it.isSameDay(DaysNumFromStartDate.newInstance(now, startDate))
        } == null) {
            copy(
                showDateList = showDateList.toMutableList().apply {
                    add(PrBannerShowDate.getFirstImpressionInstance(now, startDate))
                }
            )

        } else {
            // Only records for today's day number are replaced, by recordShow's result; all other
            // records and fistNotDeliverDay carry over unchanged.
            copy(
                showDateList = showDateList.map {
                    if (it.isSameDay(DaysNumFromStartDate.newInstance(now, startDate))) {
                        it.recordShow()
                    } else {
                        it
                    }
                }
            )
        }

    companion object {

        fun getFirstImpressionInstance(
            advertisementId: String,
            now: Date,
            startDate: Date
        ): AdvertisementIdAndShowDate = AdvertisementIdAndShowDate(
            advertisementId = advertisementId,
            showDateList = mutableListOf(PrBannerShowDate.getFirstImpressionInstance(now, startDate)),
            fistNotDeliverDay = null
        )
    }
}
