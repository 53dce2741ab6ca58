package com.telletia.android.infra.repository

import java.util.Date

/**
 * Both methods take now and startDate together. Counts are kept per advertisement id, and
 * periodDay sets how many days back getShowCount looks.
 */
interface PrBannerImpressionRepository {
    /**
     * 広告の表示回数を取得する
     *
     * @param advertisementId 取得したい広告ID
     * @param periodDay 何日前までのデータが必要か
     * @param now 現在日時
     * @return 広告表示回数
     */
    fun getShowCount(
        advertisementId: String,
        periodDay: Int,
        now: Date,
        startDate: Date
    ): Int

    /**
     * 広告の表示履歴を保存する
     *
     * @param allDeliveredAdvertisementIdList 配信中の広告一覧
     * @param advertisementId 表示した広告id
     * @param now 現在日時
     */
    fun recordImpression(
        allDeliveredAdvertisementIdList: List<String>,
        advertisementId: String,
        now: Date,
        startDate: Date
    )
}
