package com.ironsource.mediationsdk.adunit.config

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.core.loading.LoadingData
import com.ironsource.mediationsdk.model.BannerConfigs
import com.ironsource.mediationsdk.model.NetworkSettings

/**
 * Represents the final data of a banner ad unit which is being used by in the ad unit's flows
 *
 * @property userId the user unique identifier
 * @property providerList a list of all mediation networks credentials data and other characteristics
 */
data class BannerAdManagerData internal constructor(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    private val configs: BannerConfigs
) : AdUnitData(
    adUnit = IronSource.AD_UNIT.BANNER,
    userId = userId,
    providerList = providerList,
    auctionSettings = configs.bannerAuctionSettings,
    instanceCount = configs.instanceCount,
    reloadInterval = (configs.reloadIntervalMillis / 1000).toInt(),
    isAutoLoad = configs.isAutoLoad,
    maxLoadRetries = configs.maxLoadRetries,
    retryDelay = -1,
    loadingData = LoadingData(
        LoadingData.Type.MANUAL_WITH_AUTOMATIC_RELOAD,
        configs.bannerAuctionSettings.adLoadConfig,
        configs.bannerAuctionSettings.instanceLoadConfig,
        configs.adLoadTimeoutSeconds * 1000L,
    ),
    preloadEnabled = configs.isPreloadEnabled,
    loadTimeoutMillis = configs.loadTimeoutMillis,
    trackImpressions = configs.isTrackImpressions,
    hasLoadedBefore = configs.hasLoadedBefore,
)
