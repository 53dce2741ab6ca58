/*
 * Callable that shows the app notification for the banner's noticeId through the meal fragment's
 * host activity.
 */
package com.telletia.android.meal

import com.telletia.android.infra.api.response.BannerNotice
import com.telletia.android.util.common.CaloUtil

class BannerNoticeLambda(private val bannerNotice: BannerNotice, private val mealFragment: MealFragment) :
    () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when this runs.
        CaloUtil.showAppNotification(mealFragment.requireActivity(), bannerNotice.noticeId)
    }
}
