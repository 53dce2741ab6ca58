/*
 * Picks at most one promotional banner for a screen and sub-screen from the banners held by the
 * init/resume repository, and stores that choice in the show-banner repository. A candidate must
 * match both screen fields, fall inside its start–end window, and stay under every frequency cap
 * counted by the impression repository. Among the survivors only the highest deliveryOrder is
 * kept, and ties are settled by a weighted random draw on priorityWeight.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.PrBanner
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.util.common.SimpleDateFormatUtils
import java.util.Date
import java.util.Random

class AdUseCaseImpl(
        private val initResumeRepository: InitResumeRepository,
        private val prBannerImpressionRepository: PrBannerImpressionRepository,
        private val showPrBannerRepository: ShowPrBannerRepository
) : AdUseCase {


    /**
     * Passes the current time, so the date-window and frequency-cap checks are judged as of this
     * call.
     */
    override fun decidePrBanner(screen: String, screenSub: String) {
        decidePrBannerInternal(screen, screenSub, Date())
    }

    /**
     * 表示するバナーを判断して、repositoryを更新します。
     * 現在日時は引数で受け取ります。
     */
    fun decidePrBannerInternal(screen: String, screenSub: String, now: Date) {
        val initResume = initResumeRepository.getInitResume()
        // If the init/resume data or its banner list is null, prBanner stays null and the
        // repository is still called with null for this screen pair.
        val prBanner = initResume?.prBanners?.let {
            return@let getShowPrBannerInternal(screen, screenSub, it, now)
        }
        showPrBannerRepository.changeShowPrBanner(screen, screenSub, prBanner)
    }


    fun getShowPrBannerInternal(screen: String, screenSub: String, prBanners: List<PrBanner>, now: Date): PrBanner? {
        val screenMatchedBanners = prBanners.filter {
            return@filter it.screen == screen
        }
                .filter {
                    return@filter it.screenSub == screenSub
                }
                .filter {
                    val start = SimpleDateFormatUtils.stringToDate(it.startDateTime, SimpleDateFormatUtils.FormatPattern.YYYYMMDDHHMMSS)
                    val end = SimpleDateFormatUtils.stringToDate(it.endDateTime, SimpleDateFormatUtils.FormatPattern.YYYYMMDDHHMMSS)
                    // Both bounds are inclusive, so a banner that starts or ends exactly at now
                    // still passes.
                    return@filter (now.time >= start.time && end.time >= now.time)
                }.filter { banner ->
                    if (banner.frequencyCappings.isNullOrEmpty()) {
                        return@filter true
                    }
                    // Every cap must hold. The count for each cap is taken over its day span from
                    // now and the banner's start, and one cap whose count reaches impressionCount
                    // rejects the banner.
                    banner.frequencyCappings.forEach { frequencyCapping ->
                        val showCount = prBannerImpressionRepository.getShowCount(
                                banner.advertisementId,
                                frequencyCapping.day,
                                now,
                                SimpleDateFormatUtils.stringToDate(banner.startDateTime, SimpleDateFormatUtils.FormatPattern.YYYYMMDDHHMMSS))
                        if (showCount >= frequencyCapping.impressionCount) {
                            return@filter false
                        }

                    }
                    return@filter true
                }

        val filteredBanners = screenMatchedBanners.sortedByDescending {
            return@sortedByDescending it.deliveryOrder
        }

        // 優先度が同じものだけに絞る
        val topPriority: Int? = filteredBanners.firstOrNull()?.deliveryOrder
        // topPriority is null only when filteredBanners is empty. For deliveryOrder values 3, 3
        // and 1, only the two 3s are kept and go to the random draw.
        val topPriorityBanners = filteredBanners.filter {
            if (topPriority != null && it.deliveryOrder == topPriority) {
                return@filter true
            }
            return@filter false
        }

        return if (topPriorityBanners.isEmpty()) {
            // 何も要素がはいっていないか、抽出条件が間違えている
            null
        } else if (topPriorityBanners.size > 1) {
            // 抽出条件が適切であれば、同じ優先度のもので抽選する
            decideShowBannerByRandom(topPriorityBanners)
        } else {
            topPriorityBanners[0]
        }
    }

    /**
     * 優先度weightでrandomに抽選する
     */
    fun decideShowBannerByRandom(prBanners: List<PrBanner>): PrBanner {
        // Weighted draw: for weights 5 and 3 the sum is 8 and random falls in 0..7. Values 0–4
        // return the weight-5 banner, because the running sum 5 exceeds them, and values 5–7
        // return the weight-3 banner.
        val weightSum = prBanners.sumBy { it.priorityWeight }
        val sortedBanners = prBanners.sortedByDescending { it.priorityWeight }
        // If every weight is 0, the bound is clamped to 1 so nextInt gets a positive bound. random
        // is then 0, no running sum exceeds it, and the last sorted banner is returned.
        val random = Random().nextInt(maxOf(weightSum, 1))
        var sumWeight = 0
        for (banner in sortedBanners) {
            sumWeight += banner.priorityWeight
            if (sumWeight > random) {
                return banner
            }
        }
        // ここを通ることはないけど、コンパイラがreturnを保証してくれないので
        return sortedBanners.last()
    }


    override fun getAllAdvertisementIdList(): List<String> {
        val initResume = initResumeRepository.getInitResume()
        // Returns the IDs of all held banners, with no screen, date or cap filtering. The list is
        // empty when there is no init/resume data or banner list.
        return initResume?.prBanners?.map { it.advertisementId } ?: emptyList()
    }
}
