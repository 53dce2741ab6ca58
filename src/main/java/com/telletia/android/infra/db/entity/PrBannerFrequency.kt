/*
 * Stores the per-advertisement display history and returns a new PrBannerFrequency for each
 * recorded show, in three chained steps. First, listed delivered ads have fistNotDeliverDay
 * cleared, and unlisted ones are stamped with now once. Next, the shown ad either has its day
 * records updated and trimmed to the last 60 days, or gets a fresh entry. Last, entries stamped
 * more than 61 days before now are removed.
 */
package com.telletia.android.infra.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * DB保存する広告データ
 */
@JsonClass(generateAdapter = true)
data class PrBannerFrequency(
    @Json(name = "impression_list") val impressionList: List<AdvertisementIdAndShowDate>
) {

    /**
     * 指定した広告IDの表示を記録したインスタンスを返すメソッド
     * 60日より前の表示日記録は削除し、配信されなくなってから61日を超えた広告は削除する
     *
     * @param allDeliveredAdvertisementIdList DBにあるすべての広告IDのうち、現在のdelivered_adsに情報が存在するもの
     * @param advertisementId ある広告のID
     * @param now 現在の日付（ユーザーが広告を表示したことが保存される）
     * @param startDate 経過日数の起点となる日付
     */
    fun getRecordedShowInstance(
        allDeliveredAdvertisementIdList: List<String>,
        advertisementId: String,
        now: Date,
        startDate: Date
    ): PrBannerFrequency = if (allDeliveredAdvertisementIdList.isNotEmpty()) {
        // An empty delivered list skips this step entirely, so no stamps are set or cleared.
        copy(
            impressionList = impressionList.map {
                if (allDeliveredAdvertisementIdList.contains(it.advertisementId)) {
                    it.copy(
                        showDateList = it.showDateList,
                        fistNotDeliverDay = null
                    )
                } else {
                    // 初回のみタイムスタンプ記録
                    if (it.fistNotDeliverDay == null || it.fistNotDeliverDay <= 0) {
                        // A zero or negative stamp counts as unset; an existing positive stamp is
                        // kept, so the 61-day window runs from the first time the ad was missing.
                        it.copy(
                            showDateList = it.showDateList,
                            fistNotDeliverDay = now.time
                        )
                    } else {
                        it
                    }
                }
            }
        )
    } else {
        this
    }.let {
        if (it.impressionList.any { impression -> impression.advertisementId == advertisementId }
        ) {
            it.copy(
                impressionList = it.impressionList.map { impression ->
                    if (impression.advertisementId == advertisementId) {
                        // Keeps only records whose day is at least today minus 60; with today as
                        // day 100, days 40 through 100 survive. This cut applies only to the ad
                        // being shown.
                        impression.getRecordedShowInstance(now, startDate).let { newImpression ->
                            newImpression.copy(
                                advertisementId = newImpression.advertisementId,
                                showDateList = newImpression.showDateList.filter { dateInfo ->
                                    dateInfo.day >= DaysNumFromStartDate.newInstance(now, startDate).day - 60
                                }
                            )
                        }
                    } else {
                        impression
                    }
                }
            )
        }
        // 初めて広告が表示された時
        else {
            copy(
                impressionList = it.impressionList.toMutableList().apply {
                    add(AdvertisementIdAndShowDate.getFirstImpressionInstance(advertisementId, now, startDate))
                }
            )
        }
    }.let {
        // The limit is 3600 × 24 × 61 × 1000 = 5,270,400,000 ms, computed in Long from 3600L.
        // Entries without a positive stamp are always kept.
        it.copy(
            impressionList = it.impressionList.filter { date ->
                date.fistNotDeliverDay == null
                || date.fistNotDeliverDay <= 0
                || now.time - date.fistNotDeliverDay <= (3600L * 24 * 61 * 1000)
            }
        )
    }

    companion object {

        /**
         * [impressionList]を初期化するためのインスタンスを返すメソッド
         */
        fun newInstance(): PrBannerFrequency = PrBannerFrequency(mutableListOf())

    }
}
