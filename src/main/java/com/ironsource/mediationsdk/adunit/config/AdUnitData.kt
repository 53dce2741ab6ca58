package com.ironsource.mediationsdk.adunit.config

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.core.loading.LoadingData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.ironsource.mediationsdk.utils.AuctionSettings

/**
 * Represents the final data of an ad unit which is being used by in the ad unit's flows
 *
 * @property adUnit the ad unit's name
 * @property auctionSettings the auction's settings
 * @property instanceCount the number of instances under the ad unit with instance info
 * @property reloadInterval the delay between each retry
 * @property isAutoLoad auto load feature is active or not
 * @property maxLoadRetries the amount of times an instance should load again after failure
 * @property retryDelay the delay before the next load trigger
 * @property loadingData contains the loading strategy ad load, instances load ans load timeout
 * @property preloadEnabled is preload enabled for this ad unit or not
 * @property loadTimeoutMillis the time period window for load call timeout
 * @property trackImpressions does configs tracking impressions or not
 * @property hasLoadedBefore is the data has been loaded previously
 */
open class AdUnitData internal constructor(
    @JvmField val adUnit: IronSource.AD_UNIT,
    userId: String?,
    providerList: List<NetworkSettings>?,
    @JvmField val auctionSettings: AuctionSettings,
    @JvmField val instanceCount: Int,
    @JvmField val reloadInterval: Int,
    @JvmField val isAutoLoad: Boolean,
    @JvmField val maxLoadRetries: Int,
    @JvmField val retryDelay: Int,
    @JvmField val loadingData: LoadingData,
    private val preloadEnabled: Boolean,
    @JvmField val loadTimeoutMillis: Long,
    private val trackImpressions: Boolean,
    @JvmField val hasLoadedBefore: Boolean,
) {
    /**
     * An empty companion still lets extension members be declared on AdUnitData.Companion.
     */
    companion object

    /**
     * Private constructor flags are exposed only through these read-only getters.
     */
    val isPreloadEnabled: Boolean
        get() = preloadEnabled

    // Provided by the concrete ad unit data classes
    open val userId: String?
        get() = throw NullPointerException()

    val isTrackImpressions: Boolean
        get() = trackImpressions

    /**
     * Any auction count of zero or below counts as auction disabled.
     */
    val isAuctionEnabled: Boolean
        get() = auctionSettings.auctionCount > 0

    // Provided by the concrete ad unit data classes
    open val providerList: List<NetworkSettings>?
        get() = throw NullPointerException()

    /**
     * Exact, case-sensitive match on providerInstanceName, returning the first hit. It is null
     * when nothing matches or the list is null. The base providerList getter throws, so this works
     * only on subclasses that override it.
     */
    fun findNetworkSettings(instanceName: String): NetworkSettings? {
        return providerList?.find { it.providerInstanceName.equals(instanceName) }
    }
}
