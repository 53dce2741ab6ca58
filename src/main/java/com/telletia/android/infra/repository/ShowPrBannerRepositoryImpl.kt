/*
 * Keeps one MutableLiveData per (screen, screenSub) pair in memory and creates it on first use.
 * Callers can therefore observe a slot before any banner is set.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telletia.android.domain.model.PrBanner
import timber.log.Timber

class ShowPrBannerRepositoryImpl: ShowPrBannerRepository {

    private val prBanners: HashMap<Pair<String, String>, MutableLiveData<PrBanner>> = HashMap()

    override fun changeShowPrBanner(screen: String, screenSub: String, prBanner: PrBanner?) {
        // A banner whose own screen or screenSub differs from the key is logged and dropped. A
        // null banner passes and clears the slot.
        if ((prBanner != null) && ((screen != prBanner.screen) || (screenSub != prBanner.screenSub))) {
            val nonCriticalBugException = RuntimeException("何かおかしいです。@ShowPrBannerRepositoryImpl  (screen != prBanner.screen || screenSub !=prBanner.screenSub)")
            Timber.e(nonCriticalBugException)
            return
        }

        if (prBanners[Pair(screen, screenSub)] == null) {
            prBanners[Pair(screen, screenSub)] = MutableLiveData()
        }

        // LiveData.setValue must run on the main thread.
        prBanners[Pair(screen, screenSub)]?.value = prBanner
    }

    override fun getPrBanner(screen: String, screenSub: String): PrBanner? {
        return prBanners[Pair(screen, screenSub)]?.value
    }

    override fun getPrBannerAsLiveData(screen: String, screenSub: String): LiveData<PrBanner> {
        if (prBanners[Pair(screen, screenSub)] == null) {
            prBanners[Pair(screen, screenSub)] = MutableLiveData()
        }

        // The entry exists at this point because the step above inserts it, and the same instance
        // is returned for every later call with this key.
        return prBanners[Pair(screen, screenSub)]!!
    }
}
