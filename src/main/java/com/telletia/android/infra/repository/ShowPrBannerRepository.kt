/*
 * Declares banner storage keyed by a screen and sub-screen pair, readable as a current value or as
 * observable LiveData.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import com.telletia.android.domain.model.PrBanner

interface ShowPrBannerRepository {
    fun changeShowPrBanner(screen: String, screenSub: String, prBanner: PrBanner?)

    /**
     * @return 画面ごとの現在のPrBanner
     */
    fun getPrBanner(screen: String, screenSub: String): PrBanner?

    /**
     * @return 画面ごとのPrBannerを保持するLiveData
     */
    fun getPrBannerAsLiveData(screen: String, screenSub: String): LiveData<PrBanner>
}
